/*
 * Builds the rising-edge tag value: an underscore, a two-digit hex bit mask for the channel, and
 * the RISINGEGP name with the channel number in place of "#n".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RISINGEGPVALUECalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		// The mask is 2 raised to (channel mod 8), in uppercase hex. Channel 3 yields
		// "_08_INTP3_EDGE_RISING_SEL", and channel 9 yields "_02_INTP9_EDGE_RISING_SEL".
		return "_"
				+ String.format(
                    Locale.ENGLISH,
						"%02X",
						(int) Math.pow(2, (Double.parseDouble(channel) % 8)))
				+ G23Constants.RISINGEGP.replace("#n", channel);
	}
	
}
