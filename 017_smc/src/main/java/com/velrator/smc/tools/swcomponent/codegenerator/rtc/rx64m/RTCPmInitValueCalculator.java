/*
 * Chooses the AM or PM hour-attribute macro from the hour typed into the "realtimeinittimevalue"
 * option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCPmInitValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinittimevalue = (IDynamicItem) optionSource
				.getOption("realtimeinittimevalue").getSelection();
		String str = optRealtimeinittimevalue.getInput();
		// The input is split on commas and only the first field is read as the hour; a non-numeric
		// field throws NumberFormatException.
		String[] times = str.split(",");
		int hr = Integer.parseInt(times[0]);
		// Hours 12 to 23 give PM, so "15" gives PM; any other number, including 0 to 11 and
		// out-of-range values such as 24, gives AM.
		if (12 <= hr && 23 >= hr)
			return "_40_RTC_HOUR_ATTRIB_PM";
		else
			return "_00_RTC_HOUR_ATTRIB_AM";
	}

}
