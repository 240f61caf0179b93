/*
 * Maps every tag id to the timerInitialSetting option and its timerInitialSettingTxt item, and
 * renders the value as eight-digit uppercase hex, e.g. 255 becomes 000000FF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BTimerInitialTagValueCalculator extends AbstractADCTagCalculator{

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
		return String.format(Locale.ENGLISH,"%08X", value);
	}
}
