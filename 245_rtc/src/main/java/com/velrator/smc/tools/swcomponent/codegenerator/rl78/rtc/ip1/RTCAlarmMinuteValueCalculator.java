/*
 * Produces the alarm minute text for the code templates from the second comma-separated field of
 * the "alarminittime" dynamic item; a minute in 0..59 is zero-padded to two digits, so 5 gives
 * "05".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <p>
 * Class to get value of Alarm Minute
 */
public class RTCAlarmMinuteValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().
				getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optAlarminittimevalue = (IDynamicItem) optionSource.getOption("alarminittime").getSelection();
		String[] times = optAlarminittimevalue.getInput().split(",");
		// A missing second field or non-numeric text throws here, because the split and the parse
		// are unguarded; a value outside 0..59, such as 60, yields "1".
		int min = Integer.parseInt(times[1]);
		if(min >= 0 && 59 >= min){
			return String.format(Locale.ENGLISH, "%02d", min); //$NON-NLS-1$
		}
		return "1"; //$NON-NLS-1$
	}
}
