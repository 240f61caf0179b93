/*
 * Turns the Level0 unit and Level1 channel into a number that becomes the tag value. The number is
 * chosen by a fixed offset for each unit. For unit 3, the offset also depends on the selected id
 * of the "interruptNumber" option. Any unit or selection not handled below leaves the result at 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntChannelTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue()
    {
        final Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        final IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        final IOption option = source.getOption("interruptNumber");
        int intChannel = 0;
        final int unit = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
        final int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
        // In unit 0, even channels use channel/2 with one of two bases, so channel 4 gives 12 and
        // channel 8 gives 23. Odd channels use (channel-1)/2, so channel 5 gives 322.
        if (unit == 0) {
            if (channel % 2 == 0) {
                if (channel <= 6) {
                    intChannel = 10 + (channel / 2);
                } else {
                    intChannel = 19 + (channel / 2);
                }
            } else {
                intChannel = 320 + ((channel - 1) / 2);
            }
        } else {
            if (unit == 1) {
                // Units 1 and 2 add a flat base, so unit 1 with channel 3 gives 331 and unit 2
                // with channel 3 gives 347.
                intChannel = 328 + channel;
            } else {
                if (unit == 2) {
                    intChannel = 344 + channel;
                } else if (unit == 3) {
                    // The option's selection is only read for unit 3, so other units do not depend
                    // on "interruptNumber".
                    switch (option.getSelection().getId()) {
                        case "num1":
                            intChannel = 379 + channel;
                            break;
                        case "num2":
                            intChannel = 505 + channel;
                            break;
                        case "num3":
                            // With "num3" the base rises by 12 from channel 12 onward, so channel
                            // 11 gives 804 and channel 12 gives 817.
                            if (channel < 12) {
                                intChannel = 793 + channel;
                            } else {
                                intChannel = 805 + channel;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return String.valueOf(intChannel);
    }

}
