package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Builds the two-digit alarm minute tag from the second field of the comma-separated alarm time.
 */
public class RTCAlarmMinuteValueCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        // Get IAllocatableOptionSource
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Get option
        IDynamicItem optAlarminittimevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_ALMINITTIME).getSelection();

        // Get String Array from Dynamic Value
        String[] times = optAlarminittimevalue.getInput().split(",");  //$NON-NLS-1$
        // Set min
        int min  = Integer.parseInt(times[1]);
        //Return value is set if out of range
        if (min < 0 || min >59)
        {
            // Minutes outside 0-59 give an unpadded "1". A missing field or non-numeric text
            // throws instead.
            return "1";
        }
        return String.format(Locale.ENGLISH, "%02d", min); //$NON-NLS-1$
    }
}
