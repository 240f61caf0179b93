/*
 * Supplies the timer cycle tag value: every tag id maps to the same option and text item, and the
 * value is written in uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractADCTagCalculator;

import java.util.Locale;

public class U2ATimerCycleTagValueCalculator extends AbstractADCTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		return "timerCycleSetting";
	}

	@Override
	protected String getItemId(String tagId) {
		return "timerCycleSettingTxt";
	}

	@Override
	protected  String getTagValue(long value){
		// Width 8 is a minimum, so 255 gives 000000FF and -1 gives FFFFFFFFFFFFFFFF.
		return String.format(Locale.ENGLISH,"%08X", value);
	}
}
