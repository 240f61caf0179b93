/*
 * Turns the level-1 channel number into a tag value: a four-digit uppercase hex mask with only
 * that channel's bit set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel "5" gives 2^5 = 32, printed "0020".
		return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)));
	}

}
