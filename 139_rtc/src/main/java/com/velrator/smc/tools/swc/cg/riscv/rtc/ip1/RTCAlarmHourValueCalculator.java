/*
 * Produces the alarm-hour tag from the alarm's initial time, a comma-separated input whose first
 * field is the hour, formatted as two digits, with the hour-mode option deciding the encoding.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAlarmHourValueCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        // Get IAllocatableOptionSource
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Get option
        IDynamicItem optAlarminittimevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_ALMINITTIME).getSelection();
        IOption optHourmode = optionSource.getOption(RTCConstants.OPT_HOURSMODE);

        // Get String Array from Dynamic Value
        String[] times = optAlarminittimevalue.getInput().split(",");  //$NON-NLS-1$
        // Set hr
        int hr  = Integer.parseInt(times[0]);
        //Check option of hourmode
        if (optHourmode.getSelection().getId().equals(RTCConstants.ITEM_12HOUR))
        {
            // In 12-hour mode 0 becomes 12, 12 becomes 32, and 13 to 23 become hr + 8, so 15 gives
            // 23; other hours pass unchanged, and this branch returns without the range check
            // below.
            if (hr == 0)
            {
                hr = 12;
            }
            else if (hr == 12)
            {
                hr = 32;
            }
            else if (13 <= hr && 23 >= hr)
            {
                hr = hr - 12 + 20;
            }
            return String.format(Locale.ENGLISH, "%02d", hr);
        }
        //Return value is set if out of range
        if (hr < 0 || hr > 23)
        {
        	// Only reached outside 12-hour mode; an hour outside 0 to 23 gives "1", not two
        	// digits.
        	return "1";
        }
        return String.format(Locale.ENGLISH, "%02d", hr); //$NON-NLS-1$
    }
}
