/*
 * Accepts 0 through 4294967295, with bounds shown as "0x00" and "0xFFFFFFFF" by the hex format.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import java.util.Locale;

public class AlarmValueCalcualator extends AbstractSimpleValueCalculator {

	@Override
	protected void updateInputRange() {
		min = 0;
		max = 4294967295L;
		sMax = "0x" + String.format(Locale.ENGLISH, "%02X", max);
		sMin = "0x" + String.format(Locale.ENGLISH, "%02X", min);
	}

}
