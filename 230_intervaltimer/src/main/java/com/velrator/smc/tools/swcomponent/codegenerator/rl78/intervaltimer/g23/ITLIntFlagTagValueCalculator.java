/*
 * Tag value calculator for the interrupt flag. It returns a fixed capture-complete tag in 16-bit
 * capture mode, and otherwise a count-match tag whose bit value is 2 to the power of the channel's
 * third digit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * ITL00/001/012/013 
 * 
 */
public class ITLIntFlagTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String power = channel.substring(2, 3);
		String tagValue = null;
		IAllocatableOptionSource source = 
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optFilterMode = source.getOption("FilterMode");
		if(optFilterMode.isActive("16bitCaptureMode")){
			tagValue = "_10_ITL_CAPTURE_COMPLETE_DETECTE";
		}else{
			// Channel 012 gives power 2 and value 4, formatted as 04, producing the tag
			// _04_ITL_CHANNEL2_COUNT_MATCH_DETECTE.
			tagValue = String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(power)));			
			tagValue = "_" + tagValue + "_ITL_CHANNEL"+power+"_COUNT_MATCH_DETECTE";
		}

		return tagValue;
	}

}
