/*
 * Produces the day of week of the RTC initial date as two digits. It builds a LocalDate from the
 * year, month and day fields of the "/"-separated "Date" item of "ClockInitDate".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.time.LocalDate;
import java.util.Locale;

public class RTCWeekTagCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource pAllocatable = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optRTCInitalDate = pAllocatable.getOption("ClockInitDate");
		IDynamicItem itemDate = (IDynamicItem) optRTCInitalDate.getItem("Date");
		String[] sdate = itemDate.getInput().split("/");
		// LocalDate.of throws DateTimeException for a day that does not exist, such as day 31 of
		// month 4.
		LocalDate independenceDay = LocalDate.of(Integer.valueOf(sdate[0]),Integer.valueOf(sdate[1]),Integer.valueOf(sdate[2]));
		// ISO numbering runs from Monday as 1 to Sunday as 7, so a Sunday yields "07".
		return String.format(Locale.ENGLISH, "%02d", independenceDay.getDayOfWeek().getValue());		
	}
}
