/*
 * Takes the hour from the first field of the comma-separated initial time text and returns it as
 * two packed BCD characters. When 12-hour mode is selected, hours 12 to 23 are first folded down
 * to 0 to 11.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountHourValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinittimevalue = (IDynamicItem) os.getOption("realtimeinittimevalue").getSelection();
		IOption optHourmode = os.getOption("hourmode");
		String[] times = optRealtimeinittimevalue.getInput().split(",");
		int hr = Integer.parseInt(times[0]);
		
		// Input Check
		if (optHourmode.getSelection().getId().equals("12hourmode")) {
			if((0 > hr) || (23 < hr)) {
				// The range check runs on the 24-hour value before folding. In either mode, any
				// hour outside 0 to 23 returns "1".
				return "1";
			}
			
			if((12 <= hr) && (23 >= hr)) {
				// For example, 15 becomes 3 and returns "03". Unlike the alarm hour, no PM bit is
				// added here.
				hr = hr - 12;
			}
			
			int tenthhour = hr / 10;
			int singlehour = hr % 10;
			return String.format(Locale.ENGLISH, "%01X", tenthhour) + String.format(Locale.ENGLISH, "%01X", singlehour);
		}
		else {
			if((0 > hr) || (23 < hr)) {
				return "1";
			}
			
			int tenthhour = hr / 10;
			int singlehour = hr % 10;
			return String.format(Locale.ENGLISH, "%01X", tenthhour) + String.format(Locale.ENGLISH, "%01X", singlehour);
		}
	}
}
