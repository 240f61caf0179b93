/*
 * Turns the Level1 channel number into a 16-bit hex mask with the channel's bit set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/*
 * 返回的是4位的hex数.
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);

		// Channel "5" gives 2^5 = 32, written as "0020"; a channel that is not a number makes
		// parseDouble throw.
		return String.format(Locale.ENGLISH, "%04X",(int)Math.pow(2, Double.parseDouble(channel)));
	}

}
