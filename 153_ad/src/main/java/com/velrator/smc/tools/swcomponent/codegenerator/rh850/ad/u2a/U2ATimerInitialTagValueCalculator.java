/*
 * Supplies the timer initial tag value: every tag id maps to one option and text item, and the
 * value is written in uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

public class U2ATimerInitialTagValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		return "timerInitialSetting";
	}

	@Override
	protected String getItemId(String tagId) {
		return "timerInitialSettingTxt";
	}

	@Override
	protected  String getTagValue(long value){
		// Width 8 is a minimum, so 4096 gives 00001000 and -1 gives sixteen F digits.
		return String.format(Locale.ENGLISH,"%08X", value);
	}
}
