/*
 * Produces the hour counter tag from the first field of the comma-separated initial time,
 * converting it according to whether 12-hour or 24-hour mode is selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountHourValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinittimevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_INITTIME).getSelection();
		IOption optHourmode = optionSource.getOption(RTCConstants.OPT_HOURSMODE);
		String[] times = optRealtimeinittimevalue.getInput().split(","); //$NON-NLS-1$
		// Parsed with Integer.parseInt, so a non-numeric hour field throws NumberFormatException.
		int hr = Integer.parseInt(times[0]);
		
		if (optHourmode.getSelection().getId().equals(RTCConstants.ITEM_12HOUR)) {
			// 12-hour conversion: 0 → 12, 12 → 32, and 13–23 map to hour - 12 + 20 (e.g. 18 → 26).
			// Values 1–11 and any others are formatted unchanged.
			if (hr == 0) {
				hr = 12;
			} else if (hr == 12) {
				hr = 32;
			} else if (13 <= hr && 23 >= hr) {
				hr = hr - 12 + 20;
			}
			return String.format(Locale.ENGLISH, "%02d", hr); //$NON-NLS-1$
		} else {
			// The 24-hour branch accepts 0–23 zero-padded, e.g. 9 → "09", and returns "1" for
			// anything outside that range.
			if (hr >= 0 && 23 >= hr) {
				return String.format(Locale.ENGLISH, "%02d", hr); //$NON-NLS-1$
			} else {
				return "1"; //$NON-NLS-1$
			}
		}
	}

}
