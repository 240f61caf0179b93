/*
 * Produces the interrupt-mask tag, built the same way as the interrupt-flag tag. 16-bit capture
 * mode gets a fixed capture-complete mask name. Any other mode gets a count-match mask name
 * carrying the channel's bit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITLMaskRegTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		//get the third digit of the channel number
		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level0);
		String power = channel.substring(2, 3);
		IAllocatableOptionSource source = (getTag()
				.getPeers().getAllocatalbe())
				.getAdapter(IAllocatableOptionSource.class);
		IOption optFilterMode = source
				.getOption("FilterMode");
		String tagValue;
		if (optFilterMode.isActive("16bitCaptureMode")) {
			tagValue = "_10_ITL_CAPTURE_COMPLETE_MASK";
		} else {
			// The bit is 2 raised to the channel's third digit, written as two hex digits. For
			// example, channel 002 gives _04_ITL_CHANNEL2_COUNT_MATCH_MASK.
			tagValue = String
					.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double
							.parseDouble(power)));
			tagValue = "_" + tagValue
					+ "_ITL_CHANNEL" + power
					+ "_COUNT_MATCH_MASK";
		}
		return tagValue;
	}
}
