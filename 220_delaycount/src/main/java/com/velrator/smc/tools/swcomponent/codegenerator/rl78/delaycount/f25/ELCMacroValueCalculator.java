/*
 * Computes a two-digit hex ELC macro value from the level-1 channel: channels below 4 get a bit
 * pattern, any other channel gets "00".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ELCMacroValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		int value = 0;
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (Integer.parseInt(channel) < 4) {
			// Channel 1 returns "01" at once; otherwise 16 * 2^channel gives channel 0 → "10",
			// channel 2 → "40", channel 3 → "80".
			if (Integer.parseInt(channel) == 1) {
				return "01";
			}
			value = (int) (16 * Math.pow(2.0, Double.parseDouble(channel)));
		}
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
