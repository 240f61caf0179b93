/*
 * Produces the minute part of the alarm time for a tag. It reads the same alarm time item as
 * AlarmHourTagCalculator, splits the text at ':' and always returns the second field as two
 * decimal digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class AlarmMinuteTagCalculator extends AbstractTagValueCalculator {

    public AlarmMinuteTagCalculator() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optAlarmInitalTime = source.getOption(IP1Constants.OPTION_ALARMTIME);
        IDynamicItem itemTime = (IDynamicItem) optAlarmInitalTime.getItem(IP1Constants.ITEM_ALARMVALUE);
        String[] stime = itemTime.getInput().split(":");
        // "7:5" gives "05". Text without a ':' makes stime[1] throw
        // ArrayIndexOutOfBoundsException, and non-numeric minutes throw NumberFormatException.
        return String.format(Locale.ENGLISH, "%02d", Integer.parseInt(stime[1]));

    }

}
