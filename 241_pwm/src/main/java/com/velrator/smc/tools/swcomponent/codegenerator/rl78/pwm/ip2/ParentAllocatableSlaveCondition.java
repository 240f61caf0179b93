/*
 * Decides whether one slave channel counts as in use for an allocatable that holds slave channel
 * options. The condition is effective only when the option slavechannel plus the given number
 * exists, is set to Enable, and that number is above the allocatable's Level1 channel. A change to
 * that slave option triggers a new evaluation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The item condition transmission class for the IP2.
 * <p>
 * The condition change from the master to slave Enable or Disable is transmitted
 * by condition change event.
 *
 */
public class ParentAllocatableSlaveCondition extends AbstractComplexCondition {

    private int channel;
    private IOption optslaveUsed;

    public ParentAllocatableSlaveCondition(int channel) {
        this.channel = channel;
    }

    @Override
    protected void registerConditionTriggers() {
        IAllocatableOptionSource optionSource =
                getAllocatalbe()
                        .getAdapter(IAllocatableOptionSource.class);
        // The id is the prefix plus the channel number, for example slavechannel4; if the option
        // source has no such option, no trigger is registered and calculateEffective returns
        // false.
        optslaveUsed =
                optionSource.getOption(IP2Constants.OPTION_SLAVE
                        + channel);
        if (optslaveUsed != null) {
            registerConditionTrigger(optslaveUsed);
        }
    }

    @Override
    protected boolean calculateEffective() {

        if (optslaveUsed == null) {
            return false;
        } else {
            if (masternumused() && optslaveUsed.isActive(IP2Constants.ITEM_ENABLE)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Compares the allocatable's Level1 channel with the number that follows the prefix in the
     * option id. With Level1 channel 2, slavechannel5 gives 2 < 5, which is true, while
     * slavechannel2 gives false.
     */
    private boolean masternumused() {
        int devide = Integer
                .parseInt(((getAllocatalbe())
                        .getAdapter(IAllocatableOptionSource.class))
                        .getAllocatable().getChannel(ChannelLevel.Level1));
        String iopid =
                optslaveUsed.getId().substring(
                        IP2Constants.OPTION_SLAVE.length());
        int iopnum = Integer.parseInt(iopid);
        if (devide < iopnum) {
            return true;
        } else {
            return false;
        }
    }

}
