/*
 * Builds a tag value that ORs together output-current macros for pins P60 to P63 and P74 to P77,
 * or returns "Disable" when no macro is added. getValue first stores the tag's allocatable in
 * portAllocatable, and both helpers read that field, so they work only after it is set. For each
 * enabled port unit, each pin present in the tree adds either its "ON" macro or a "_00_..._OFF"
 * macro. A pin missing from the tree adds nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class L23PortCCDEValueTagCalculator extends AbstractTagValueCalculator {

    Allocatable portAllocatable;

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     */
    @Override
    public String getValue() {
        // Each macro is appended with a leading " | ", so once anything is added the string starts
        // with that three-character separator, which is stripped at the end.
        String result = "";
        portAllocatable = this.getTag().getPeers().getAllocatalbe();
        String macroDefine = "";

        // PORT6 and PORT7
        boolean isPortUnitEnable = checkPortUnitEnable("PORT6_Check");
        if (isPortUnitEnable) {
            macroDefine = checkOutputCrurrentSelectEnable("PORT6_Chan","P63","_80_P63_OUTPUT_CURRENT_ON");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
            
            macroDefine = checkOutputCrurrentSelectEnable("PORT6_Chan","P62","_40_P62_OUTPUT_CURRENT_ON");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
            
            macroDefine = checkOutputCrurrentSelectEnable("PORT6_Chan","P61","_20_P61_OUTPUT_CURRENT_ON");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
            
            macroDefine = checkOutputCrurrentSelectEnable("PORT6_Chan","P60","_10_P60_OUTPUT_CURRENT_ON");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
        }
            
        isPortUnitEnable = checkPortUnitEnable("PORT7_Check");
        if (isPortUnitEnable) {
            macroDefine = checkOutputCrurrentSelectEnable("PORT7_Chan","P74","_08_P74_OUTPUT_CURRENT_ON");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
            
            macroDefine = checkOutputCrurrentSelectEnable("PORT7_Chan","P75","_04_P75_OUTPUT_CURRENT_ON");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
        }
        
        // The PORT7 unit check runs again for P76 and P77. It reads the same option as the check
        // above, so both pairs are added or skipped together.
        isPortUnitEnable = checkPortUnitEnable("PORT7_Check");
        if (isPortUnitEnable) {
            macroDefine = checkOutputCrurrentSelectEnable("PORT7_Chan","P76","_02_P76_OUTPUT_CURRENT_ON");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
            
            macroDefine = checkOutputCrurrentSelectEnable("PORT7_Chan","P77","_01_P77_OUTPUT_CURRENT_ON");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
        }
        
        // Example: with P63 set to OutputCurrent and P62 present but not set to it, result is " |
        // _80_P63_OUTPUT_CURRENT_ON | _00_P62_OUTPUT_CURRENT_OFF", and substring(3) drops the
        // leading " | ".
        if(result.isEmpty()){
            result = "Disable"; 
        }
        else{
            result = result.substring(3);
        }
            
        return result;
    }
    
    /**
     * Returns false when the named check child is missing; otherwise returns true only if its
     * PortnEnable option has Enable active.
     */
    private boolean checkPortUnitEnable(String portName) {
        if (portAllocatable.getChild(portName) == null) {
            return false;
        }
        IAllocatableOptionSource portUnitOption =
                portAllocatable.getChild(portName).getAdapter(
                                                                                IAllocatableOptionSource.class);
        return portUnitOption.getOption("PortnEnable").isActive("Enable");
    }

    private String checkOutputCrurrentSelectEnable(String unitName, String channelName, String strEnableDefine) {
        String Result = "";

        // A missing unit or pin yields the empty string, which the caller treats as "add nothing".
        if ((!portAllocatable.containsChild(unitName)) || (!portAllocatable.getChild(unitName).containsChild(channelName))) {
            return Result;
        }
        
        Allocatable allocatable = portAllocatable.getChild(unitName).getChild(channelName);
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption opt = options.getOption("UseStatus");
        if (opt.isActive("OutputCurrent")) {
            Result = strEnableDefine;
        } else {
            // The off macro is built from the allocatable's own name, not from channelName, e.g.
            // "_00_P61_OUTPUT_CURRENT_OFF" when that name is P61.
            Result = "_00_" + allocatable.getName() + "_OUTPUT_CURRENT_OFF";
        }

        return Result;
    }
}
