/*
 * Decides whether a slave channel of a one-shot pulse output is in effect: it holds when the slave
 * selection option picks this channel and the picked slave lies above the chosen master's even
 * channel. Trigger registration resolves both options from the allocatable's option source and
 * stores them in fields that calculateEffective and masternumused later read, so registration must
 * run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The Class ParentAllocatableCondition.
 * 
 */
public class ParentAllocatableCondition extends AbstractComplexCondition
{

    /** The channel. */
    private int channel;

    /** The slave channel option. */
    private IOption optslaveUsed;

    /** The master channel option. */
    private IOption optmasterUsed;

    /**
     * Instantiates a new parent allocatable condition.
     */
    public ParentAllocatableCondition(int channel)
    {
        this.channel = channel;
    }

    @Override
    protected void registerConditionTriggers()
    {
        ISMCProject smcProject = getAllocatalbe().getAllocator().getContext().getProject();

        IPinInformationService iPinInformationService =
                OneShotPulseOutputPlugin.getService(IPinInformationService.class);

        IPinInformationServiceEntry pinInfoServiceEntry =
                iPinInformationService.getServiceEntry(smcProject);

        IAllocatableOptionSource optionSource =
                (getAllocatalbe()
                        .getAdapter(IAllocatableOptionSource.class));

        // With a channel of 0 or below, optslaveUsed is never assigned, so calculateEffective then
        // returns false whatever the master selects.
        if (channel > 0)
        {
            // TAUB0 without the TAUB0I9 pin function: channels 9 and 11 get no slave trigger
            if (getAllocatalbe().getId().contains("TAUB0")
                    && (!pinInfoServiceEntry.containsFun("TAUB0I9"))
                    && ((11 == channel) || (9 == channel)))
            {
                // Returning here skips registering both options, so a newly built condition keeps
                // both fields null and, for TAUB0 channels 9 and 11, evaluates to false.
                return;
            }
            
            optslaveUsed = optionSource.getOption(OneShotConstants.OPTION_SCHANNELNUM);
            if (optslaveUsed != null)
            {
                registerConditionTrigger(optslaveUsed);
            }
        }
        optmasterUsed = optionSource.getOption(OneShotConstants.OPTION_CHANNELNUM);
        if (optmasterUsed != null)
        {
            registerConditionTrigger(optmasterUsed);
        }
    }

    protected boolean calculateEffective()
    {
        if (optslaveUsed == null)
        {
            return false;
        }

        // Example: channel 5 with master channel4 and slave schannel5 gives 4 < 5 and an active
        // schannel5, so true; with master channel6, 6 < 5 fails and the result is false.
        if (masternumused() && optslaveUsed.isActive("schannel" + channel))
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    private boolean masternumused()
    {
        if (optmasterUsed == null)
        {
            return false;
        }

        // When none of the eight even-channel items is active, devide stays 0, so any slave number
        // above 0 passes.
        int devide = 0;

        if (optmasterUsed.isActive(OneShotConstants.ITEM_0))
        {
            devide = 0;
        }
        else if (optmasterUsed.isActive(OneShotConstants.ITEM_2))
        {
            devide = 2;
        }
        else if (optmasterUsed.isActive(OneShotConstants.ITEM_4))
        {
            devide = 4;
        }
        else if (optmasterUsed.isActive(OneShotConstants.ITEM_6))
        {
            devide = 6;
        }
        else if (optmasterUsed.isActive(OneShotConstants.ITEM_8))
        {
            devide = 8;
        }
        else if (optmasterUsed.isActive(OneShotConstants.ITEM_10))
        {
            devide = 10;
        }
        else if (optmasterUsed.isActive(OneShotConstants.ITEM_12))
        {
            devide = 12;
        }
        else if (optmasterUsed.isActive(OneShotConstants.ITEM_14))
        {
            devide = 14;
        }

        // selection id is "schannel" followed by the slave channel number
        String iopid = optslaveUsed.getSelection().getId().substring(8);

        int iopnum = Integer.parseInt(iopid);

        // The slave must be numbered strictly above the master: master channel8 with selection
        // schannel8 gives 8 < 8, which is false.
        if (devide < iopnum)
        {
            return true;
        }
        else
        {
            return false;
        }

    }
}
