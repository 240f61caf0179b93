/*
 * Produces the day-of-week counter tag by computing the weekday of the initial date, numbered
 * Sunday 0 through Saturday 6 and written as two hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Locale;

public class RTCCountWeekValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_INITDATE).getSelection();
		String[] dates = optRealtimeinitdatevalue.getInput().split(","); //$NON-NLS-1$
		// Fields are year, month and day in that order; an impossible date makes LocalDate.of
		// throw DateTimeException, and a non-numeric field throws NumberFormatException.
		LocalDate independenceDay = LocalDate.of(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]));
		int dayOfWeek = independenceDay.getDayOfWeek().getValue();
		// java.time numbers Monday 1 to Sunday 7, so only Sunday needs remapping: a Saturday stays
		// 6 → "06", while a Sunday becomes 0 → "00".
		if (dayOfWeek == DayOfWeek.SUNDAY.getValue()) {
			dayOfWeek = 0;
		}
		return String.format(Locale.ENGLISH, "%02X", dayOfWeek); //$NON-NLS-1$
	}

}
