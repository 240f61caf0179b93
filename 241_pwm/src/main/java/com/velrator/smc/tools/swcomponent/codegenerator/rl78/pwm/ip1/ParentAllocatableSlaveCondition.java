/*
 * Condition that is effective only while three things hold: the slave option numbered by the
 * constructor's channel exists, it is set to Enable, and that number is above the allocatable's
 * own Level1 channel. registerConditionTriggers must run before calculateEffective because it
 * fills optslaveUsed; a missing option gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ParentAllocatableSlaveCondition extends AbstractComplexCondition {
    private IOption optslaveUsed;
    private int channel;

    public ParentAllocatableSlaveCondition(int channel) {
        this.channel = channel;
    }

    protected void registerConditionTriggers() {
        IAllocatableOptionSource optionSource =
                getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        optslaveUsed = optionSource.getOption(IP1Constants.OPTION_SLAVE + channel);
        if (optslaveUsed != null) {
            registerConditionTrigger(optslaveUsed);
        }
    }

    protected boolean calculateEffective() {
        if (optslaveUsed == null) {
            return false;
        } else if (masternumused() && optslaveUsed.isActive(IP1Constants.ITEM_ENABLE)) {
            return true;
        }
        return false;
    }

    private boolean masternumused() {
        int devide = Integer.parseInt(getAllocatalbe().getAdapter(IAllocatableOptionSource.class)
                .getAllocatable().getChannel(ChannelLevel.Level1));
        // The id carries the 12-character prefix "slavechannel", so "slavechannel5" yields 5. With
        // Level1 channel 2 the result is true, because 2 < 5.
        String iopid = optslaveUsed.getId().substring(12);
        int iopnum = Integer.parseInt(iopid);
        if (devide < iopnum) {
            return true;
        }
        return false;
    }
}
