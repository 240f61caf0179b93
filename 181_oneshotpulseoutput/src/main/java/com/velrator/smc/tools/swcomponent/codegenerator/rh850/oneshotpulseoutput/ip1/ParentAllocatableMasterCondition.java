/*
 * Marks a channel as effective when the master-channel option currently selects it: the option is
 * looked up and registered as a trigger, then each evaluation compares its active item with
 * "channel" plus the constructor's number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The Class ParentAllocatableMasterCondition.
 * 
 */
public class ParentAllocatableMasterCondition extends AbstractComplexCondition
{

    /** The channel. */
    private int channel;

    /** The master channel option. */
    private IOption optmasterUsed;

    /**
     * Instantiates a new parent allocatable master condition.
     */
    public ParentAllocatableMasterCondition(int channel)
    {
        this.channel = channel;
    }

    @Override
    protected void registerConditionTriggers()
    {
        IAllocatableOptionSource optionSource =
                (getAllocatalbe()
                        .getAdapter(IAllocatableOptionSource.class));

        optmasterUsed = optionSource.getOption(OneShotConstants.OPTION_CHANNELNUM);
        if (optmasterUsed != null)
        {
            registerConditionTrigger(optmasterUsed);
        }
    }

    protected boolean calculateEffective()
    {
        // If the option source had no master option, registration left the field null and the
        // condition is never effective.
        if (optmasterUsed == null)
        {
            return false;
        }

        // Example: a condition built with 4 is effective exactly when item channel4 is active.
        if (optmasterUsed.isActive("channel" + channel))
        {
            return true;
        }
        else
        {
            return false;
        }

    }
}
