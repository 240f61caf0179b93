/*
 * Builds a two-digit hexadecimal tag value with only the bit for the level-1 channel set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The channel text is parsed as a number and used as a power of two, so channel "3" gives
		// 8 and formats as "08", and channel "7" gives "80".
		return String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(channel)));
	}

}
