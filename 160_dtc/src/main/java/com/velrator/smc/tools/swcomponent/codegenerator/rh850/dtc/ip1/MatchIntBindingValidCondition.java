/*
 * Decides whether the transfer count match interrupt binding is effective. It holds when
 * calculateEffective is true for any child whose channel falls in a 32-wide window starting at the
 * parsed parameter. getOption and getItem supply the option and selection literals to the base
 * class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class MatchIntBindingValidCondition extends AbstractAttachToChildrenCondition {
    private int parameter;
    @Override
    protected String getOption() {
        return "transferCountMatchIntEnable";
    }

    @Override
    protected String getItem() {

        return "checked";
    }

    @Override
    protected void parseParameter(String parameter) {
        // The parameter is decimal text; for example, "32" selects channels 32 to 63.
        this.parameter = Integer.parseInt(parameter);
        
    }

    @Override
    protected boolean calculateEffective() {
        // Only children whose channel lies in [parameter, parameter + 32) are considered
        for(Allocatable childAllocatable : getAllocatalbe().getChildren()) {
            // Child channels are parsed as decimal too, and a non-numeric channel throws
            // NumberFormatException.
            int childChannel = Integer.parseInt(childAllocatable.getChannel(ChannelLevel.Level1));
            if(childChannel >= parameter + 32 || childChannel < parameter) {
                continue;
            }
            if(calculateEffective(childAllocatable)) {
                return true;
            }
        }
        // No children, or none in the window, gives false.
        return false;
    }

}
