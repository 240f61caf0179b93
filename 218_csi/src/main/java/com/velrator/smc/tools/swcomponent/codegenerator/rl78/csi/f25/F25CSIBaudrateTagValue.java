/*
 * Builds a tag value from the dynamic "BaudrateValue" item of the channel's "Bitrate" option,
 * shifted into the upper bits of a register word and printed as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * @file F25CSIBaudrateTagValue.java
 */

public class F25CSIBaudrateTagValue extends AbstractTagValueCalculator {

	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue() {
		final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		final IOption optBaudrateValue = source.getOption("Bitrate");
		// The cast requires the "BaudrateValue" item to be an IDynamicItem, or a
		// ClassCastException is thrown.
		final IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");

		// Shifting left by 9 puts the value at bit 9 upward, so 3 becomes 1536 and prints as 0600;
		// %04X only pads, so values of 128 or more print five or more digits.
		return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue() << 9);
	}

}
