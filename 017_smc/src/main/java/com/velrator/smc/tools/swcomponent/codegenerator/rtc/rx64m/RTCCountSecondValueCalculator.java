/*
 * Takes the second from the third field of the comma-separated initial time text and encodes it as
 * two packed BCD characters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountSecondValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinittimevalue = (IDynamicItem) os.getOption("realtimeinittimevalue").getSelection();
		os.getOption("hourmode");
		String[] times = optRealtimeinittimevalue.getInput().split(",");
		
		// Fields are read as hour, minute, second, so text such as "10,20,30" yields 30 here.
		int sec = Integer.parseInt(times[2]);
		
		// Input Check
		if ((0 > sec) || ((59 < sec))) {
			return "1";
		}
		
		int tenthSec = sec / 10;
		int singleSec = sec % 10;
		// Out-of-range seconds have already returned "1" above. A second of 30 gives "30", and 9
		// gives "09".
		return String.format(Locale.ENGLISH, "%01X", tenthSec) + String.format(Locale.ENGLISH, "%01X", singleSec);
	}
}
