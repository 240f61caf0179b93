/*
 * Produces the text for a code template tag from the "HtransferCount" option of the tag's
 * allocatable: two uppercase hex digits of the low byte when the option is enabled, otherwise
 * "00".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Returns the low byte of [HtransferCount] as two hex digits.
 */
public class CntTagHValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		IOption optCntValue = source.getOption("HtransferCount");
		IDynamicItem itemCntValue = (IDynamicItem) optCntValue
				.getItem("HtransferCount");

		// For an integer value of 300, "%02X" gives "12C", and keeping the last two characters
		// yields "2C". Values below 16 are zero-padded, so 10 gives "0A".
		if (optCntValue.getEnabled()) {
			String str = String.format(Locale.ENGLISH, "%02X", itemCntValue.getValue());
			return str.substring(str.length()-2);
		} else {
			// A disabled option still yields two digits, so the generated text keeps the same
			// width.
			return "00";
		}

	}
}
