/*
 * Maps every tag id to the timerCycleSetting option and its timerCycleSettingTxt item, and renders
 * the value as eight-digit uppercase hex, e.g. 4096 becomes 00001000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BTimerCycleTagValueCalculator extends AbstractADCTagCalculator{

	@Override
	protected String getOptionId(String tagId) {
		return "timerCycleSetting";
	}

	@Override
	protected String getItemId(String tagId) {
		return "timerCycleSettingTxt";
	}
	
	@Override
	protected String getTagValue(long value) {
		return String.format(Locale.ENGLISH,"%08X", value);
	}
}
