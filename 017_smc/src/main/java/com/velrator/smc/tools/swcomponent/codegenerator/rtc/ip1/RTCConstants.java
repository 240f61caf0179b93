/*
 * Central store of the string ids and values that the RTC code generator compares against option
 * ids and selection ids, together with localized error texts and three static helpers. hideOption
 * marks options as hidden by attaching one shared relocate property to them. getPinInfoEntry
 * fetches the project's pin-information entry through a service reader, and hasSubclock uses that
 * entry to test for an "XCIN" pin function. The class is final with a private constructor, so it
 * is used only through its static members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.utility.ServiceReader;

@SuppressWarnings("nls")
public final class RTCConstants {
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rtc";

    /**
     * AbstractRTC.getSettingId returns this value.
     */
    public static final String IP2RTC = "com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2";

    public static final String BINDID2 = "com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.rx71m";

    public static final String ERRORPATH = "resource/icons/icon_error.png";

    public static final String PREFIX0X = "0x";

    public static final String MAINCLOCK = "mainclock";

    public static final String SUBCLOCK = "subclock";

    public static final String NOCLOCK = "noclock";

    public static final String CLOCKSOURCE = "clockSource";

    public static final String ENABLEFORCEDOSCILLATION = "enableForcedOscillation";

    public static final String SUBDRIVECAPACITY = "subdrivecapacity";

    /**
     * AbstractRTC searches the filter options for this id, and it writes the current mode into the
     * option that has this id.
     */
    public static final String COUNTMODE = "countmode";

    /**
     * SimpleCheckBoxCondition compares the monitored option's selection id with this value. It has
     * the same text as CHECK, just as ITEMUNCHECK has the same text as UNCHECK.
     */
    public static final String ITEMCHECK = "check";

    public static final String ITEMUNCHECK = "uncheck";

    /**
     * The private constructor, together with the final class, means no instance is ever created.
     */
    private RTCConstants() {
    }

    /**
     * The next five values come from Messages when the class is initialized rather than from
     * literals, so they carry whatever text Messages holds at that moment.
     */
    public static final String LEVEL = Messages.RTCLevel;

    public static final String ERRNORNUMBER = Messages.RTCErrNotNumberStr;

    public static final String ERRNOTINT = Messages.RTCErrNotIntStr;

    public static final String ERROUTOFRANGE = Messages.RTCErrOutOfRange;

    public static final String ERRINTUPTVALUERANGE = Messages.RTCInputValueRange;

    /**
     * Default mode of AbstractRTC; any selection id other than this one takes its non-calendar
     * branch, not only BINARY.
     */
    public static final String CALENDAR = "calendar";

    public static final String BINARY = "binary";

    public static final String HOURMODE = "hourmode";

    public static final String REALTIMEINITDATEVALUE = "realtimeinitdatevalue";

    public static final String REALTIMEINITTIMEINITVALUE = "realtimeinittimevalue";

    public static final String ENABLEREALTIMEINITVALUE = "enablerealtimeinitvalue";

    public static final String ENABLERTCOUT = "enablertcout";

    public static final String CLOCKFREQUENCY = "clockfrequency";

    public static final String CHECK = "check";

    public static final String UNCHECK = "uncheck";

    public static final String HOURMODE24 = "24hourmode";

    public static final String HOURMODE12 = "12hourmode";

    public static final String ENABLECAPTUREPIN0 = "enablecapturepin0";

    public static final String EDGESELECTION0 = "edgeselection0";

    public static final String ENABLENOISEFILTER0 = "enablenoisefilter0";

    public static final String NOISEFITLERSOURCE0 = "noisefitlersource0";

    public static final String ENABLECAPTUREPIN1 = "enablecapturepin1";

    public static final String EDGESELECTION1 = "edgeselection1";

    public static final String ENABLENOISEFILTER1 = "enablenoisefilter1";

    public static final String NOISEFITLERSOURCE1 = "noisefitlersource1";

    public static final String ENABLECAPTUREPIN2 = "enablecapturepin2";

    public static final String EDGESELECTION2 = "edgeselection2";

    public static final String ENABLENOISEFILTER2 = "enablenoisefilter2";

    public static final String NOISEFITLERSOURCE2 = "noisefitlersource2";

    public static final String COUNTSOURCE = "countsource";

    public static final String COUNTSOURCE32 = "countsource32";

    public static final String RAISINGEDGE = "raisingedge";

    public static final String FALLEDGE = "falledge";

    public static final String BOTHEDGE = "bothedge";

    public static final String ENABLEALM = "enableALM";

    public static final String ENABLEYEAR = "enableYear";

    public static final String ENABLEMONTH = "enableMonth";

    public static final String ENABLEDATE = "enableDate";

    public static final String ENABLEDAYOFWEEK = "enableDayofweek";

    public static final String ENABLEHOUR = "enableHour";

    public static final String ENABLEMINUTE = "enableMinute";

    public static final String ENABLESECOND = "enableSecond";

    public static final String YEARVALUE = "yearValue";

    public static final String MONTHVALUE = "monthValue";

    public static final String DATEVALUE = "dateValue";

    public static final String DAYOFWEEKVALUE = "dayofweekValue";

    public static final String HOURVALUE = "hourValue";

    public static final String MINUTEVALUE = "minuteValue";

    public static final String SECONDVALUE = "secondValue";

    public static final String AMPMVALUE = "ampmValue";

    public static final String MONDAY = "monday";

    public static final String TUESDAY = "tuesday";

    public static final String WEDNESDAY = "wednesday";

    public static final String THURSDAY = "thursday";

    public static final String FRIDAY = "friday";

    public static final String SATURDAY = "saturday";

    public static final String SUNDAY = "sunday";

    public static final String ALARMVALUE = "alarmValue";

    public static final String ALARMENABLEVALUE = "alarmEnableValue";

    public static final String ALMPRIORITY = "almPriority";

    public static final String ENABLEAUTOADJUSTMENT = "enableAutoadjustment";

    public static final String ADJUSTMENTFREQUENCY = "adjustmentfrequency";

    public static final String MINITE1 = "1minite";

    public static final String SECOND10 = "10second";

    public static final String SECOND8 = "8second";

    public static final String SECOND32 = "32second";

    public static final String ENABLECUP = "enableCUP";

    public static final String CUPPRIORITY = "cupPriority";

    public static final String ADJUSTMENTDIRECTION = "adjustmentdirection";

    public static final String ADJUSTMENTMUMBER = "adjustmentnum";

    public static final String ENABLEPRD = "enablePRD";

    public static final String PRDPRIORITY = "prdPriority";

    public static final String PRDINTERVAL = "prdInterval";

    public static final String PCLKB = "pclkb";

    public static final String CACMCLK = "cacmclk";

    public static final String CACSCLK = "cacsclk";

    public static final String RTCCLK = "rtcclk";

    public static final String EMPTY = "empty";

    public static final String ICLK = "iclk";

    public static final String SOSCWAITTIME = "BSP_CFG_SOSC_WAIT_TIME";

    public static final String ICLKDIVIDER = "BSP_CFG_ICK_DIV";

    public static final String RTCIC2 = "RTCIC2";

    public static final String CLOCKSOURCESELECTION = "clockSourceSelection";

    /**
     * Creates one OptionRelocateProperty marked hidden and registers that same instance as the
     * OptionRelocateProperty adapter of every listed option, so a later change to it would reach
     * all of them. An empty id list does nothing.
     */
    public static void hideOption(AllocatableOptionSource optionSource,
            final String... optionIds) {
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        for (String optId : optionIds) {
            Option option = optionSource.getOption(optId);
            // Ids that have no option in the source are skipped without error.
            if (null != option)
                option.registerAdapter(OptionRelocateProperty.class,
                        relocateProperty);
        }
    }

    /**
     * Wraps IPinInformationService in a service reader whose operation asks for the entry of the
     * given project; the reader's run result is returned unchanged.
     */
    public static IPinInformationServiceEntry getPinInfoEntry(
            final ISMCProject project) {
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(
                    IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        return getPinInfoService.run();
    }

    /**
     * Returns true exactly when the project's pin-information entry has a non-null function for
     * "XCIN". The entry is dereferenced directly, so a null entry from getPinInfoEntry ends in
     * NullPointerException.
     */
    public static boolean hasSubclock(final ISMCProject project) {

        IPinInformationServiceEntry pinInfoEntry = getPinInfoEntry(project);

        if (null != pinInfoEntry.getFun("XCIN")) {
            return true;
        }

        return false;

    }
}
