/*
 * Derives the tag value from the Level1 channel according to the "inputSource" selection. The
 * I0sel2 ids pass the channel text through unchanged, and the I1sel2 ids swap it with its even/odd
 * partner. A missing option or any other id gives an empty string. The channel is parsed before
 * the switch, so a non-numeric channel throws even in the pass-through cases.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue()
    {
        final Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        final String channelm = allocatable.getChannel(ChannelLevel.Level1);
        final int intchannelm = Integer.parseInt(channelm);
        final IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        final IOption option = source.getOption("inputSource");
        String value = "";
        if (option != null) {
            switch (option.getSelection().getId()) {
                case "TAUD0I0sel2":
                    value = channelm;
                    break;
                case "TAUD0I1sel2":
                    // The channel is paired with its neighbour: 4 gives "5" and 5 gives "4".
                    if (intchannelm % 2 == 0) {
                        value = String.valueOf(intchannelm + 1);
                    } else {
                        value = String.valueOf(intchannelm - 1);
                    }
                    break;
                case "TAUD1I0sel2":
                    value = channelm;
                    break;
                case "TAUD1I1sel2":
                    if (intchannelm % 2 == 0) {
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
