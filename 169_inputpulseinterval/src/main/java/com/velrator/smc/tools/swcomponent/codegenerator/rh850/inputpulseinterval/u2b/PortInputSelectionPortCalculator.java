/*
 * Derives a number from the Level1 channel according to the selected id of the "inputSource"
 * option. It returns an empty string when the option is absent or the id is not one of the two
 * handled. The channel is parsed before the option is checked, so a non-numeric channel throws in
 * every case.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {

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
                // Channels 0 to 7 map to the odd number 2m+1, and the sequence restarts at 8. So
                // channel 3 gives 7 and channel 9 gives 3.
                case "TAUD0ch1":
                    if (intchannelm < 8) {
                        value = String.valueOf(intchannelm * 2 + 1);
                    } else {
                        value = String.valueOf(intchannelm * 2 - 16 + 1);
                    }
                    break;
                // This sequence restarts after channel 5, so channel 2 gives 3 and channel 7 gives
                // 2.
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
