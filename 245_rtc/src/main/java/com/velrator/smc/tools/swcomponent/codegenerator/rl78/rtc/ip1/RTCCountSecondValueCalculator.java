package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Formats the seconds field of the "inittime" input as two digits for the RTCCountSecond tag.
 */
public class RTCCountSecondValueCalculator extends AbstractTagValueCalculator {
	/**
	 * If input String of Real Time Initialization Time is a value from 0 to 59,
	 * converts the String to what appear in % code and returns the converted
	 * String. Otherwise, returns "1" as default.
	 * 
	 * @return % tag at RTCCountSecond
	 */
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinittimevalue = (IDynamicItem) optionSource.getOption("inittime").getSelection();


		// Index 2 is taken as seconds. Fewer than three fields throws
		// ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
		String[] times = optRealtimeinittimevalue.getInput().split(",");
		int sec = Integer.parseInt(times[2]);
		if ((0 <= sec && 59 >= sec)) {
			// Locale.ENGLISH keeps the digits ASCII, so 7 becomes "07".
			return String.format(Locale.ENGLISH, "%02d", sec);
		} else {
			return "1";
		}
	}
}
