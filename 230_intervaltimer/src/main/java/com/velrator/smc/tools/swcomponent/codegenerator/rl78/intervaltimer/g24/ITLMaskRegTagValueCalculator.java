/*
 * Picks the interrupt-mask tag for an interval-timer channel from the "FilterMode" option, in the
 * same way as the interrupt-flag calculator but with a "_MASK" suffix. Capture mode returns one
 * fixed tag. Otherwise channel digit n becomes the bit value 2^n in two hex digits inside a
 * per-channel count-match tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITLMaskRegTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue() {
		String tagValue = "";
		String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level0);
		// Reads the third character of the level-0 channel before the mode test, so a shorter
		// channel string throws in every mode.
		String ch = channel.substring(2, 3);
		
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
		IOption optFilterMode = optionSource.getOption("FilterMode");
		
		if (optFilterMode.isActive("16bitCaptureMode"))
		{
			tagValue = "_10_ITL_CAPTURE_COMPLETE_MASK";
		}
		else
		{
			// Example: digit "2" gives 4, written "04", so the tag is
			// "_04_ITL_CHANNEL2_COUNT_MATCH_MASK".
			tagValue = String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double
					.parseDouble(ch)));
			tagValue = "_"+tagValue+"_ITL_CHANNEL" + ch + "_COUNT_MATCH_MASK";
		}
		return tagValue;
	}

}
