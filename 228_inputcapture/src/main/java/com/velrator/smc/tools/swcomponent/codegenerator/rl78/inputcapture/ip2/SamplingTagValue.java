/*
 * Maps the active SamplingClock choice to the filter clock constant emitted for this tag, checking
 * Sampling1, Sampling8 and Sampling32 in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SamplingTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagvalue ="";
		IAllocatableOptionSource option=this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optSampling = option.getOption("SamplingClock");
		// Any other active choice, or none at all, falls through to the TRGTCK constant, so a new
		// sampling choice needs its own branch here.
		if(optSampling.isActive("Sampling1"))
			tagvalue = "_20_TRG_FILTER_CLOCK_FCLK";
		else if (optSampling.isActive("Sampling8"))
			tagvalue = "_10_TRG_FILTER_CLOCK_FCLK_8";
		else if (optSampling.isActive("Sampling32"))
			tagvalue = "_00_TRG_FILTER_CLOCK_FCLK_32";
		else
			tagvalue = "_30_TRG_FILTER_CLOCK_TRGTCK";
		return tagvalue;
	}

}
