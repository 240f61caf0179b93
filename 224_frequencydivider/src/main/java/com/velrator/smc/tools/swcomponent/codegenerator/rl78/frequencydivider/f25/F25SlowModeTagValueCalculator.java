/*
 * Computes the slow-mode tag value from the allocatable's unit (Level0) and channel (Level1)
 * numbers: five unit/channel pairs each map to one bit value, and any other pair gives 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The implementation of {@link ITagValueCalculator} for SlowModeOutputEnable
 * Tag.
 */
public class F25SlowModeTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * @see ITagValueCalculator#getValue()
	 */
	public String getValue() {
		String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

		// Stays 0 for any pair not matched below; the two unit checks exclude each other, so at
		// most one assignment happens.
		int value = 0;
		
		if (unit.equals("0")) {
			if (channel.equals("1")) {
				value = 4;
			} else if (channel.equals("6")) {
				value = 16;
			} else if (channel.equals("7")) {
				value = 8;
			}
		}
		
		if (unit.equals("1")) {
			if (channel.equals("1")) {
				value = 2;
			} else if (channel.equals("3")) {
				value = 1;
			}
		}
		
		// Two uppercase hex digits: for example, unit 0 and channel 6 give 16, which is formatted
		// as "10".
		return String.format(Locale.ENGLISH, "%02X", value);
	}

}
