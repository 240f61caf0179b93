/*
 * Turns the Level1 channel number into a one-bit mask written as two hex digits. For example,
 * channel "5" gives 2^5 = 32, formatted "20". A non-numeric channel makes parseDouble throw
 * NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25NFENTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int x = (int) Math.pow(2, Double.parseDouble(channel));
		return String.format(Locale.ENGLISH, "%02X", x);
	}

}
