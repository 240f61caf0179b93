/*
 * Encodes the year from the first field of the comma-separated initial date text. The result is
 * "00" plus two packed BCD digits of the year minus 2000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountYearValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) os.getOption("realtimeinitdatevalue").getSelection();
		String[] dates = optRealtimeinitdatevalue.getInput().split(",");
		
		int yr = Integer.parseInt(dates[0]);
		// Input Check
		if((2000 > yr) || (2099 < yr)) {
			// Years outside 2000 to 2099 return "0000", which is also the result for 2000 itself.
			return "0000";
		}

		yr = yr - 2000;
		int tenthyear = yr / 10;
		int singleyear= yr % 10;
		
		// For example, 2031 becomes 31 and returns "0031".
		return "00" + String.format(Locale.ENGLISH, "%01X", tenthyear) + String.format(Locale.ENGLISH, "%01X", singleyear);
	}
}
