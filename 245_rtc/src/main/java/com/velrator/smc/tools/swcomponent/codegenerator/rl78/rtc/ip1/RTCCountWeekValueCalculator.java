package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.time.LocalDate;
import java.util.Locale;

/**
 * Derives the RTC day-of-week code from the "initdate" input, read as year, month and day.
 */
public class RTCCountWeekValueCalculator extends AbstractTagValueCalculator {
	/**
	 * Get day-of-week by specify year, month, day.
	 * If day-of-week is 7 (Sunday) then return 0, else return day-of-week as is.
	 * @return a number indicating the day of week, 1 (Monday) to 6 (Saturday) or 0 (Sunday)
	 */
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource
				.getOption("initdate").getSelection();
		
		// Fewer than three fields, or non-numeric text, throws before any date is built.
		String[] dates = optRealtimeinitdatevalue.getInput().split(",");
		// LocalDate.of throws DateTimeException for an impossible date such as month 13 or day 30
		// of February.
		LocalDate independenceDay = LocalDate.of(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]));
		// ISO numbering runs from 1 for Monday to 7 for Sunday.
		int dayOfWeek = independenceDay.getDayOfWeek().getValue();
		// Moving Sunday to 0 keeps the result in 0..6.
		if (dayOfWeek == 7) {
			dayOfWeek = 0;
		}
		// Hex and decimal agree for 0..6, so Sunday gives "00" and Saturday gives "06".
		return String.format(Locale.ENGLISH, "%02X", dayOfWeek);
	}
}
