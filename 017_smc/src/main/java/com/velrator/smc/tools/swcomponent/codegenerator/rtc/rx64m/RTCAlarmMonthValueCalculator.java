/*
 * Encodes the selected alarm month as two packed BCD characters. Months outside 1 to 12 fall back
 * to 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAlarmMonthValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optMonthValue = os.getOption("monthValue");
		int almmon = Integer.parseInt(optMonthValue.getSelection().getId());		
		
		// Input Check
		if ((1 > almmon) || (12 < almmon)) {
			almmon = 1;
		}
		
		// Tens and units are written as separate hex digits. Month 11 therefore gives "11" rather
		// than "0B", and month 9 gives "09".
		int tenthalmmon = almmon / 10;
		int singlealmmon = almmon % 10;
		return String.format(Locale.ENGLISH, "%01X", tenthalmmon) + String.format(Locale.ENGLISH, "%01X", singlealmmon);
	}
}
