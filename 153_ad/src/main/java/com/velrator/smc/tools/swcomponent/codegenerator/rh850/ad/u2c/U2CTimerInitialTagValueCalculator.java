/*
 * Supplies the U2C timer-initial tag value, with every tag id mapping to option
 * timerInitialSetting and item timerInitialSettingTxt.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

public class U2CTimerInitialTagValueCalculator extends
		AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		return "timerInitialSetting";
	}
	@Override
	protected String getItemId(String tagId) {
		return "timerInitialSettingTxt";
	}
	@Override
	protected String getTagValue(long value) {
		// Uses the same eight-digit uppercase hex format: 4096 gives 00001000, and values wider
		// than 32 bits print more digits.
		String tabValue = String.format(Locale.ENGLISH,"%08X",value);
		return tabValue;
	}
}
