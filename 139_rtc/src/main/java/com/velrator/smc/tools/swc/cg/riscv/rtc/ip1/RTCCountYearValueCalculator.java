package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Builds the two-digit year from the first field of the comma-separated year,month,day initial
 * date.
 */
public class RTCCountYearValueCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        // Get IAllocatableOptionSource
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Get option
        IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_INITDATE).getSelection();

        // Get String Array from Dynamic Value
        String[] dates = optRealtimeinitdatevalue.getInput().split(",");   //$NON-NLS-1$
        // Set yr
        int yr  = Integer.parseInt(dates[0]);
        //Return value is set if out of range
        if (yr < 2000 || yr > 2099)
        {
            // Years outside 2000-2099 give "00" rather than the "1" the other calculators return.
            return "00";
        }
        // Only the offset from 2000 is printed, e.g. 2024 gives "24".
        yr  = yr - 2000;

        return String.format(Locale.ENGLISH, "%02d", yr); //$NON-NLS-1$
    }
}
