/*
 * Builds the divider tag from the selected "ClockSource" input and the level-0 channel. The input
 * is parsed as a number, and its base-2 logarithm is cut to an int. That int is written as two hex
 * digits, moved into the upper four bits for odd channels, and joined with the channel and the raw
 * input into one identifier.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITLDivideTagValueCauculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String regValue = "";
		int regNum = 0;
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);
		IOption optClockSource = optionSource.getOption("ClockSource");
		String tempValue = optClockSource.getSelection().getInput();
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		// The cast truncates, so "4" gives 2 and "6" also gives 2. A non-numeric input throws
		// NumberFormatException.
		regNum = (int) (Math.log(Double.parseDouble(tempValue)) / Math.log(2));
		// The channel must parse as an int. Example with input "4": channel "0" gives
		// "_02_ITL_ITL0_FITL0_4", while channel "1" shifts 2 to 32 and gives
		// "_20_ITL_ITL1_FITL0_4".
		if(Integer.parseInt(channel) % 2 == 0){
			regValue = "_" + String.format(Locale.ENGLISH, "%02X", regNum) + "_ITL_ITL" + channel + "_FITL0_" + tempValue;
		}else{
			regValue = "_" + String.format(Locale.ENGLISH, "%02X", (regNum << 4)) + "_ITL_ITL" + channel + "_FITL0_" + tempValue;
		}
		return regValue;
	}
}
