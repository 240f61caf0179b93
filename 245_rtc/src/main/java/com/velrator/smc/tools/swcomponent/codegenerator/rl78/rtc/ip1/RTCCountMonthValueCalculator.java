/*
 * Produces the initial month text for the code templates from the second comma-separated field of
 * the "initdate" dynamic item; a month in 1..12 is zero-padded, so 3 gives "03".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <p>
 * Class to get value of initial setting Month count.
 */
public class RTCCountMonthValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().
				getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption("initdate").getSelection();
		String[] dates = optRealtimeinitdatevalue.getInput().split(",");
		// A month outside 1..12, such as 0 or 13, yields "1", and a missing or non-numeric field
		// throws, because neither the split nor the parse is guarded.
		int mon = Integer.parseInt(dates[1]);
		if(1 <= mon && 12 >= mon){
			return String.format(Locale.ENGLISH, "%02d", mon); //$NON-NLS-1$
		}
		return "1"; //$NON-NLS-1$
	}
	
}
