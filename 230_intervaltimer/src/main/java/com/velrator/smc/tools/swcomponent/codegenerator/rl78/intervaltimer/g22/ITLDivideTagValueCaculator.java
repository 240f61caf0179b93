/*
 * Encodes the chosen ClockSource input as a register-setting tag. The input's base-2 logarithm
 * becomes a hex field, placed by the parity of the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITLDivideTagValueCaculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = (getTag()
				.getPeers().getAllocatalbe())
				.getAdapter(IAllocatableOptionSource.class);
		IOption optClockSource = source
				.getOption("ClockSource");
		// The selected input must parse as a number. Its log2, truncated to int, becomes regNum;
		// for example, 8 gives 3.
		String tempValue = optClockSource.getSelection().getInput();
		//channel number
		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level0);
		//use log to get the digit of ckg
		int regNum = (int) (Math.log(Double.parseDouble(tempValue)) / Math
				.log(2));
		String regValue;
		// Even channels keep the field in the low nibble and odd channels shift it left four bits.
		// For example, input 8 gives _03_... on channel 0 and _30_ITL_ITL1_FITL0_8 on channel 1.
		if (Integer.parseInt(channel)%2 == 0) {
			regValue = "_"
					+ String.format(Locale.ENGLISH, "%02X", regNum)
					+ "_ITL_ITL" + channel
					+ "_FITL0_"
					+ tempValue;			
		} else {
			regValue = "_"
					+ String.format(Locale.ENGLISH, "%02X", regNum << 4)
					+ "_ITL_ITL" + channel
					+ "_FITL0_"
					+ tempValue;			
		}
		return regValue;
	}

}
