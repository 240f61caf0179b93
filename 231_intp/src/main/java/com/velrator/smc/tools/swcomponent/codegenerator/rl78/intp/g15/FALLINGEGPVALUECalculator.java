/*
 * Builds the falling-edge tag value as "_", then two-digit uppercase hex of 2 raised to (channel
 * mod 8), then "_INTP<n>_EDGE_FALLING_SEL".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate the falling edge valule.
 * 
 */
public class FALLINGEGPVALUECalculator extends AbstractTagValueCalculator {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);

		// The mod 8 keeps the bit between 0x01 and 0x80; for example, channel "3" gives
		// "_08_INTP3_EDGE_FALLING_SEL" and channel "7" gives "_80".
		return "_"
				+ String.format(
						Locale.ENGLISH,
						"%02X",
						(int) (Math.pow(2,
								Double.parseDouble(channel) % 8)))
				+ G15Constants.FALLINGEGP.replace("#n", channel);

	}
}
