/*
 * Produces the hold sample time tag value by reading the sampleHoldSampleTime option from the
 * tag's owning component. It writes the selected value as at least four uppercase hex digits, so a
 * value of 10 becomes 000A. When the option is absent it returns null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class HoldSampleTimeTagCalculator extends AbstractTagValueCalculator{
	public String getValue(){
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optHoldSampleTime = source.getOption("sampleHoldSampleTime");
		if(optHoldSampleTime != null) {
			return String.format(Locale.ENGLISH,"%04X",Long.valueOf(optHoldSampleTime.getSelection().getValue()));
		}
		return null;
	}
}
