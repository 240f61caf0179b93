/*
 * Derives the weekday tag from the initial date setting, a comma-separated year, month and day, as
 * a two-digit hex day number with Sunday as 0 and Saturday as 6.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.time.LocalDate;
import java.util.Locale;

public class RTCCountWeekValueCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        // Get IAllocatableOptionSource
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Get option
        IDynamicItem optRealtimeinitdatevalue = (IDynamicItem) optionSource.getOption(RTCConstants.OPT_INITDATE).getSelection();
        
        // Integer.valueOf throws NumberFormatException on a non-numeric field, and LocalDate.of
        // throws DateTimeException for an impossible date such as month 13.
        String[] dates = optRealtimeinitdatevalue.getInput().split(",");   //$NON-NLS-1$
        //Setting Date from the value of Initial Date Setting
        LocalDate independenceDay = LocalDate.of(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]));
        //getDayOfWeek(1:Monday)-(7:Sunday)
        int dayOfWeek=independenceDay.getDayOfWeek().getValue();
        //Convert the value of Sunday that is 7 to 0
        if (dayOfWeek==7)
        {
            // ISO numbering runs from 1 for Monday to 7 for Sunday; only Sunday is remapped, so a
            // Wednesday stays 3 and prints "03".
            dayOfWeek=0;
        }
        return String.format(Locale.ENGLISH, "%02X", dayOfWeek); //$NON-NLS-1$
    }
}
