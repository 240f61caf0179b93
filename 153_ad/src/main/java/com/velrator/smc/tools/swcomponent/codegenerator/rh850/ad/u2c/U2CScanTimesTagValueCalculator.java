/*
 * Every tag reads item scanTimesTxt of option scanTimesSetting, whatever the tag id. The value is
 * written as at least two uppercase hex digits, so 12 gives "0C".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

public class U2CScanTimesTagValueCalculator extends AbstractADCTagCalculator{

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
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
