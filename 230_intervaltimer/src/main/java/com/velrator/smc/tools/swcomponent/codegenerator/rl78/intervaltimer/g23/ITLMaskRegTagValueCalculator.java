/*
 * Tag value calculator for the interrupt mask register. It returns a fixed capture-complete mask
 * tag in 16-bit capture mode, and otherwise a count-match mask tag built from the channel's third
 * digit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 *  ITL00/001 Sub Base 
 * 
 */
public class ITLMaskRegTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String power = channel.substring(2, 3);
		String tagValue = null;
		IAllocatableOptionSource source = 
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optFilterMode = source.getOption("FilterMode");
		if(optFilterMode.isActive("16bitCaptureMode")){
			tagValue = "_10_ITL_CAPTURE_COMPLETE_MASK";
		}else{
			// The bit is 2 to the power of that digit: channel 001 gives 02 and the tag
			// _02_ITL_CHANNEL1_COUNT_MATCH_MASK.
			tagValue = String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(power)));
			tagValue = "_" + tagValue + "_ITL_CHANNEL"+power+"_COUNT_MATCH_MASK";
		}

		return tagValue;

	}
}
