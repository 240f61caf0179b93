/*
 * Maps the CKS value of the "Bitrate" option's "FreeValue" calculator to a clock-select macro
 * name, found through the tag's peers, allocatable and option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class CKSTagCalculator.
 */
public class CKSTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// The casts assume a DynamicItem whose calculator is a BitrateValueCalculator; other types
		// throw ClassCastException.
		DynamicItem valueItem = (DynamicItem) options.getOption(
				"Bitrate").getItem(
				"FreeValue");
		BitrateValueCalculator itemValueCalculator = (BitrateValueCalculator) (valueItem
				.getAdapter(IItemValueCalculator.class));
		int channelValue = itemValueCalculator.getCKSValue();

		// Values 0 to 3 map to the macro suffixes 1, 4, 16 and 64 in that order, so 2 gives
		// "_SCI3_CLOCK_SELECT_16"; any other value yields null.
		if (channelValue == 0) {
			return "_SCI3_CLOCK_SELECT_1";
		} else if (channelValue == 1) {
			return "_SCI3_CLOCK_SELECT_4";
		} else if (channelValue == 2) {
			return "_SCI3_CLOCK_SELECT_16";
		} else if (channelValue == 3) {
			return "_SCI3_CLOCK_SELECT_64";
		} else {
			return null;
		}
	}
}
