/*
 * Turns the Level1 channel of the tag's allocatable into a hexadecimal bit mask for use as the
 * tag's value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	public NFENTagValueCalculator() {
	}

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		// bit mask of the channel: 2^channel
		int value =  (int) Math.pow(2, Double.parseDouble(channel));
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
