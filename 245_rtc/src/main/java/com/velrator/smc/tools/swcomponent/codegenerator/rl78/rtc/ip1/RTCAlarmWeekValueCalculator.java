/*
 * Builds the alarm weekday mask for the code templates: each weekday option whose "check" item is
 * active adds its own bit, and the combined mask is written as two uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * Class to get value of Alarm Week Day
 */
public class RTCAlarmWeekValueCalculator extends AbstractTagValueCalculator {
	/**
	 * Maps each weekday option id to one bit, Sunday 1 through Saturday 64, so the mask never
	 * exceeds 127 ("7F").
	 */
	private Map<String, Integer> weekDay = new HashMap<String, Integer>();

	/**
	 * Sets default value. <br>
	 */
	public RTCAlarmWeekValueCalculator() {
		weekDay.put("sunday", 1);
		weekDay.put("monday", 2);
		weekDay.put("tuesday", 4);
		weekDay.put("wednesday", 8);
		weekDay.put("thursday", 16);
		weekDay.put("friday", 32);
		weekDay.put("saturday", 64);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator
	 * #getValue()
	 */
	public String getValue() {
		int almwk = 0;
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		for (Map.Entry<String, Integer> entry : weekDay.entrySet()) {
			IOption optalarmweek = optionSource.getOption(entry.getKey());
			if (optalarmweek.isActive("check")) {
				almwk = almwk | entry.getValue();
			}
		}
		// OR does not depend on order, so HashMap iteration order has no effect; Sunday plus
		// Saturday gives 1|64 = 65, written "41", and no checked day gives "00".
		return String.format(Locale.ENGLISH, "%02X", almwk);
	}

}
