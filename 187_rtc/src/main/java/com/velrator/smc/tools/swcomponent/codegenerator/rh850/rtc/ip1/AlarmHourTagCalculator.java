/*
 * Produces the hour part of the configured alarm time for a code-generation tag. getValue takes
 * the alarm time option and the hour-format option from the allocatable's option source. It splits
 * the alarm text at ':' and passes the hour field to changeByHourSys. That method re-encodes the
 * hour only when the 12-hour item is selected; otherwise the hour text comes back exactly as
 * typed, unpadded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class AlarmHourTagCalculator extends AbstractTagValueCalculator {

    /**
     * Assigned on every getValue call before changeByHourSys reads it, so changeByHourSys relies
     * on getValue having run first.
     */
    private IOption optHourFomat;

    public AlarmHourTagCalculator() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optAlarmInitalTime = source.getOption(IP1Constants.OPTION_ALARMTIME);
        optHourFomat = source.getOption(IP1Constants.OPTION_HOURSYS);
        IDynamicItem itemTime = (IDynamicItem) optAlarmInitalTime.getItem(IP1Constants.ITEM_ALARMVALUE);
        // The input is expected as hour:minute, so "14:30" gives stime[0] = "14".
        String[] stime = itemTime.getInput().split(":");
        return changeByHourSys(stime[0]);
    }

    // converts a 24-hour value into the 12-hour register encoding (PM hours offset into the 2x range)
    private String changeByHourSys(String hour) {
        // Selection and item are compared by reference, so this branch runs only when the selected
        // item is the very ITEM_12HOUR instance held by the option.
        if (optHourFomat.getSelection() == optHourFomat.getItem(IP1Constants.ITEM_12HOUR)) {
            // Non-numeric hour text, including an empty field, makes Integer.parseInt throw
            // NumberFormatException. Hours outside 0..23 match no branch and are returned
            // unchanged.
            int inthour = Integer.parseInt(hour);
            if (inthour >= 1 && inthour <= 11) {
                // Morning hours are only zero-padded: 9 becomes "09".
                hour = String.format(Locale.ENGLISH, "%02d", inthour);
            } else if (inthour >= 13 && inthour <= 23) {
                // Afternoon hours gain 8: 13 becomes "21" and 23 becomes "31". Midnight and noon
                // are handled by the two fixed branches below.
                hour = String.format(Locale.ENGLISH, "%02d", inthour + 1 + 7);
            } else if (inthour == 0) {
                hour = "12";
            } else if (inthour == 12) {
                hour = "32";
            }
        }
        return hour;
    }

}
