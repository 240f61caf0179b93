/*
 * Produces the day of the RTC initial date as a two-digit string for a code-generation tag. It
 * reads the "Date" item of the "ClockInitDate" option, which it reaches through the tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCDayTagCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource pAllocatable = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optRTCInitalDate = pAllocatable.getOption("ClockInitDate");
		IDynamicItem itemDate = (IDynamicItem) optRTCInitalDate.getItem("Date");
		// The third "/"-separated field is the day. Input with fewer than three fields throws
		// ArrayIndexOutOfBoundsException.
		String[] sdate = itemDate.getInput().split("/");
		// Parsing and then formatting with "%02d" pads single digits, so "5" becomes "05". A
		// non-numeric field throws NumberFormatException.
		return String.format(Locale.ENGLISH, "%02d", Integer.parseInt(sdate[2]));	
	}
}
