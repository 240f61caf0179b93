/*
 * Decides whether the interrupt of one master channel is in use, by reading the "IntEnable" option
 * of the child whose Level1 channel equals the configured parameter. registerConditionTriggers
 * subscribes to every child's "IntEnable" option, so a change on any child causes the condition to
 * be evaluated again. calculateEffective then scans the children in order. Call initialize before
 * the first evaluation: while the parameter is null, no channel equals it and the result stays
 * false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MasterChIntusedCondition extends AbstractComplexCondition {
    /**
     * Channel number text compared against each child's Level1 channel; set only through
     * initialize.
     */
    private String parameter;
    /**
     * Overwritten on each loop pass, so after a scan it holds whatever the last visited child
     * returned; it carries no state between calls.
     */
    private IOption optmasterintUsed;

    public void initialize(String parameter) {
        this.parameter = parameter;
    }

    @Override
    protected void registerConditionTriggers() {
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            IAllocatableOptionSource optionSourcechild = child
                    .getAdapter(IAllocatableOptionSource.class);
            this.optmasterintUsed = optionSourcechild
                    .getOption("IntEnable");
            if (this.optmasterintUsed != null) {
                this.registerConditionTrigger(this.optmasterintUsed);
            }
        }
    }

    @Override
    protected boolean calculateEffective() {
        boolean masterintused = false;
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            IAllocatableOptionSource optionSourcechild = child
                    .getAdapter(IAllocatableOptionSource.class);
            this.optmasterintUsed = optionSourcechild
                    .getOption("IntEnable");
            // The first child on the matching channel that has the option decides the result, and
            // the break stops the scan. A matching child without the option is skipped. If no
            // child matches, the result stays false.
            if (child.getChannel(ChannelLevel.Level1).equals(this.parameter)) {
                if (this.optmasterintUsed != null) {
                    if (this.optmasterintUsed.getSelection().getId()
                            .equals("Enable")) {
                        masterintused = true;
                    } else {
                        masterintused = false;
                    }
                    break;
                }
            }
        }
        return masterintused;
    }
}
