/*
 * Condition that is effective when the option named "slavechannel" plus the constructor's channel
 * is active on "Enable" and that number is above the master's Level1 channel.
 * registerConditionTriggers looks the option up and watches it. calculateEffective reads the
 * stored option, so registration must run first. If the option is absent, the condition stays
 * false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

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

    @Override
    protected void registerConditionTriggers() {
        IAllocatableOptionSource optionSource = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        this.optslaveUsed = optionSource.getOption("slavechannel" + this.channel);
        if (optslaveUsed != null) {
            registerConditionTrigger(optslaveUsed);
        }
    }

    @Override
    protected boolean calculateEffective() {
        if (optslaveUsed == null) {
            return false;
        }
        if (masternumused() && this.optslaveUsed.isActive("Enable")){
            return true;
        }
        return false; 
    }

    private boolean masternumused(){
        int devide = Integer.parseInt((getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class)).getAllocatable().getChannel(ChannelLevel.Level1));
        // strip the "slavechannel" prefix to get the slave channel number
        String iopid = optslaveUsed.getId().substring(12);
        int iopnum = Integer.parseInt(iopid);
        // Example: a master on Level1 channel 2 with option slavechannel5 gives 2 < 5, so true;
        // slavechannel2 or lower gives false.
        if (devide < iopnum) return true;
        return false;
    }
}
