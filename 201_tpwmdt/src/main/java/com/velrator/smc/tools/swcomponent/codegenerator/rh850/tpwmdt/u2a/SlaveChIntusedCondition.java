/*
 * Decides whether the slave interrupt of one channel is in use, from the "slaveIntEnable" option
 * of the child whose Level1 channel equals the parameter. registerConditionTriggers listens to
 * that option on every child, so any change prompts a new evaluation. calculateEffective walks the
 * children and lets the matching one decide. initialize must set the parameter first, or no
 * channel matches and the result is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveChIntusedCondition extends AbstractComplexCondition {
    /**
     * Channel number text matched against each child's Level1 channel.
     */
    private String parameter;
    /**
     * Scratch field overwritten for each child during a scan; it carries nothing between calls.
     */
    private IOption optslaveintUsed;

    public void initialize(String parameter) {
        this.parameter = parameter;
    }

    @Override
    protected void registerConditionTriggers() {
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            IAllocatableOptionSource optionSourcechild = child
                    .getAdapter(IAllocatableOptionSource.class);
            this.optslaveintUsed = optionSourcechild
                    .getOption("slaveIntEnable");
            if (this.optslaveintUsed != null) {
                this.registerConditionTrigger(this.optslaveintUsed);
            }
        }
    }

    @Override
    protected boolean calculateEffective() {
        boolean slaveintused = false;
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            IAllocatableOptionSource optionSourcechild = child
                    .getAdapter(IAllocatableOptionSource.class);
            this.optslaveintUsed = optionSourcechild
                    .getOption("slaveIntEnable");
            // Only the first child on the matching channel that has "slaveIntEnable" counts:
            // "Enable" gives true, any other item gives false, and the break ends the scan. When
            // no child qualifies, the result is false.
            if (child.getChannel(ChannelLevel.Level1).equals(this.parameter)) {
                if (this.optslaveintUsed != null) {
                    if (this.optslaveintUsed.getSelection().getId()
                            .equals("Enable")) {
                        slaveintused = true;
                    } else {
                        slaveintused = false;
                    }
                    break;
                }
            }
        }
        return slaveintused;
    }
}
