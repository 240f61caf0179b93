/*
 * Turns the Level1 channel number into a 16-bit hex mask whose bit sits in the upper byte.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelH8TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);

		// Channel "3" gives 2^3 = 8, shifted left by 8 to 0x800 and written "0800"; a channel that
		// is not a number makes parseDouble throw.
		return String.format(Locale.ENGLISH, "%04X",(int)Math.pow(2, Double.parseDouble(channel)) << 8);
	}

}
