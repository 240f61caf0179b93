/*
 * Produces the BRR tag value as upper-case hexadecimal text taken from the "Bitrate" option's
 * "FreeValue" calculator, reached through the tag's peers and allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class BrrTagCalculator.
 */
public class BrrTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {		
		IAllocatableOptionSource options = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		DynamicItem valueItem = (DynamicItem) options.getOption(
				"Bitrate").getItem(
				"FreeValue");
		BitrateValueCalculator itemValueCalculator = (BitrateValueCalculator) (valueItem
				.getAdapter(IItemValueCalculator.class));
		int channelValue = itemValueCalculator.getBRRValue();
		// Pads to at least two upper-case hex digits under an English locale: 10 becomes "0A", 200
		// becomes "C8", 300 becomes "12C"; a negative int prints its 32-bit two's complement, so
		// -1 becomes "FFFFFFFF".
		String strValue = String.format(Locale.ENGLISH, "%02X", channelValue);
		return strValue;
	}
}
