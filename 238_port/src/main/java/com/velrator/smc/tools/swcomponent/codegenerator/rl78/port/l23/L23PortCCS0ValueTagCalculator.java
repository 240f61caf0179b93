/*
 * Picks one output-current level macro for port 7 as the tag value, or returns "Disable". Pins are
 * tried in the order P77, P76, P75, P74, and the first one that yields anything other than
 * "Disable" wins, so a higher-numbered pin takes precedence. portAllocatable is set at the start
 * of getValue and read by both helpers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class L23PortCCS0ValueTagCalculator extends AbstractTagValueCalculator {

    Allocatable portAllocatable;

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     */
    @Override
    public String getValue() {
        // Stays "Disable" when the PORT7 unit is missing or not enabled.
        String result = "Disable";
        portAllocatable = this.getTag().getPeers().getAllocatalbe();

        // PORT7
        boolean isPortUnitEnable = checkPortUnitEnable("PORT7_Check");
        if (isPortUnitEnable) {

            result = checkOutputCrurrentSelectEnable("PORT7_Chan","P77");
            // Each fallback runs only while no earlier pin has produced a macro. For example, if
            // P77 is not at OutputCurrent and P76 is set to 5mA, the result is
            // "_02_OUTPUT_CURRENT_5mA" and P75 and P74 are never read.
            if (result.equals("Disable")) {     
                result = checkOutputCrurrentSelectEnable("PORT7_Chan","P76");
            }

            if (result.equals("Disable")) {     
                result = checkOutputCrurrentSelectEnable("PORT7_Chan","P75");
            }

            if (result.equals("Disable")) {     
                result = checkOutputCrurrentSelectEnable("PORT7_Chan","P74");
            }
            
        }
        return result;
    }
    
    private boolean checkPortUnitEnable(String portName) {
        if (portAllocatable.getChild(portName) == null) {
            return false;
        }
        IAllocatableOptionSource portUnitOption =
                portAllocatable.getChild(portName).getAdapter(
                                                                                IAllocatableOptionSource.class);
        return portUnitOption.getOption("PortnEnable").isActive("Enable");
    }

    /**
     * Returns "Disable" when the unit or pin is missing, when UseStatus is not OutputCurrent, or
     * when the OutputCurrentSet selection id is none of Hiz, 2mA, 5mA or 10mA, since the default
     * branch leaves Result unchanged.
     */
    private String checkOutputCrurrentSelectEnable(String unitName, String channelName) {
        String Result = "Disable";

        if ((!portAllocatable.containsChild(unitName)) || (!portAllocatable.getChild(unitName).containsChild(channelName))) {
            return Result;
        }
        
        IAllocatableOptionSource options = portAllocatable.getChild(unitName).getChild(channelName).getAdapter(IAllocatableOptionSource.class);
        IOption opt = options.getOption("UseStatus");
        if (!opt.isActive("OutputCurrent")) {
            return Result;
        }

        opt = options.getOption("OutputCurrentSet");
        switch(opt.getSelection().getId()) {
            case "Hiz":
                Result = "_00_OUTPUT_CURRENT_HIZ";
                break;
            case "2mA":
                Result = "_01_OUTPUT_CURRENT_2mA";
                break;
            case "5mA":
                Result = "_02_OUTPUT_CURRENT_5mA";
                break;
            case "10mA":
                Result = "_03_OUTPUT_CURRENT_10mA";
                break;
            default:
                break;
        }

        return Result;
    }
    
}
