/*
 * Produces the second of the RTC initial time for a tag as two digits, taken from the third
 * ":"-separated field of the "Time" item of the "ClockInitTime" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCSecondTagCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource pAllocatable = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optRTCInitalTime = pAllocatable.getOption("ClockInitTime");
		IDynamicItem itemTime = (IDynamicItem)optRTCInitalTime.getItem("Time");
		String[] stime = itemTime.getInput().split(":");
		// Parsing and then formatting with "%02d" pads, so "9" becomes "09". A missing field
		// throws ArrayIndexOutOfBoundsException and a non-numeric one throws
		// NumberFormatException.
		return String.format(Locale.ENGLISH, "%02d", Integer.parseInt(stime[2]));
	}	
}
