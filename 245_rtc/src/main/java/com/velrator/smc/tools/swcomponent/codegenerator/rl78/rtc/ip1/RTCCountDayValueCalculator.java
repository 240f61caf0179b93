/*
 * Produces the initial day-of-month text for the code templates from the third comma-separated
 * field of the "initdate" dynamic item, zero-padding a day in 1..31, so 7 gives "07".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <p>
 * Class to get value of initial setting Day count.
 */
public class RTCCountDayValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().
				getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption("initdate").getSelection();
		String[] dates = optRealtimeinitdatevalue.getInput().split(",");
		// No check against the month is made, so 31 passes for any month; a day outside 1..31,
		// such as 0, yields "1", and a missing or non-numeric field throws.
		int day = Integer.parseInt(dates[2]);
		if(1 <= day && 31 >= day){
			return String.format(Locale.ENGLISH, "%02d", day); //$NON-NLS-1$
		}
		return "1"; //$NON-NLS-1$
	}
	
}
