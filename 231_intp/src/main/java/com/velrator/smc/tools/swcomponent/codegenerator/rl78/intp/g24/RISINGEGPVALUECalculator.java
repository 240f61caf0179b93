/*
 * Builds the rising-edge select macro name for the peer's Level1 channel, prefixed by a two-digit
 * hex mask taken from the channel's bit position.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RISINGEGPVALUECalculator extends AbstractTagValueCalculator {



    @Override
    public String getValue() {
        String channel = this.getTag().getPeers().getAllocatalbe()
                .getChannel(ChannelLevel.Level1);
        Double position = Double.parseDouble(channel);
        // Channels 20 and 21 are moved to 14 and 15, giving bit positions 6 and 7 after the modulo
        // below.
        if(channel.equals("20") || channel.equals("21")) {
            position = Double.parseDouble(channel) - 6;
        }

        // Example: channel 0 gives 2^0 = 0x01, producing "_01_INTP0_EDGE_RISING_SEL"; channel 20
        // gives 14 % 8 = 6, producing "_40_INTP20_EDGE_RISING_SEL".
        String result = "_"
                + String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, position % 8))
                + G24Constants.RISINGEGP.replace("#n", channel);

        return result;
    }

}
