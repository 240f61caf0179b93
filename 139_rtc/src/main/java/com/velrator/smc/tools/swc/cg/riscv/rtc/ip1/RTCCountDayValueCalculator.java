package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Builds the two-digit day from the third field of the comma-separated year,month,day initial
 * date.
 */
public class RTCCountDayValueCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        // Get IAllocatableOptionSource
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Get option
        IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_INITDATE).getSelection();

        // Get String Array from Dynamic Value
        String[] dates = optRealtimeinitdatevalue.getInput().split(",");   //$NON-NLS-1$
        // Set day
        int day  = Integer.parseInt(dates[2]);
        //Return value is set if out of range
        if (day < 1 || day > 31)
        {
            // Days outside 1-31 give an unpadded "1". The day is not checked against the month, so
            // 31 in April gives "31".
            return "1";
        }
        return String.format(Locale.ENGLISH, "%02d", day); //$NON-NLS-1$
    }
}
