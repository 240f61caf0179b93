/*
 * Computes the pin channel number for a TAUD input-selection tag from the allocatable's Level1
 * channel and its "taudinputsel" option. The two ...I0sel selections pass the channel through
 * unchanged. The two ...I1sel selections map it to its even/odd partner, so channels pair as 0/1,
 * 2/3 and so on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String channelm = allocatable.getChannel(ChannelLevel.Level1);
        // The channel is parsed before the option is checked, so a non-numeric Level1 channel
        // throws NumberFormatException even when the option is absent.
        int intchannelm = Integer.parseInt(channelm);
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = source.getOption("taudinputsel");
        // Returned empty when the option is missing or its selection id matches none of the four
        // cases.
        String value = "";
        if (option != null)
        {
            switch (option.getSelection().getId())
            {
                case "TAUD0I0sel":
                {
                    value = channelm;
                    break;
                }
                case "TAUD0I1sel":
                {
                    // Even channels map up and odd channels map down: channel 6 gives "7", and
                    // channel 7 gives "6".
                    if ((intchannelm % 2) == 0)
                    {
                        value = String.valueOf(intchannelm + 1);
                    }
                    else
                    {
                        value = String.valueOf(intchannelm - 1);
                    }
                    break;
                }
                case "TAUD1I0sel":
                {
                    value = channelm;
                    break;
                }
                case "TAUD1I1sel":
                {
                    if ((intchannelm % 2) == 0)
                    {
                        value = String.valueOf(intchannelm + 1);
                    }
                    else
                    {
                        value = String.valueOf(intchannelm - 1);
                    }
                    break;
                }
            }
        }
        return value;
    }
}
