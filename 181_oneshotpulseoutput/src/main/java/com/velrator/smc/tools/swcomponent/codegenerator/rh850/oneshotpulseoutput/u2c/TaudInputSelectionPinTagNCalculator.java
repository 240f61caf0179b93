/*
 * Derives a Level0 channel to emit from the "taudinputsel" selection. The TAUD0 selections keep
 * it, and the TAUD1 selections pair it with a neighbour. Any other selection, or an absent option,
 * yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource source = allocatable.getAdapter(
                IAllocatableOptionSource.class);
        IOption option = null;
        String channeln;
        option = source.getOption("taudinputsel");
        String value = "";
        // The channel comes from the parent's Level0, not from this allocatable's own levels.
        channeln = allocatable.getParent().getChannel(ChannelLevel.Level0);
        if (option != null) {
            switch (option.getSelection().getId()) {
            case "TAUD0I0sel":
            case "TAUD0I1sel":
                value = channeln;
                break;
            case "TAUD1I0sel":
            case "TAUD1I1sel":
                // The pairing uses string comparison. "0" becomes 1 and "2" becomes 3, and every
                // other value is decremented, so "1" gives 0 and "3" gives 2.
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
