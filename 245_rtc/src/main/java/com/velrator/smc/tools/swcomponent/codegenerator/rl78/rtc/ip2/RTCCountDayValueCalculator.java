/*
 * Produces the day-of-month counter tag from the third field of the comma-separated initial date.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountDayValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_INITDATE).getSelection();
		String[] dates = optRealtimeinitdatevalue.getInput().split(","); //$NON-NLS-1$
		// A non-numeric field throws NumberFormatException, and fewer than three fields throws
		// ArrayIndexOutOfBoundsException.
		int day = Integer.parseInt(dates[2]);
		// Days 1–31 become two digits, e.g. 5 → "05", and other values give "1"; the month is not
		// consulted, so 31 passes for any month.
		if (1 <= day && 31 >= day) {
			return String.format(Locale.ENGLISH, "%02d", day); //$NON-NLS-1$
		} else {
			return "1"; //$NON-NLS-1$
		}
	}

}
