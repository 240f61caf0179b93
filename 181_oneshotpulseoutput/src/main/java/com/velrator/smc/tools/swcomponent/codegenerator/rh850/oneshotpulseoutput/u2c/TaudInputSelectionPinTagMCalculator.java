/*
 * Derives the Level1 channel to emit from the allocatable's "taudinputsel" selection. The I0
 * selections keep the channel, and the I1 selections swap it with its even/odd partner. Any other
 * selection, or an absent option, yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String channelm;
        channelm = allocatable.getChannel(ChannelLevel.Level1);
        // The channel is parsed before the option is read, so a non-numeric Level1 channel throws
        // even when the result would not use the number.
        int intchannelm = Integer.parseInt(channelm);
        IAllocatableOptionSource source = allocatable.getAdapter(
                IAllocatableOptionSource.class);
        IOption option = null;
        option = source.getOption("taudinputsel");
        String value = "";
        if (option != null) {
            switch (option.getSelection().getId()) {
            case "TAUD0I0sel":
            case "TAUD1I0sel":
                value = channelm;
                break;
            case "TAUD0I1sel":
            case "TAUD1I1sel":
                // Pairs channels 2k and 2k+1, so 4 becomes 5 and 5 becomes 4.
                if (0 == intchannelm % 2) {
                    value = String.valueOf(intchannelm + 1);
                } else {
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
