package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Builds the two-digit month from the second field of the comma-separated year,month,day initial
 * date.
 */
public class RTCCountMonthValueCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        // Get IAllocatableOptionSource
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Get option
        IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_INITDATE).getSelection();

        // Get String Array from Dynamic Value
        String[] dates = optRealtimeinitdatevalue.getInput().split(",");    //$NON-NLS-1$
        // Set mon
        int mon  = Integer.parseInt(dates[1]);
        //Return value is set if out of range
        if (mon < 1 || mon > 12)
        {
            // Months outside 1-12 give an unpadded "1". A missing field or non-numeric text throws
            // instead.
            return "1";
        }
        return String.format(Locale.ENGLISH, "%02d", mon); //$NON-NLS-1$
    }
}
