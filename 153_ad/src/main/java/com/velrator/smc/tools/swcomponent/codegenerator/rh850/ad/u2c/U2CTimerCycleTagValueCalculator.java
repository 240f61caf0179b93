/*
 * Supplies the U2C timer-cycle tag value, with every tag id mapping to option timerCycleSetting
 * and item timerCycleSettingTxt.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

public class U2CTimerCycleTagValueCalculator extends AbstractADCTagCalculator	{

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
		// The value is zero-padded to eight uppercase hex digits, so 255 gives 000000FF.
		String tabValue = String.format(Locale.ENGLISH,"%08X",value);
		return tabValue;
	}
}
