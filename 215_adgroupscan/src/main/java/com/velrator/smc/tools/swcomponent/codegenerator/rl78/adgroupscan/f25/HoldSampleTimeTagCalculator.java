/*
 * Formats the selected value of the sampleHoldSampleTime option as at least four uppercase hex
 * digits, or returns null when the option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class HoldSampleTimeTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source= getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optHoldSampleTime = source.getOption("sampleHoldSampleTime");
		if(optHoldSampleTime != null){
			// For example, a value of 300 becomes "012C". %04X only pads, so values above 0xFFFF
			// print more digits.
			return String.format(Locale.ENGLISH, "%04X",Long.valueOf(optHoldSampleTime.getSelection().getValue()));
		}else{
			return null;
		}
	}

}
