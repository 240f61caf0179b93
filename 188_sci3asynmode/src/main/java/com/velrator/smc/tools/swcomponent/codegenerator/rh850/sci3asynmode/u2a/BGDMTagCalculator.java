/*
 * Maps the BGDM value of the "Bitrate" option's "FreeValue" calculator to an output-clock macro
 * name, using the same lookup chain through the tag's peers and allocatable as the other SCI3 tag
 * calculators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class BGDMTagCalculator.
 */
public class BGDMTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {		
		IAllocatableOptionSource options = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// Both casts assume a DynamicItem with a BitrateValueCalculator behind it; any other type
		// throws ClassCastException.
		DynamicItem valueItem = (DynamicItem) options.getOption(
				"Bitrate").getItem(
				"FreeValue");
		BitrateValueCalculator itemValueCalculator = (BitrateValueCalculator) (valueItem
				.getAdapter(IItemValueCalculator.class));
		int channelValue = itemValueCalculator.getBGDMValue();

		// Example: 0 gives "_SCI3_OUTPUT_CLOCK_NORMAL", 1 gives "_SCI3_OUTPUT_CLOCK_TWICE"; any
		// other value yields null.
		if (channelValue == 0) {
			return "_SCI3_OUTPUT_CLOCK_NORMAL";
		} else if (channelValue == 1) {
			return "_SCI3_OUTPUT_CLOCK_TWICE";
		} else {
			return null;
		}
	}
}
