/*
 * Produces the alarm hour text for the code templates from the first comma-separated field of the
 * "alarminittime" dynamic item, converting it when the "hourmode" option selects "12hour".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <p>
 * Class to get value of Alarm Hour
 */
public class RTCAlarmHourValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optAlarminittimevalue = (IDynamicItem) optionSource
				.getOption("alarminittime").getSelection();
		IOption optHourmode = optionSource.getOption("hourmode");
		String[] times = optAlarminittimevalue.getInput().split(",");
		int hr = Integer.parseInt(times[0]);
		// In 12-hour mode the value is always returned: 0 becomes 12, 12 becomes 32, 13 to 23
		// become hr-12+20 (15 gives 23), and any other value stays unchanged.
		if (optHourmode.getSelection().getId().equals("12hour")) {
			if (hr == 0) {
				hr = 12;
			} else if (hr == 12) {
				hr = 32;
			} else if (13 <= hr && 23 >= hr) {
				hr = (hr - 12 + 20);
			}

			return String.format(Locale.ENGLISH, "%02d", hr); //$NON-NLS-1$
		} else {
			if ((hr >= 0 && 23 >= hr)) {
				return String.format(Locale.ENGLISH, "%02d", hr); //$NON-NLS-1$
			}
		}
		// Reached only in 24-hour mode with an hour outside 0..23.
		return "1"; //$NON-NLS-1$
	}
}
