/*
 * Builds the alarm weekday tag as a hex bitmask: each day option checked in the settings sets its
 * own bit, from Sunday 0x01 through Saturday 0x40, and the result is printed as two uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RTCAlarmWeekValueCalculator extends AbstractTagValueCalculator
{
    /**
     * Maps each day option ID to its bit; it is filled once in the constructor.
     */
    private Map<String, Integer> weekDay = new HashMap<String, Integer>();

    
    public RTCAlarmWeekValueCalculator()
    {
        super();
        weekDay.put(RTCConstants.OPT_SUN , 0x1);
        weekDay.put(RTCConstants.OPT_MON , 0x2);
        weekDay.put(RTCConstants.OPT_TUE , 0x4);
        weekDay.put(RTCConstants.OPT_WED , 0x8);
        weekDay.put(RTCConstants.OPT_THU, 0x10);
        weekDay.put(RTCConstants.OPT_FRI, 0x20);
        weekDay.put(RTCConstants.OPT_SAT, 0x40);
    }
        
    public String getValue()
    {
        int almwk=0;
        // Get IAllocatableOptionSource
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Get Option
        for (Map.Entry<String, Integer> entry : weekDay.entrySet())
        {            
            IOption optalarmweek = optionSource.getOption(entry.getKey());
            // HashMap order does not matter because OR gives the same result in any order; Monday
            // and Friday checked give 0x02 | 0x20 = 0x22, shown as "22", and all seven days give
            // "7F".
            if (optalarmweek.isActive(RTCConstants.ITEM_CHECK))
            {
            	//bit OR
                almwk |= entry.getValue();
            }
        }
        return String.format(Locale.ENGLISH, "%02X", almwk); //$NON-NLS-1$
    }
}
