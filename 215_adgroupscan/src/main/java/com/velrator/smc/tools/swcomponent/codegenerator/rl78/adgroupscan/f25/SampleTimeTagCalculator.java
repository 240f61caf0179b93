/*
 * Looks up the option whose id equals this tag's id and formats its selected value as at least two
 * uppercase hex digits, or returns null when no such option exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SampleTimeTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source= getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optSampleTime = source.getOption(getTag().getId());
		
		if(optSampleTime != null){
			// For example, 10 becomes "0A" and 255 becomes "FF". Larger values print more digits.
			return String.format(Locale.ENGLISH, "%02X",Long.valueOf(optSampleTime.getSelection().getValue()));
		}else{
			return null;
		}
	}

}
