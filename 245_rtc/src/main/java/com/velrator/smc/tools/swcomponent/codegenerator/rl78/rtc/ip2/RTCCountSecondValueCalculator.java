/*
 * Produces the second counter tag from the third field of the comma-separated initial time, as a
 * two-digit decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountSecondValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinittimevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_INITTIME).getSelection();
		String[] times = optRealtimeinittimevalue.getInput().split(","); //$NON-NLS-1$
		// Needs three comma-separated fields; fewer throws ArrayIndexOutOfBoundsException, and a
		// non-numeric one throws NumberFormatException.
		int sec = Integer.parseInt(times[2]);
		// Seconds 0–59 are zero-padded, e.g. 8 → "08"; any other value yields the unpadded string
		// "1".
		if (sec >= 0 && 59 >= sec) {
			return String.format(Locale.ENGLISH, "%02d", sec); //$NON-NLS-1$
		} else {
			return "1"; //$NON-NLS-1$
		}
	}

}
