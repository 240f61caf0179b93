package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Builds the two-digit count second tag from the third field of the comma-separated initial time.
 */
public class RTCCountSecondValueCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        // Get IAllocatableOptionSource
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Get option
        IDynamicItem optRealtimeinittimevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_INITTIME).getSelection();

        // Get String Array from Dynamic Value
        String[] times = optRealtimeinittimevalue.getInput().split(",");   //$NON-NLS-1$
        // Set sec
        int sec  = Integer.parseInt(times[2]);
        //Return value is set if out of range
        if (sec < 0 || sec >59)
        {
            // Seconds outside 0-59 give an unpadded "1". A missing field or non-numeric text
            // throws instead.
            return "1";
        }
        return String.format(Locale.ENGLISH, "%02d", sec); //$NON-NLS-1$
    }
}
