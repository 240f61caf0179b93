/*
 * Encodes the selected alarm second as two packed BCD characters, tens digit then units digit.
 * Seconds outside 0 to 59 become 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAlarmSecondValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optSecondValue = os.getOption("secondValue");
		int almSec = Integer.parseInt(optSecondValue.getSelection().getId());		
		
		// Input Check
		if ((0 > almSec) || ((59 < almSec))) {
			almSec = 0;
		}
		
		// For example, 38 splits into 3 and 8 and yields "38". For the single digits 0 to 9, hex
		// formatting gives the same character as decimal.
		int tenthalmsec = almSec / 10;
		int singlealmsec = almSec % 10;
		return String.format(Locale.ENGLISH, "%01X", tenthalmsec) + String.format(Locale.ENGLISH, "%01X", singlealmsec);
	}
}
