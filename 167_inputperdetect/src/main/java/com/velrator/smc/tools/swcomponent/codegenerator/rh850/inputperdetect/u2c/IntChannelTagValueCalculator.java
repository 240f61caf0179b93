/*
 * Maps the allocatable's unit (Level0) and channel (Level1) to an integer through fixed per-unit
 * offsets, returned as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntChannelTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String UNIT_NO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String CHANNEL_NO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        int result;
        if ("0".equals(UNIT_NO)) {
            if (Integer.parseInt(CHANNEL_NO) % 2 == 0) {
                if (Integer.parseInt(CHANNEL_NO) >= 8) {
                    // Even channels from 8 up count in steps of one per pair: channel 12 gives 23
                    // + (12 - 8) / 2 = 25.
                    result = 23 + (Integer.parseInt(CHANNEL_NO) - 8) / 2;
                } else {
                    result = 10 + Integer.parseInt(CHANNEL_NO) / 2;
                }
            } else {
                // Odd unit-0 channels use integer division, so channel 9 gives 149 + 4 = 153.
                result = 149 + Integer.parseInt(CHANNEL_NO) / 2;
            }
        } else if ("1".equals(UNIT_NO)) {
            result = 157 + Integer.parseInt(CHANNEL_NO);
        } else {
            // Every unit other than "0" and "1" takes this branch: unit 2 channel 3 gives 381.
            result = 378 + Integer.parseInt(CHANNEL_NO);
        }

        return Integer.toString(result);
    }

}
