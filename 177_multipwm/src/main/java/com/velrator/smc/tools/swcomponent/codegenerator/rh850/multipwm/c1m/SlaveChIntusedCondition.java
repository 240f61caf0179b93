/*
 * Works out whether the slave interrupt is enabled for the one child allocatable whose Level1
 * channel equals the string passed to initialize. registerConditionTriggers registers every
 * child's "slaveIntEnable" option as a trigger, so the condition is recalculated when any of them
 * changes. calculateEffective then scans the children in order to get the result. Until initialize
 * has run, parameter is null, no channel equals it, and the result is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveChIntusedCondition  extends AbstractComplexCondition
{
    private String        parameter;
    /**
     * Shared by both methods and overwritten on every loop pass, so after a scan it holds the
     * option of the last child visited.
     */
    private IOption optslaveintUsed;

    @Override
    public void initialize(String parameter) {
        this.parameter = parameter;
    }

    @Override
    protected void registerConditionTriggers() {
        IAllocatableOptionSource optionSourcechild;
        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            optionSourcechild = child.getAdapter(IAllocatableOptionSource.class);
            optslaveintUsed = optionSourcechild.getOption("slaveIntEnable");
            if (optslaveintUsed != null)
                this.registerConditionTrigger(optslaveintUsed);
        }
    }

    @Override
    protected boolean calculateEffective() {

        boolean slaveintused = false;
        IAllocatableOptionSource optionSourcechild;

        for (Allocatable child : this.getAllocatalbe().getChildren()) {
            optionSourcechild = child.getAdapter(IAllocatableOptionSource.class);
            optslaveintUsed = optionSourcechild.getOption("slaveIntEnable");
            // The first matching child that has the option decides the result and ends the loop. A
            // matching child without it is passed over, and if no child matches the result stays
            // false.
            if (child.getChannel(ChannelLevel.Level1).equals(parameter))
            {
                if (optslaveintUsed != null)
                {
                    if (optslaveintUsed.getSelection().getId().equals("Enable"))
                    {
                        slaveintused = true;
                    }
                    else
                    {
                        slaveintused = false;
                    }
                    break;
                }
            }
        }
        return slaveintused;
    }
}
