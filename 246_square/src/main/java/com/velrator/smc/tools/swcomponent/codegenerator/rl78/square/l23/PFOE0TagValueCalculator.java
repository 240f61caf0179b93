/*
 * Builds a two-digit hex mask in which every bit of 255 is set except the channel's bit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PFOE0TagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// Channel 3 gives 255 − 2^3 = 247, written as "F7". Channel 0 gives 254, written as "FE".
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Be Careful the num format
		return String.format(Locale.ENGLISH, "%02X", (int)(255 - Math.pow(2, Double.parseDouble(channel))));
	}

}
