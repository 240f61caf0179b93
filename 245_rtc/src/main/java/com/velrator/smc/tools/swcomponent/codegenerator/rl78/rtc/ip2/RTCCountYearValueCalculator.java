/*
 * Turns the year in the "initdate" option into a two-digit string. The input is comma-separated
 * and its first field is the year. Years 2000 to 2099 become their offset from 2000, and any other
 * year gives "00".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCCountYearValueCalculator extends AbstractTagValueCalculator {
	public String getValue () {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem)optionSource.getOption("initdate").getSelection();
		
		String data[] = optRealtimeinitdatevalue.getInput().split(",");
		int yr = Integer.parseInt(data[0]);
		if (2000 <= yr && 2099 >= yr) {
			yr = yr - 2000;
			// For example, 2007 becomes 7 and is formatted as "07". Locale.ENGLISH keeps the
			// digits ASCII whatever the default locale is.
			return String.format(Locale.ENGLISH, "%02d", yr);
		}
		else {
			return "00";
		}
	}
}
