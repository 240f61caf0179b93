/*
 * Takes the day from the third field of the comma-separated initial date text and encodes it as
 * two packed BCD characters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountDayValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) os.getOption("realtimeinitdatevalue").getSelection();
		// Fields are read as year, month, day. Input with fewer than three fields throws
		// ArrayIndexOutOfBoundsException.
		String[] dates = optRealtimeinitdatevalue.getInput().split(",");	
		
		int day = Integer.parseInt(dates[2]);
		// Input Check
		if((1 > day) || (31 < day)) {
			// An out-of-range day returns the single character "1", not a two-character pair.
			return "1";
		}
		
		int tenthday = day / 10;
		int singleday = day % 10;
		
		return String.format(Locale.ENGLISH, "%01X", tenthday) + String.format(Locale.ENGLISH, "%01X", singleday);
	}
}
