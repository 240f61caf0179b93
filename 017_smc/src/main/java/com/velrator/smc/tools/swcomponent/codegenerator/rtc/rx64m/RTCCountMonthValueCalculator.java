/*
 * Takes the month from the second field of the comma-separated initial date text and encodes it as
 * two packed BCD characters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountMonthValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) os.getOption("realtimeinitdatevalue").getSelection();
		String[] dates = optRealtimeinitdatevalue.getInput().split(",");	
		
		int mon = Integer.parseInt(dates[1]);
		// Input Check
		if((1 > mon) || (12 < mon)) {
			// Months outside 1 to 12 return the single character "1" instead of a pair.
			return "1";
		}

		int tenthmonth = mon / 10;
		int singlemonth= mon % 10;
		
		// Month 12 splits into 1 and 2 and gives "12", not hex "0C".
		return String.format(Locale.ENGLISH, "%01X", tenthmonth) + String.format(Locale.ENGLISH, "%01X", singlemonth);
	}
}
