/*
 * Works out the day of the week of the initial date, given as comma-separated year, month and day.
 * It returns that day as two hex characters, with Sunday as 0 and Monday to Saturday as 1 to 6.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.time.LocalDate;
import java.util.Locale;

public class RTCCountWeekValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) os.getOption("realtimeinitdatevalue").getSelection();
		String[] dates = optRealtimeinitdatevalue.getInput().split(",");
		
		// LocalDate.of throws DateTimeException for a date that does not exist, such as 2023,2,30.
		// Nothing here catches it.
		LocalDate independenceDay = LocalDate.of(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]));
		
		int dayOfWeek = independenceDay.getDayOfWeek().getValue();
		// Sunday is 7 in DayOfWeek but 0 for the RTC
		if (dayOfWeek == 7) {
			dayOfWeek = 0;
		}
			
		return String.format(Locale.ENGLISH, "%02X", dayOfWeek);
	}
}
