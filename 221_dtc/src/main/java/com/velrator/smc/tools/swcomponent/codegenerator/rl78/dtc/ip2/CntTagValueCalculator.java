/*
 * Produces the text for a code template tag from the "transferCount" option of the tag's
 * allocatable. When that option is enabled, the result is two uppercase hex digits of the low byte
 * of its value, otherwise "00".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Returns the low byte of [Transfer Count] as two hex digits.
 */
public class CntTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		IOption optCntValue = source.getOption("transferCount");
		IDynamicItem itemCntValue = (IDynamicItem) optCntValue
				.getItem("transferCount");

		if (optCntValue.getEnabled()) {
			// For an integer value of 256, "%02X" gives "100", and taking the last two characters
			// yields "00". A value of 5 pads to "05".
			String str = String.format(Locale.ENGLISH, "%02X", itemCntValue.getValue());
			return str.substring(str.length()-2);
		} else {
			// When the option is disabled, the result is the same fixed two-digit text as a zero
			// count.
			return "00";
		}

	}

}
