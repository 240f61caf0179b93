/*
 * Builds an OR-joined list of maximum output-current macros for pins P07, P10, P16, P27, P05 and
 * P00, or returns "Disable" when none is added. portAllocatable is set at the start of getValue
 * and read by both helpers. A pin adds a macro only when its port unit is enabled, it has an
 * OutputMaxCurrentSet option, UseStatus is Out and Output1 is Output1Unuse. It then adds either
 * its 40mA macro or a "_00_..._20mA" macro.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class L23PortPTDCValueTagCalculator extends AbstractTagValueCalculator {

    Allocatable portAllocatable;

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     */
    @Override
    public String getValue() {
        String result = "";
        portAllocatable = this.getTag().getPeers().getAllocatalbe();
        String macroDefine = "";

        // PORT0 and PORT1
        boolean isPortUnitEnable = checkPortUnitEnable("PORT0_Check");
        if (isPortUnitEnable) {
            macroDefine = checkOutputCrurrentSelectEnable("PORT0_Chan","P07","_20_P07_OUTPUT_MAX_CURRENT_40mA");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
        }
            
        isPortUnitEnable = checkPortUnitEnable("PORT1_Check");
        if (isPortUnitEnable) {
            macroDefine = checkOutputCrurrentSelectEnable("PORT1_Chan","P10","_10_P10_OUTPUT_MAX_CURRENT_40mA");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
        }
        
        // P16 reuses the PORT1 unit check made just above instead of checking again.
        if (isPortUnitEnable) {
            macroDefine = checkOutputCrurrentSelectEnable("PORT1_Chan","P16","_04_P16_OUTPUT_MAX_CURRENT_40mA");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
        }

        // PORT2 
        isPortUnitEnable = checkPortUnitEnable("PORT2_Check");
        if (isPortUnitEnable) {
            macroDefine = checkOutputCrurrentSelectEnable("PORT2_Chan","P27","_08_P27_OUTPUT_MAX_CURRENT_40mA");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
        }

        // PORT0 
        isPortUnitEnable = checkPortUnitEnable("PORT0_Check");
        if (isPortUnitEnable) {
            macroDefine = checkOutputCrurrentSelectEnable("PORT0_Chan","P05","_02_P05_OUTPUT_MAX_CURRENT_40mA");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
        }

        // PORT0 
        if (isPortUnitEnable) {
            // P00 likewise reuses the PORT0 check made for P05.
            macroDefine = checkOutputCrurrentSelectEnable("PORT0_Chan","P00","_01_P00_OUTPUT_MAX_CURRENT_40mA");
            if (!macroDefine.isEmpty()) {
                result = result + " | " + macroDefine;
            }
        }
            
        // Example: P07 at Max40mA and P10 not at Max40mA give " | _20_P07_OUTPUT_MAX_CURRENT_40mA
        // | _00_P10_OUTPUT_MAX_CURRENT_20mA" before substring(3) drops the leading separator.
        if(result.isEmpty()){
            result = "Disable"; 
        }
        else{
            result = result.substring(3);
        }
            
        return result;
    }
    
    /**
     * Returns false when the check child is missing; otherwise returns whether PortnEnable has
     * Enable active.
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

        if ((!portAllocatable.containsChild(unitName)) || (!portAllocatable.getChild(unitName).containsChild(channelName))) {
            return Result;
        }
        
        Allocatable allocatable = portAllocatable.getChild(unitName).getChild(channelName);
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        // A pin without an OutputMaxCurrentSet option adds nothing, whatever its use status.
        if (options.getOption("OutputMaxCurrentSet") == null) {
            return Result;
        }

        IOption opt = options.getOption("UseStatus");
        if (!opt.isActive("Out")) {
            return Result;
        }

        opt = options.getOption("Output1");
        // Output1 must be Output1Unuse; any other selection yields the empty string.
        if (!opt.isActive("Output1Unuse")) {
            return Result;
        }

        if (options.getOption("OutputMaxCurrentSet").isActive("Max40mA")) {
            Result = strEnableDefine;
        } else {
            // The 20mA macro uses the allocatable's name, e.g. "_00_P27_OUTPUT_MAX_CURRENT_20mA".
            Result = "_00_" + allocatable.getName() + "_OUTPUT_MAX_CURRENT_20mA";
        }

        return Result;
    }
    
}
