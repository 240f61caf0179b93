/*
 * Builds a slave define tag from an underscore and the hexadecimal bit mask of the Level2 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Slave channel define value for the IP2.
 *
 */
public class SlaveDefineValueTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        String channel_num =
                getTag().getPeers().getAllocatalbe()
                        .getChannel(ChannelLevel.Level2);
        // Channel n becomes 2 to the power n, so channel 3 gives _0008 and channel 6 gives _0040.
        return "_"
                + String.format(Locale.ENGLISH, "%04X",
                        (int) (Math.pow(2, Double.parseDouble(channel_num))));
    }
}
