/*
 * Builds the alarm weekday tag as a two-digit hex bit mask, with one bit for each day checked in
 * the alarm day options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RTCAlarmWeekValueCalculator extends AbstractTagValueCalculator {
	/**
	 * Maps each day option id to its bit, from Sunday bit 0 (1) through Saturday bit 6 (64);
	 * filled once in the constructor.
	 */
	private Map<String, Integer> weekDay = new HashMap<String, Integer>();

	public RTCAlarmWeekValueCalculator() {
		weekDay.put(RTCConstants.OPT_SUN, 1);
		weekDay.put(RTCConstants.OPT_MON, 2);
		weekDay.put(RTCConstants.OPT_TUE, 4);
		weekDay.put(RTCConstants.OPT_WED, 8);
		weekDay.put(RTCConstants.OPT_THU, 16);
		weekDay.put(RTCConstants.OPT_FRI, 32);
		weekDay.put(RTCConstants.OPT_SAT, 64);
	}

	public String getValue() {
		int almwk = 0;
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// HashMap order is unspecified, but OR-ing gives the same mask in any order.
		for (Map.Entry<String, Integer> entry : weekDay.entrySet()) {
			IOption optalarmweek = optionSource.getOption(entry.getKey());
			if (optalarmweek.isActive(RTCConstants.ITEM_CHECK)) {
				almwk |= entry.getValue();
			}
		}
		// Example: Monday and Friday checked give 2 | 32 = 34, formatted as "22"; none checked
		// gives "00".
		return String.format(Locale.ENGLISH, "%02X", almwk); //$NON-NLS-1$
	}

}
