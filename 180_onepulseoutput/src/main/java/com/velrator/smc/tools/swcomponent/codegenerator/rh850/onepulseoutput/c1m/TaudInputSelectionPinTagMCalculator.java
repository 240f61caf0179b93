/*
 * Returns, as a tag value, the channel number of the input chosen by the allocatable's
 * taudinputsel option. TAUD0I1sel and TAUD1I1sel give the paired channel (even n gives n+1, odd n
 * gives n-1). TAUD0I0sel and TAUD1I0sel give its own channel. Any other selection, or a missing
 * option, gives an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String channelNo1 = allocatable.getChannel(ChannelLevel.Level1);
        // The channel is parsed before the option check, so a non-numeric Level1 throws
        // NumberFormatException even when the option is absent.
        int channelNOint = Integer.parseInt(channelNo1);

        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = source.getOption("taudinputsel");
        String value = "";

        if (option != null) {
            String id;
            id = option.getSelection().getId();

            switch (id) {
            case "TAUD0I1sel":
                // Example: channel 6 gives "7", channel 7 gives "6", and channel 0 gives "1".
                if ((channelNOint%2) == 0) {
                    value = String.valueOf(channelNOint+1) ;
                } else {
                    value = String.valueOf(channelNOint-1) ;
                }
                break;
            case "TAUD0I0sel":
                value = channelNo1;
                break;
            case "TAUD1I0sel":
                value = channelNo1;
                break;
            case "TAUD1I1sel":
                if ((channelNOint%2) == 0) {
                    value = String.valueOf(channelNOint+1) ;
                } else {
                    value = String.valueOf(channelNOint-1) ;
                }
                break;
                default:
                    value = "";
            }

        }
        return value;
    }

}
