/*
 * Turns the selected alarm day of the month into two packed BCD characters: the tens digit, then
 * the units digit. Days outside 1 to 31 fall back to 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAlarmDayValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optDateValue = os.getOption("dateValue");
		// If the selection id is not numeric, parseInt throws NumberFormatException, and this
		// method does not catch it.
		int almday = Integer.parseInt(optDateValue.getSelection().getId());		
		
		// Input Check
		if ((1 > almday) || (31 < almday)) {
			almday = 1;
		}
			
		int tenthalmday = almday / 10;
		int singlealmday = almday % 10;
		
		return String.format(Locale.ENGLISH, "%01X", tenthalmday) + String.format(Locale.ENGLISH, "%01X", singlealmday);
	}
}
