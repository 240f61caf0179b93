/*
 * Maps the selected day-of-week id to a number from 0 to 6 and returns it as two hex characters.
 * Monday is 1 through Saturday as 6.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAlarmWeekValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optMethod = os.getOption("dayofweekValue");
		
		String weekday = optMethod.getSelection().getId();
		int almwk = 0;

		if (weekday.equals("monday")) {
			almwk = 1;
		} else if (weekday.equals("tuesday")) {
			almwk = 2;
		} else if (weekday.equals("wednesday")) {
			almwk = 3;
		} else if (weekday.equals("thursday")) {
			almwk = 4;
		} else if (weekday.equals("friday")) {
			almwk = 5;
		} else if (weekday.equals("saturday")) {
			almwk = 6;
		} else {
			almwk = 0;
		}

		// Every value from 0 to 6 formats as "0" plus one digit; for example, friday gives "05".
		return String.format(Locale.ENGLISH, "%02X", almwk);
	}
}
