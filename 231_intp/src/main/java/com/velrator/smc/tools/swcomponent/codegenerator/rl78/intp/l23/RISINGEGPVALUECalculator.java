/*
 * Builds the rising-edge tag value for one channel. It is a one-bit mask for the channel's
 * position within a group of eight, as two uppercase hex digits, followed by that channel's
 * rising-edge name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RISINGEGPVALUECalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {	
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		Double position = Double.parseDouble(channel);
		// Channel 10 wraps to bit 2 (10 % 8), so the result is "_04_INTP10_EDGE_RISING_SEL".
		return "_" + String.format(Locale.ENGLISH, "%02X", ((int)Math.pow(2.0,(position%8)))) + L23Constants.RISINGEGP.replace("#n", channel)   ;
	}
}
