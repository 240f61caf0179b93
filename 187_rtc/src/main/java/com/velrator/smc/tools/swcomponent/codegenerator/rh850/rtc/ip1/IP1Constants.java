/*
 * Holds the string ids that the RTC generator uses to look up options, their selectable items and
 * the clock input socket in the allocatable's option source. The calculators and the condition in
 * this package pass these strings to getOption, getItem and getInputSocket. The lookups match
 * these exact strings, so each value must equal the id the option source defines. Names beginning
 * with OPTION_ identify options and names beginning with ITEM_ identify items. INPUTSOCKET_RTCCLK
 * names the socket whose value OptMode32768Condition compares with 32768.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

public final class IP1Constants {

    /**
     * Holds the same literal that AbstractRTC.getSettingId returns.
     */
    public static final String IP1RTC = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1";

    // the Constants for option id
    public static final String OPTION_HOURSYS = "Hourformat";
    /**
     * These are the items of OPTION_HOURSYS. AlarmHourTagCalculator re-encodes the alarm hour only
     * when the selected item is the ITEM_12HOUR item.
     */
    public static final String ITEM_12HOUR = "12hour";
    public static final String ITEM_24HOUR = "24hour";

    /**
     * OPTION_ERRORCORRECTSEL is read by OptMode32768Condition. It checks whether the selected item
     * is ITEM_ENABLE and registers the option as a condition trigger.
     */
    public static final String OPTION_RTCINITSEL = "RTCInitSelect";
    public static final String OPTION_ALARMINITSEL = "AlarmInitSelect";
    public static final String OPTION_ERRORCORRECTSEL = "ErrorCorrectionSelection";
    public static final String OPTION_OUTPUT1HZSEL = "Output1Hz";
    public static final String OPTION_ALARMINTSEL = "AlarmINTSelection";
    /**
     * Each weekday of the alarm has its own option id, from Sunday through Saturday.
     */
    public static final String OPTION_ALARMSUNDAY = "AlarmSunday";
    public static final String OPTION_ALARMMONDAY = "AlarmMonday";
    public static final String OPTION_ALARMTUESDAY = "AlarmTuesday";
    public static final String OPTION_ALARMWEDNESDAY = "AlarmWednesday";
    public static final String OPTION_ALARMTHURSDAY = "AlarmThursday";
    public static final String OPTION_ALARMFRIDAY = "AlarmFriday";
    public static final String OPTION_ALARMSATURDAY = "AlarmSaturday";
    public static final String OPTION_1SINTSEL = "1sINTSelection";
    public static final String OPTION_FIXINTSEL = "FixINTSelection";

    /**
     * These item ids are shared by every option whose item is looked up with them.
     * OptMode32768Condition compares selections against ITEM_ENABLE.
     */
    public static final String ITEM_ENABLE = "Enable";
    public static final String ITEM_DISABLE = "Disable";

    /**
     * These are the priority options for the 1-second, alarm and fixed-cycle interrupts, and the
     * items below are their levels.
     */
    public static final String OPTION_1SINTPRIORITY = "1SINTPriority";
    public static final String OPTION_ALARMINTPRIORITY = "AlarmINTPriority";
    public static final String OPTION_FIXINTPRIORITY = "FixINTPriority";
    /**
     * There are sixteen levels, Level0 to Level15. The two ends are named by rank, not by number:
     * ITEM_LEVELHIGH holds "Level0" and ITEM_LEVELLOW holds "Level15". Any search for the level
     * strings must include these two names.
     */
    public static final String ITEM_LEVELHIGH = "Level0";
    public static final String ITEM_LEVEL1 = "Level1";
    public static final String ITEM_LEVEL2 = "Level2";
    public static final String ITEM_LEVEL3 = "Level3";
    public static final String ITEM_LEVEL4 = "Level4";
    public static final String ITEM_LEVEL5 = "Level5";
    public static final String ITEM_LEVEL6 = "Level6";
    public static final String ITEM_LEVEL7 = "Level7";
    public static final String ITEM_LEVEL8 = "Level8";
    public static final String ITEM_LEVEL9 = "Level9";
    public static final String ITEM_LEVEL10 = "Level10";
    public static final String ITEM_LEVEL11 = "Level11";
    public static final String ITEM_LEVEL12 = "Level12";
    public static final String ITEM_LEVEL13 = "Level13";
    public static final String ITEM_LEVEL14 = "Level14";
    public static final String ITEM_LEVELLOW = "Level15";

    /**
     * The initial date and the initial time of the clock are separate options, each with a single
     * item id.
     */
    public static final String OPTION_RTCINITDATE = "ClockInitDate";
    public static final String ITEM_DATE = "Date";
    public static final String OPTION_RTCINITTIME = "ClockInitTime";
    public static final String ITEM_TIME = "Time";

    /**
     * These are the items of the ErrorFrequency option, with one choice for three times and one
     * for a single time.
     */
    public static final String OPTION_ERRORFREQ = "ErrorFrequency";
    public static final String ITEM_3TIMES = "ErrorFrequency3times";
    public static final String ITEM_1TIME = "ErrorFrequency1time";

    /**
     * These are the items of the ErrorDirect option, for increase and decrease.
     */
    public static final String OPTION_ERRORDIR = "ErrorDirect";
    public static final String ITEM_INCREASE = "ErrorDirectIncrease";
    public static final String ITEM_DECREASE = "ErrorDirectDecrease";

    /**
     * This option has 63 item ids that follow plain numbering, Value1 to Value63.
     * ErrorCorrectValueTagCalculator ignores which id is selected and formats the selected item's
     * getValue() in hexadecimal.
     */
    public static final String OPTION_ERRORVALUE = "ErrorCorrectValue";
    public static final String ITEM_VALUE1 = "Value1";
    public static final String ITEM_VALUE2 = "Value2";
    public static final String ITEM_VALUE3 = "Value3";
    public static final String ITEM_VALUE4 = "Value4";
    public static final String ITEM_VALUE5 = "Value5";
    public static final String ITEM_VALUE6 = "Value6";
    public static final String ITEM_VALUE7 = "Value7";
    public static final String ITEM_VALUE8 = "Value8";
    public static final String ITEM_VALUE9 = "Value9";
    public static final String ITEM_VALUE10 = "Value10";
    public static final String ITEM_VALUE11 = "Value11";
    public static final String ITEM_VALUE12 = "Value12";
    public static final String ITEM_VALUE13 = "Value13";
    public static final String ITEM_VALUE14 = "Value14";
    public static final String ITEM_VALUE15 = "Value15";
    public static final String ITEM_VALUE16 = "Value16";
    public static final String ITEM_VALUE17 = "Value17";
    public static final String ITEM_VALUE18 = "Value18";
    public static final String ITEM_VALUE19 = "Value19";
    public static final String ITEM_VALUE20 = "Value20";
    public static final String ITEM_VALUE21 = "Value21";
    public static final String ITEM_VALUE22 = "Value22";
    public static final String ITEM_VALUE23 = "Value23";
    public static final String ITEM_VALUE24 = "Value24";
    public static final String ITEM_VALUE25 = "Value25";
    public static final String ITEM_VALUE26 = "Value26";
    public static final String ITEM_VALUE27 = "Value27";
    public static final String ITEM_VALUE28 = "Value28";
    public static final String ITEM_VALUE29 = "Value29";
    public static final String ITEM_VALUE30 = "Value30";
    public static final String ITEM_VALUE31 = "Value31";
    public static final String ITEM_VALUE32 = "Value32";
    public static final String ITEM_VALUE33 = "Value33";
    public static final String ITEM_VALUE34 = "Value34";
    public static final String ITEM_VALUE35 = "Value35";
    public static final String ITEM_VALUE36 = "Value36";
    public static final String ITEM_VALUE37 = "Value37";
    public static final String ITEM_VALUE38 = "Value38";
    public static final String ITEM_VALUE39 = "Value39";
    public static final String ITEM_VALUE40 = "Value40";
    public static final String ITEM_VALUE41 = "Value41";
    public static final String ITEM_VALUE42 = "Value42";
    public static final String ITEM_VALUE43 = "Value43";
    public static final String ITEM_VALUE44 = "Value44";
    public static final String ITEM_VALUE45 = "Value45";
    public static final String ITEM_VALUE46 = "Value46";
    public static final String ITEM_VALUE47 = "Value47";
    public static final String ITEM_VALUE48 = "Value48";
    public static final String ITEM_VALUE49 = "Value49";
    public static final String ITEM_VALUE50 = "Value50";
    public static final String ITEM_VALUE51 = "Value51";
    public static final String ITEM_VALUE52 = "Value52";
    public static final String ITEM_VALUE53 = "Value53";
    public static final String ITEM_VALUE54 = "Value54";
    public static final String ITEM_VALUE55 = "Value55";
    public static final String ITEM_VALUE56 = "Value56";
    public static final String ITEM_VALUE57 = "Value57";
    public static final String ITEM_VALUE58 = "Value58";
    public static final String ITEM_VALUE59 = "Value59";
    public static final String ITEM_VALUE60 = "Value60";
    public static final String ITEM_VALUE61 = "Value61";
    public static final String ITEM_VALUE62 = "Value62";
    public static final String ITEM_VALUE63 = "Value63";

    /**
     * The alarm time lives in a dynamic item whose input text is split at ':' into hour and minute
     * by AlarmHourTagCalculator and AlarmMinuteTagCalculator.
     */
    public static final String OPTION_ALARMTIME = "AlarmTime";
    public static final String ITEM_ALARMVALUE = "AlarmTimeValue";

    /**
     * These are the cycle choices of the fixed-interval interrupt, from every 0.25 s up to every
     * month.
     */
    public static final String OPTION_FIXINTCYCLESEL = "FixINTCycle";
    public static final String ITEM_025S = "Each025S";
    public static final String ITEM_05S = "Each05S";
    public static final String ITEM_S = "EachS";
    public static final String ITEM_MINUTE = "EachMinute";
    public static final String ITEM_HOUR = "EachHour";
    public static final String ITEM_DAY = "EachDay";
    public static final String ITEM_MONTH = "EachMonth";

    // the Strings for input socket mark
    public static final String INPUTSOCKET_RTCCLK = "RTCATCKI";

    /**
     * Throwing here also stops creation through reflection, so the class is only ever used through
     * its static fields.
     */
    private IP1Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
