/*
 * Produces the month counter tag from the second field of the comma-separated initial date, as a
 * two-digit decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountMonthValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_INITDATE).getSelection();
		String[] dates = optRealtimeinitdatevalue.getInput().split(","); //$NON-NLS-1$
		// The date input is ordered year, month, day, so index 1 is the month; a non-numeric field
		// throws NumberFormatException.
		int mon = Integer.parseInt(dates[1]);
		// Months 1–12 are zero-padded, e.g. 3 → "03"; 0 or anything above 12 gives the string "1".
		if (1 <= mon && 12 >= mon) {
			return String.format(Locale.ENGLISH, "%02d", mon); //$NON-NLS-1$
		} else {
			return "1"; //$NON-NLS-1$
		}
	}

}
