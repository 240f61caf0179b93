/*
 * Derives the tag value from the Level0 channel according to the "inputSource" selection. Both
 * TAUD0 ids return the channel text unchanged. Both TAUD1 ids step it up from "0" or "2" and down
 * from anything else. A missing option or any other id gives an empty string. The channel is
 * parsed only in the TAUD1 branches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue()
    {
        final Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        final IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        final IOption option = source.getOption("inputSource");
        String value = "";
        final String channeln = allocatable.getChannel(ChannelLevel.Level0);
        if (option != null) {
            switch (option.getSelection().getId()) {
                case "TAUD0I0sel2":
                    value = channeln;
                    break;
                case "TAUD0I1sel2":
                    value = channeln;
                    break;
                case "TAUD1I0sel2":
                    // For example, "0" gives "1", "2" gives "3", "1" gives "0" and "3" gives "2".
                    if ("0".equals(channeln) || "2".equals(channeln)) {
                        value = String.valueOf(Integer.parseInt(channeln) + 1);
                    } else {
                        value = String.valueOf(Integer.parseInt(channeln) - 1);
                    }
                    break;
                case "TAUD1I1sel2":
                    if ("0".equals(channeln) || "2".equals(channeln)) {
                        value = String.valueOf(Integer.parseInt(channeln) + 1);
                    } else {
                        value = String.valueOf(Integer.parseInt(channeln) - 1);
                    }
                    break;
                default:
                    break;
            }
        }
        return value;
    }

}
