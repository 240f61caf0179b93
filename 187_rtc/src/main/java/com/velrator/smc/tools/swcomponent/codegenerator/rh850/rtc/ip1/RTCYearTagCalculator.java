/*
 * Produces the year of the RTC initial date for a tag. It takes the first "/"-separated field of
 * the "Date" item of "ClockInitDate" and drops the field's first two characters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCYearTagCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource pAllocatable = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optRTCInitalDate = pAllocatable.getOption("ClockInitDate");
		IDynamicItem itemDate = (IDynamicItem) optRTCInitalDate.getItem("Date");
		String[] sdate = itemDate.getInput().split("/");
		// A four-digit field yields its last two digits as text, with no parsing or padding. A
		// field shorter than two characters throws StringIndexOutOfBoundsException.
		return sdate[0].substring(2);
	}
}
