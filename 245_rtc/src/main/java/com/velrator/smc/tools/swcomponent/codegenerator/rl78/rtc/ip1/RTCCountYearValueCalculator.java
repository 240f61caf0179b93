package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Gives the two-digit year within the 2000..2099 range for the RTCCountYear tag.
 */
public class RTCCountYearValueCalculator extends AbstractTagValueCalculator {
	/**
	 * If input String of Real Time Initialization Date is a value from 2000 to 2099,
	 * converts the String to what appear in % code and returns the converted
	 * String. Otherwise, returns "00" as default.
	 * 
	 * @return % tag at RTCCountYear
	 */
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption("initdate").getSelection();


		String[] dates = optRealtimeinitdatevalue.getInput().split(",");
		int yr = Integer.parseInt(dates[0]);
		if (2000 <= yr && 2099 >= yr) {
			// The result is an offset from 2000, so 2007 becomes 7 and is formatted as "07".
			yr -= 2000;
			return String.format(Locale.ENGLISH, "%02d", yr);
		}
		// Any year outside 2000..2099 gives "00", the same as 2000 itself.
		return "00"; //default value;
	}
}
