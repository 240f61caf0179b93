/*
 * Turns the ABCS value computed for the "Bitrate" option into a macro name: it reaches the option
 * source of the tag's allocatable, takes the "FreeValue" item's value calculator and maps its
 * result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class ABCSTagCalculator.
 */
public class ABCSTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// The casts assume the item is a DynamicItem and its calculator a BitrateValueCalculator;
		// any other type throws ClassCastException.
		DynamicItem valueItem = (DynamicItem) options.getOption(
				"Bitrate").getItem(
				"FreeValue");
		BitrateValueCalculator itemValueCalculator = (BitrateValueCalculator) (valueItem
				.getAdapter(IItemValueCalculator.class));
		int channelValue = itemValueCalculator.getABCSValue();

		// Example: 0 gives "_SCI3_REFERENCE_16", 1 gives "_SCI3_REFERENCE_8"; every other value
		// falls through to null.
		if (channelValue == 0) {
			return "_SCI3_REFERENCE_16";
		} else if (channelValue == 1) {
			return "_SCI3_REFERENCE_8";
		} else {
			return null;
		}
	}

}
