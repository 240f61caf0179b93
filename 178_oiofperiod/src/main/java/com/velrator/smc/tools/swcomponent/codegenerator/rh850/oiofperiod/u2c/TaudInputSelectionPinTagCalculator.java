/*
 * Computes a pin-selection tag value from the allocated Level0 and Level1 channels and the
 * "Taudselection" option. Separate rules apply to the tag ids "inputselectpincm" and
 * "inputselectpincn". Any other tag id, a missing option, or an unhandled selection id leaves the
 * result as an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatebal = getTag().getPeers().getAllocatalbe();
        String value = "";
        String channelm = "";
        String channeln = allocatebal.getChannel(ChannelLevel.Level1);
        // Level1 is parsed before the option check, so a non-numeric Level1 channel throws even
        // when the option is absent.
        int intchanneln = Integer.parseInt(channeln);
        IAllocatableOptionSource source =
                allocatebal.getAdapter(IAllocatableOptionSource.class);
        IOption selectionOption = source.getOption("Taudselection");
        if (selectionOption == null) {
            return value;
        }
        if ("inputselectpincm".equals(getTag().getId())) {
            channelm = allocatebal.getChannel(ChannelLevel.Level0);
            final String id = selectionOption.getSelection().getId();
            switch (id) {
                case "taudtwo":
                case "taudthree":
                    // For "taudtwo" and "taudthree", Level0 channels 0 and 2 move up by one (0→1,
                    // 2→3) and any other value moves down by one (1→0, 3→2). "taudone" and
                    // "taudself" return the channel unchanged.
                    if (!"0".equals(channelm) && !"2".equals(channelm)) {
                        value = String.valueOf(Integer.parseInt(channelm) - 1);
                    } else {
                        value = String.valueOf(Integer.parseInt(channelm) + 1);
                    }
                    break;
                case "taudone":
                case "taudself":
                    value = channelm;
                    break;
                default:
                    break;
            }
        }

        // For "taudone" and "taudthree", the Level1 channel is swapped with its partner in each
        // even/odd pair. "taudself" and "taudtwo" return the channel string as read.
        if ("inputselectpincn".equals(getTag().getId())) {
            final String id = selectionOption.getSelection().getId();
            switch (id) {
                case "taudone":
                case "taudthree":
                    // An even channel pairs with the next one and an odd channel pairs with the
                    // previous one, so 4 gives 5 and 5 gives 4.
                    if (intchanneln % 2 == 0) {
                        value = String.valueOf(intchanneln + 1);
                    } else {
                        value = String.valueOf(intchanneln - 1);
                    }
                    break;
                case "taudself":
                case "taudtwo":
                    value = channeln;
                    break;
                default:
                    break;
            }
        }
        return value;
    }

}
