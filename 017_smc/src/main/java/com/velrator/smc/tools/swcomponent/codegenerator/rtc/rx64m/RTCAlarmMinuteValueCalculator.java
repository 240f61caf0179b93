/*
 * Encodes the selected alarm minute as two packed BCD characters, tens digit then units digit.
 * Minutes outside 0 to 59 become 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAlarmMinuteValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optMinuteValue = os.getOption("minuteValue");
		int almMin = Integer.parseInt(optMinuteValue.getSelection().getId());		
		
		// Input Check
		if ((0 > almMin) || ((59 < almMin))) {
			almMin = 0;
		}
				
		// Each decimal digit goes into its own hex character, so 45 gives "45" and 7 gives "07". A
		// non-numeric selection id throws NumberFormatException, which is not caught.
		int tenthalmmin = almMin / 10;
		int singlealmmin = almMin % 10;
		return String.format(Locale.ENGLISH, "%01X", tenthalmmin) + String.format(Locale.ENGLISH, "%01X", singlealmmin);
	}
}
