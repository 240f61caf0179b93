/*
 * Takes the minute from the second field of the comma-separated initial time text and encodes it
 * as two packed BCD characters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountMinuteValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinittimevalue = (IDynamicItem) os.getOption("realtimeinittimevalue").getSelection();
		String[] times = optRealtimeinittimevalue.getInput().split(",");
		// A non-numeric field throws NumberFormatException, and a missing field throws
		// ArrayIndexOutOfBoundsException; neither is caught.
		int min = Integer.parseInt(times[1]);
		
		// Input Check
		if ((0 > min) || ((59 < min))) {
			// Minutes outside 0 to 59 return the single character "1". A minute of 5 returns "05".
			return "1";
		}
		
		int tenthmin = min / 10;
		int singlemin = min % 10;
		return String.format(Locale.ENGLISH, "%01X", tenthmin) + String.format(Locale.ENGLISH, "%01X", singlemin);
	}
}
