/*
 * Tag value calculator that encodes the selected ClockSource input as a division tag. The tag is
 * the log2 of the input as two hex digits, then _ITL_ITL, the Level0 channel, _FITL0_ and the
 * input itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITLDivideTagValueCauculator extends AbstractTagValueCalculator {

	/**
	 * Builds the clock division tag from the selected clock source.
	 * <br> The register value is log2 of the division; odd channels use the upper 4 bits.
	 */
	@Override
	public String getValue() {
		
		IAllocatableOptionSource source = 
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optClockSource = source.getOption("ClockSource");
		String tempValue = optClockSource.getSelection().getInput();
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		int regNum = (int)(Math.log(Double.parseDouble(tempValue))/Math.log(2));
		String regValue ;
		// Channel parity comes from parsing the channel as decimal. Input 8 gives regNum 3, so
		// channel 000 yields _03_ITL_ITL000_FITL0_8. Channel 001 shifts this to 0x30 and yields
		// _30_ITL_ITL001_FITL0_8.
		if(Integer.parseInt(channel)%2 == 0){
			regValue = "_" + String.format(Locale.ENGLISH, "%02X", regNum) + "_ITL_"+ "ITL"+ channel + "_FITL0" +"_"+ tempValue;
		}else
		{
			regValue = "_" + String.format(Locale.ENGLISH, "%02X", regNum << 4) + "_ITL_"+ "ITL"+ channel + "_FITL0" +"_"+ tempValue;
		}
		return regValue;
	}
	
}
