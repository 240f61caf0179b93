/*
 * Produces a pin tag value from the allocatable's Level1 channel and its "inputSource" selection.
 * The I0 selections keep the channel as it is, and the I1 selections pick the other channel of its
 * even/odd pair. A missing option, or any other selection, returns an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b;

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
        // Parsing happens before the option check, so a non-numeric Level1 channel throws
        // NumberFormatException even when no input source is set.
        int intchannelm = Integer.parseInt(channelm);
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = source.getOption("inputSource");
        String value = "";
        if (null != option)
        {
            switch (option.getSelection().getId())
            {
                case "TAUD0I0sel":
                case "TAUD1I0sel":
                    value = channelm;
                    break;
                case "TAUD1I1sel":
                case "TAUD0I1sel":
                    // Pair partner channel: even -> next, odd -> previous
                    if (intchannelm % 2 == 0)
                    {
                        // For example, channel 4 yields "5", and its partner 5 takes the else
                        // branch and yields "4".
                        value = String.valueOf(intchannelm + 1);
                    }
                    else
                    {
                        value = String.valueOf(intchannelm - 1);
                    }
                    break;
                default:
                    break; 
            }
        }
        return value;
    }
}
