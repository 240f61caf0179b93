/*
 * Builds a channel bit-mask tag: 2 raised to the Level2 channel, written as an underscore plus
 * four uppercase hex digits, e.g. channel 3 gives _0008. A non-numeric channel throws
 * NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SlaveDefineValueTagCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String value = "";
        String channel  = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
        value = "_"+ String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
        return value;
    }
}
