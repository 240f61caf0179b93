/*
 * Produces the alarm interrupt priority tag by stripping "Level" from the selected priority item's
 * id, so "Level5" gives "5".
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCAlarmPriorityCalculator extends AbstractTagValueCalculator
{
    public String getValue()
    {
        // Stays empty when the option source has no priority option.
        String result = ""; //$NON-NLS-1$
        // Get IAllocatableOptionSource
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Get Option
        IOption optAlmPriority = optionSource.getOption(RTCConstants.OPT_PRIORITY);
        // confirm option is null or not
        if (optAlmPriority != null)
        {
           // replace removes every occurrence of "Level", not just a prefix; an id without it
           // passes through unchanged.
           result = optAlmPriority.getSelection().getId().replace("Level", ""); //$NON-NLS-1$
        }
        return result;
    }
}
