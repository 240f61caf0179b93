/*
 * Produces the alarm minute tag as a two-digit decimal string taken from the second field of the
 * comma-separated alarm initial time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAlarmMinuteValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optAlarminittimevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_ALMINITTIME).getSelection();
		String[] times = optAlarminittimevalue.getInput().split(","); //$NON-NLS-1$
		// An input without a comma leaves no index 1 and throws ArrayIndexOutOfBoundsException.
		int min = Integer.parseInt(times[1]);
		// Minutes 0–59 are zero-padded, e.g. 7 → "07"; anything else yields the unpadded string
		// "1".
		if (min >= 0 && 59 >= min) {
			return String.format(Locale.ENGLISH, "%02d", min); //$NON-NLS-1$
		} else {
			return "1"; //$NON-NLS-1$
		}
	}

}
