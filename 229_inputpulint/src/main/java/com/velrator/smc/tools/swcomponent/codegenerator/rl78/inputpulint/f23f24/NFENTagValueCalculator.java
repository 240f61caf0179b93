/*
 * Yields the bit mask for the level-1 channel as two uppercase hex digits: channel 3 gives 2^3 =
 * 8, formatted "08"; channel 7 gives "80". The channel text must parse as a number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        return String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(channel)));
    }
}
