/*
 * Builds the falling-edge select macro name for the peer's Level1 channel, prefixed by the
 * channel's bit mask as two hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FALLINGEGPVALUECalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
    	String channel = this.getTag().getPeers().getAllocatalbe()
                .getChannel(ChannelLevel.Level1);
        Double position = Double.parseDouble(channel);
        // Channels 20 and 21 become 14 and 15, so they use mask bits 6 and 7.
        if(channel.equals("20") || channel.equals("21")) {
            position = Double.parseDouble(channel) - 6;
        }

        // Example: channel 5 gives 2^5 = 0x20, producing "_20_INTP5_EDGE_FALLING_SEL"; channel 21
        // gives 15 % 8 = 7, producing "_80_INTP21_EDGE_FALLING_SEL".
        String result = "_"
                + String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, position % 8))
                + G24Constants.FALLINGEGP.replace("#n", channel);

        return result;
    }

}
