/*
 * Gathers the string keys shared by the RTC code generator for the rx71m binding: option ids,
 * option values, input socket names, tag names and message texts. It also has four static helpers.
 * Two of them change how options are shown on an AllocatableOptionSource, one by hiding through an
 * adapter and one by setting a mask flag, and both skip any id that finds no option. The other two
 * make a one-shot ServiceReader lookup keyed by the project and return the platform pin count or
 * the pin information entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class RTC2Constants
{
    /**
     * Private, so the class only holds constants and static helpers and is never instantiated.
     */
    private RTC2Constants(){}
    
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rtc";
    
    /**
     * Ids are built by appending suffixes, so BINDID2 becomes
     * "com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.rx71m". Renaming PLUGINID changes
     * every id derived from it.
     */
    public static final String IP2RTC = PLUGINID + ".ip2";
    
    public final static String BINDID2 = IP2RTC + ".rx71m";
    
    public final static String ERRORPATH = "resource/icons/icon_error.png";
    
    /**
     * Hex prefix; the cycle calculators in this package return bare hex digits without it.
     */
    public final static String PREFIX0X = "0x";
    
    /**
     * Unlike the literal keys below, these five values come from Messages, so their text is set
     * there rather than here.
     */
    public static final String LEVEL       = Messages.RTCLevel;    
    
    public static final String ERRNORNUMBER     = Messages.RTCErrNotNumberStr;
    public static final String ERRNOTINT        = Messages.RTCErrNotIntStr;
    public static final String ERROUTOFRANGE    = Messages.RTCErrOutOfRange;
    public static final String ERRINTUPTVALUERANGE = Messages.RTCInputValueRange;
    
    /**
     * The values below are lookup keys, and calls such as getOption and getInputSocket match them
     * as strings, so changing a value changes which option or socket is found.
     */
    public static final String CALENDAR = "calendar";    
    public static final String BINARY   = "binary";    
    public static final String HOURMODE = "hourmode"; 
    
    /**
     * The constant name and its value differ here; code uses the name, while the option source
     * only ever sees the value "realtimeinittimevalue".
     */
    public static final String REALTIMEINITDATEVALUE        = "realtimeinitdatevalue";
    public static final String REALTIMEINITTIMEINITVALUE    = "realtimeinittimevalue";
    public static final String ENABLEREALTIMEINITVALUE      = "enablerealtimeinitvalue";
    
    public static final String ENABLERTCOUT = "enablertcout";
    
    public static final String CLOCKFREQUENCY = "clockfrequency";
    /**
     * Same strings as ITEMCHECK and ITEMUNCHECK, so each pair compares equal with equals and
     * either one may be used.
     */
    public static final String CHECK = "check";
    public static final String UNCHECK = "uncheck";
    public static final String DYNAMIC = "dynamic";
    
    public static final String HOURMODE24 = "24hourmode";
    public static final String HOURMODE12 = "12hourmode";
    
    /**
     * Capture pins 0 to 2 each have the same four keys, which differ only in the trailing digit.
     */
    public static final String ENABLECAPTUREPIN0   = "enablecapturepin0";
    public static final String EDGESELECTION0      = "edgeselection0";
    public static final String ENABLENOISEFILTER0  = "enablenoisefilter0";
    public static final String NOISEFITLERSOURCE0  = "noisefitlersource0";
       
    public static final String ENABLECAPTUREPIN1   = "enablecapturepin1";
    public static final String EDGESELECTION1      = "edgeselection1";
    public static final String ENABLENOISEFILTER1  = "enablenoisefilter1";
    public static final String NOISEFITLERSOURCE1  = "noisefitlersource1";
       
    public static final String ENABLECAPTUREPIN2   = "enablecapturepin2";
    public static final String EDGESELECTION2      = "edgeselection2";
    public static final String ENABLENOISEFILTER2  = "enablenoisefilter2";
    public static final String NOISEFITLERSOURCE2  = "noisefitlersource2";
    
    public static final String COUNTSOURCE  = "countsource" ;
    /**
     * Evaluates to "countsource32".
     */
    public static final String COUNTSOURCE32  = COUNTSOURCE + "32" ;
    public static final String  RAISINGEDGE = "raisingedge";
    public static final String  FALLEDGE ="falledge";
    public static final String  BOTHEDGE = "bothedge";
    
    /**
     * Each enable key from year through second has a matching value key below; AMPMVALUE has no
     * enable key.
     */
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
    
    public static final String MONDAY="monday";
    public static final String TUESDAY="tuesday";
    public static final String WEDNESDAY="wednesday";
    public static final String THURSDAY="thursday";    
    public static final String FRIDAY="friday";
    public static final String SATURDAY="saturday";
    public static final String SUNDAY="sunday";
    
    public static final String ALARMVALUE = "alarmValue";
    public static final String ALARMENABLEVALUE = "alarmEnableValue";
    public static final String ALMPRIORITY = "almPriority";
    
    public static final String ENABLEAUTOADJUSTMENT  = "enableAutoadjustment";
    public static final String ADJUSTMENTFREQUENCY   = "adjustmentfrequency";
    public static final String MINITE1  = "1minite";    
    
    public static final String SECOND10  = "10second"; 
    public static final String SECOND8  = "8second"; 
    public static final String SECOND32  = "32second"; 
    public static final String ENABLECUP = "enableCUP";    
    public static final String CUPPRIORITY = "cupPriority"; 
    public static final String ADJUSTMENTDIRECTION = "adjustmentdirection";
    public static final String ADJUSTMENTMUMBER = "adjustmentnum";
    
    public static final String ENABLEPRD = "enablePRD";
    public static final String PRDPRIORITY = "prdPriority";
    public static final String PRDINTERVAL = "prdInterval";    
    
    /**
     * The cycle calculators use ICLK, CACMCLK and CACSCLK as input socket ids and cast what they
     * read to Double, in Hz.
     */
    public static final String  PCLKB   = "pclkb";
    public static final String  CACMCLK     = "cacmclk";
    public static final String  CACSCLK = "cacsclk";
    public static final String  RTCCLK  = "rtcclk";
    public static final String  EMPTY   = "empty";
    public static final String  ICLK        = "iclk";
    /**
     * Uppercase macro-style names, unlike the lowercase option ids above.
     */
    public static final String  SOSCWAITTIME    = "BSP_CFG_SOSC_WAIT_TIME";
    public static final String  ICLKDIVIDER = "BSP_CFG_ICK_DIV";
    public static final String  RTCIC2 = "RTCIC2";
    public static final String  CLOCKSOURCESELECTION = "clockSourceSelection";
    
    public static final String MAINCLOCK   = "mainclock";
    public static final String SUBCLOCK    = "subclock";
    public static final String NOCLOCK     = "noclock";
    public static final String CLOCKSOURCE = "clockSource";
    
    public static final String ENABLEFORCEDOSCILLATION = "enableForcedOscillation";
    public static final String SUBDRIVECAPACITY          = "subdrivecapacity";
    public static final String COUNTMODE                          = "countmode";
    public static final String ITEMCHECK   = "check";
    public static final String ITEMUNCHECK = "uncheck";
    
    /**
     * Tag names, capitalised unlike the matching option ids almPriority, cupPriority and
     * prdPriority.
     */
    public static final String TAG_ALMPRI   = "AlmPriority";
    public static final String TAG_CUPPRI   = "CupPriority";
    public static final String TAG_PRDPRI   = "PrdPriority";
    
    public static final String TAG_WAITCOUNT = "RTC_WAIT_COUNT_CYCLE";
    

    /**
     * Hides each option it finds by registering a single OptionRelocateProperty, flagged as
     * hidden, under the OptionRelocateProperty class. Every option in one call shares that one
     * instance, so a later change to it reaches all of them. Ids with no option are skipped
     * without notice, and an empty id list does nothing.
     */
    public static void hideOption(AllocatableOptionSource optionSource, String... optionIds)
    {
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        for(String optId: optionIds)
        {
            Option option = optionSource.getOption(optId);
            if(null != option)
            {
                option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
            }
        }
    }

    /**
     * Sets the masked flag on each option found, skipping ids that give null. It looks ids up with
     * getAnyOption, while hideOption uses getOption, so the two may reach different options for
     * the same id.
     */
    public static void maskOptions(AllocatableOptionSource optionSource,String... optionIds)
    {
        for(String optId: optionIds)
        {
            Option opt = optionSource.getAnyOption(optId);
            if(null != opt)
            {
                opt.setMasked(true);
            }
        }
    }
    
    /**
     * Reads the project's platform through a one-shot ServiceReader over IPlatformService and
     * returns its pin count. project is final so the anonymous subclass can capture it.
     */
    public static int getPinCount(final ISMCProject project)
    {

        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
        {

            @Override
            protected IPlatform operation(IPlatformService service)
            {
                // Goes from the service to the project's entry and then to its platform in one
                // chain, so the service must already hold an entry for the project.
                return service.getServiceEntry(project).getPlatform();
            }
        };
        // The platform returned by run is used at once, so a platform must exist for the project.
        IPlatform platform = getPlatform.run();
        return platform.getPinCount();
    }
    
    /**
     * Returns the project's pin information entry from IPinInformationService, using the same
     * ServiceReader pattern as getPinCount. Unlike getPinCount it makes no further call on the
     * result, so callers get it exactly as run returns it.
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project)
    {
        
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class)
        {

            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service)
            {
                return service.getServiceEntry(project);
            }
        };
        
        return getPinInfoService.run();
    }
    

}
