/*
 * Turns the Level1 channel into a one-bit mask in at least two uppercase hex digits, e.g. channel
 * 5 gives 32, "20"; channel 8 gives 256, "100", since the width is a minimum.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
	}

}
