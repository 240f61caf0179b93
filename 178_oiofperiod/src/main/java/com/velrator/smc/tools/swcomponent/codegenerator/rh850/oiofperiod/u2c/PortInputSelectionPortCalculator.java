/*
 * Computes a tag value from the allocated Level1 channel and the current selection of the
 * "Taudselection" option. The result is an empty string when the option is absent or its selection
 * id is neither of the two handled cases.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * get PORT_TAPIS value
 *
 */
public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatebal = getTag().getPeers().getAllocatalbe();
        String channelm = allocatebal.getChannel(ChannelLevel.Level1);
        int intchannelm = Integer.parseInt(channelm);
        IAllocatableOptionSource source =
                allocatebal.getAdapter(IAllocatableOptionSource.class);
        // A null option leaves value empty, and getSelection() is only reached when the option
        // exists.
        IOption selectionOption = source.getOption("Taudselection");
        String value = "";
        if (selectionOption != null) {
            final String id = selectionOption.getSelection().getId();
            switch (id) {
                // Channels 0-7 map to the odd numbers 2m+1 and channels from 8 restart the
                // sequence, so channel 3 gives 7 and channel 10 gives (10-8)*2+1 = 5.
                case "TAUD0ch1":
                    if (intchannelm < 8) {
                        value = String.valueOf(intchannelm * 2 + 1);
                    } else {
                        value = String.valueOf((intchannelm - 8) * 2 + 1);
                    }
                    break;
                // Channels below 6 give m+1 and channels from 6 give m-5, so channel 2 gives 3 and
                // channel 7 gives 2.
                case "TSG30ch1":
                    if (intchannelm < 6) {
                        value = String.valueOf(intchannelm + 1);
                    } else {
                        value = String.valueOf(intchannelm - 6 + 1);
                    }
                    break;
                default:
                    break;
            }
        }
        return value;
    }

}
