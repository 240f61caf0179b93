/*
 * Produces the MDDR tag value as upper-case hexadecimal text from the "Bitrate" option's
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
 * The Class MddrTagCalculator.
 */
public class MddrTagCalculator extends AbstractTagValueCalculator {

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
		int channelValue = itemValueCalculator.getMDDRValue();
		// At least two upper-case hex digits under an English locale: 5 becomes "05", 128 becomes
		// "80", 256 becomes "100"; a negative int prints as its 32-bit two's complement.
		String strValue = String.format(Locale.ENGLISH, "%02X", channelValue);
		return strValue;
	}
}
