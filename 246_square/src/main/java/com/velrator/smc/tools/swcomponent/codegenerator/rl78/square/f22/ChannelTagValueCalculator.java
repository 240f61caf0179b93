/*
 * Turns the Level1 channel number into a one-bit mask printed as at least four uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// 2 raised to the channel number: channel "3" gives 8 and prints "0008", channel "7" gives
		// 128 and prints "0080". A non-numeric channel throws NumberFormatException.
		Double v = Math.pow(2, Double.parseDouble(channel));
		StringBuilder sb = new StringBuilder(String.format(Locale.ENGLISH,"%04X", v.intValue() ));
		return sb.toString();
	}
}
