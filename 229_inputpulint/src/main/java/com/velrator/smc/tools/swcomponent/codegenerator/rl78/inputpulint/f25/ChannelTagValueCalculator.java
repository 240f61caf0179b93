/*
 * Turns the allocatable's Level1 channel number into a one-hot bit mask and renders it as
 * upper-case hexadecimal for a tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
* @brief Value calculator for property tag TAU channel.
*/
public class ChannelTagValueCalculator extends AbstractTagValueCalculator {
	/**
	 * @see ITagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		// The channel is the Level1 string of the allocatable behind this tag's peers; it must be
		// a decimal number, or parseDouble throws NumberFormatException.
		String value = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Sets the single bit at the channel's position: channel "3" gives 2^3 = 8, and channel
		// "7" gives 128.
		int channelValue = (int) Math.pow(2, Double.parseDouble(value));
		// The value is zero-padded to at least four upper-case hex digits under Locale.ENGLISH, so
		// 8 becomes "0008" and 128 becomes "0080"; channel 16 gives 65536, printed as "10000",
		// because the width is only a minimum.
		return String.format(Locale.ENGLISH, "%04X", channelValue);
	}
}
