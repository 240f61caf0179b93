/*
 * Formats the scan-times tag from the scanTimesSetting option's scanTimesTxt item, the same for
 * every tag id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

public class U2AScanTimesTagValueCalculator extends AbstractADCTagCalculator {
	@Override
	protected String getOptionId(String tagId) {
		return "scanTimesSetting";
	}

	@Override
	protected String getItemId(String tagId) {
		return "scanTimesTxt";
	}

	@Override
	protected String getTagValue(long value) {
		// Two or more upper-case hex digits are written, so 4 becomes "04".
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
