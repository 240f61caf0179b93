/*
 * Takes the Level1 channel number of the tag's allocatable, makes a bit mask of that channel, and
 * moves it into the upper byte of a four-digit hexadecimal tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelH8TagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // The cast is applied before the shift. For channel "3", 2^3 = 8, and 8 << 8 = 0x800,
        // which prints as "0800". A non-numeric channel throws NumberFormatException.
        return String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2,Double.parseDouble(channel)) << 8);
    }

}
