/*
 * Holds the string ids of the LCD settings' options, items and input sockets, which the
 * calculators in this package use to look up peers and compare selections. It also has two static
 * helpers that fetch project data through ServiceReader. Option ids (OPT...) name peer options,
 * item ids (ITEM...) are compared with a selection's id, and INPUT... ids name input sockets. Some
 * ids have a shape that the calculators parse. The divider ids are "Div" followed by the divisor,
 * and each bias id starts with the digit the frame calculator divides by.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * @ClassName: IP1Constants
 * @Description: Declaring class for Constants id.
 */
public class IP1Constants {

    public static final String      PLUGINID              = "com.velrator.smc.tools.swcomponent.codegenerator.lcd";

    public static final String      ERRORPATH             = "resource/icons/icon_error.png";

    public static final String      IP1LCD                = "com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1";

    public static final String      IP2LCD                = "com.velrator.smc.swc.cg.rx.lcd.ip2";

    public static final String      IP1LCDRX113BINDINGID  = "com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.RX113";

    public static final String      IP2LCDRX23EBBINDINGID = "com.velrator.smc.swc.cg.rx.lcd.ip2.RX23EB";


    /**
     * Number of segment options the SEG tag calculator checks. Their ids, SEG00 through SEG39, are
     * built from this count with two-digit zero padding.
     */
    public static final Integer     SEGSNUM               = 40;

    /**
     * Constants of [Main] elements in Setting .
     */
    // WaveForm
    public static final String      OPTWAVEFORM           = "WaveForm";
    /**
     * Item ids are compared with the id of an option's selection, so they must match the setting
     * ids exactly, including case.
     */
    public static final String      ITEMWAVEFORMA         = "WaveA";
    public static final String      ITEMWAVEFORMB         = "WaveB";

    public static final String      OPTVOLGEN             = "VolGenerator";
    public static final String      ITEMEXTRES            = "ExtResistance";
    /**
     * While this item is active on the VolGenerator option, LCDCLKValueCalculator checks the
     * divided LCD clock against its 32 to 512 bounds. With any other item no range check is made.
     */
    public static final String      ITEMINTVOL            = "IntVoltage";
    public static final String      ITEMCAPSPLIT          = "CapacitorSplit";

    // DisplayMode
    public static final String      OPTDISPMODE           = "DisplayMode";
    public static final String      ITEMSTATIC            = "Static";
    /**
     * When this DisplayMode item is active, LCDFrameCLKValueCalculator also divides the clock by
     * the slice count taken from the SlicesBias selection.
     */
    public static final String      ITEMSLICESNUM         = "TimeSlicesNum";

    // CtrolBias
    public static final String      OPTSLICESNUM          = "SlicesBias";
    /**
     * The leading digit of each bias id is the divisor used in
     * LCDFrameCLKValueCalculator.calculateFrameFrequency. For example, "4OneThird" divides by 4
     * and "8OneFourth" by 8.
     */
    public static final String      ITEMFOURONETHIRD      = "4OneThird";
    public static final String      ITEMTHREEONETHIRD     = "3OneThird";
    public static final String      ITEMTWOONESECOND      = "2OneSecond";
    public static final String      ITEMTHREEONESECOND    = "3OneSecond";
    public static final String      ITEMEIGHTONEFORTH     = "8OneFourth";

    // DataArea
    public static final String      OPTDATAAREA           = "DataArea";
    public static final String      ITEMAPATTERN          = "APattern";
    public static final String      ITEMBPATTERN          = "BPattern";
    public static final String      ITEMBLINKMODE         = "BlinkMode";

    // VLCDxVoltage
    public static final String      OPTVLCD               = "VLCD";
    /**
     * LCDVoltageCalculator matches these ids against its own item's option id to choose which
     * fraction of the VLCD reference voltage to show. It parses the VLCD selection's name as a
     * decimal number.
     */
    public static final String      OPTVLCDVL3            = "VL3Voltage";
    public static final String      OPTVLCDVL2            = "VL2Voltage";
    public static final String      OPTVLCDVL1            = "VL1Voltage";

    // ClockDivider
    public static final String      OPTLCDCLKDIV          = "LcdClockDiv";
    public static final String      OPTCLKFREQ            = "ClockFreq";
    public static final String      ITEMCLKFREQ           = "ClkFreqValue";
    /**
     * Both clock calculators cast this socket's value to Double and divide it by the selected
     * divider. A value of exactly 0 is treated as the clock not running.
     */
    public static final String      INPUTSOCKETLCDCLK     = "LCDClock";  // LCDCLK
    /**
     * Divider ids are parsed by skipping the three-character "Div" prefix and reading up to an
     * optional '_', so "Div128" yields 128. A new id must keep this shape, or Integer.parseInt
     * throws.
     */
    public static final String      ITEMCLKDIV16          = "Div16";
    public static final String      ITEMCLKDIV32          = "Div32";
    public static final String      ITEMCLKDIV64          = "Div64";
    public static final String      ITEMCLKDIV128         = "Div128";
    public static final String      ITEMCLKDIV256         = "Div256";
    public static final String      ITEMCLKDIV512         = "Div512";
    public static final String      ITEMCLKDIV1024        = "Div1024";
    public static final String      ITEMCLKDIV2048        = "Div2048";
    public static final String      ITEMCLKDIV4096        = "Div4096";
    public static final String      ITEMCLKDIV8192        = "Div8192";
    public static final String      ITEMCLKDIV16384       = "Div16384";
    public static final String      ITEMCLKDIV32768       = "Div32768";
    public static final String      ITEMCLKDIV65536       = "Div65536";
    public static final String      ITEMCLKDIV131072      = "Div131072";
    public static final String      ITEMCLKDIV262144      = "Div262144";
    public static final String      ITEMCLKDIV524288      = "Div524288";

    //ClockSource
    public static final String      OPTLCDCLKSRC          = "LcdClockSrc";
    public static final String      ITEMCLKLOCO           = "LOCOClk";
    public static final String      ITEMCLKHOCO           = "HOCOClk";
    public static final String      ITEMCLKMAIN           = "MainClk";
    public static final String      ITEMCLKSUB            = "SubClk";
    public static final String      ITEMCLKIWDT           = "IWDTClk";

    //ClockFrequency and Mclock
    public static final String      INPUTCLKSRC           = "ClockSrc";
    /**
     * These clock source ids are numeric strings, so they compare as text, not as numbers.
     */
    public static final String      INPUTLOCO             = "0";
    public static final String      INPUTMAIN             = "2";
    public static final String      INPUTSUB              = "3";
    public static final String      INPUTHOCO             = "1";
    public static final String      INPUTIWDT             = "4";

    // FrameFrequency
    public static final String      OPTFRAMEFREQ          = "FrameFreq";

    //Enable and Disable
    public static final String      ITEMENABLE            = "Enable";
    public static final String      ITEMDISABLE           = "Disable";

    //I Clock
    public static final String      INPUTICLK             = "IClock";
    /**
     * VCCTagValCalculator reads this socket's value as a String and parses it as an int. It yields
     * "0" above 3800 and "1" otherwise.
     */
    public static final String      INPUTSOCKETVCC        = "VCCVoltage";

    /**
     * Making the Constant class non instantiable.
     */
    private IP1Constants() {
        // Throwing here, rather than only making the constructor private, also stops instantiation
        // through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * get the Integer of the pin counts of current MCU
     *
     * @param project
     * @return pin count
     */
    public static Integer getPinCounts(ISMCProject project) {
        // The anonymous ServiceReader does the lookup in operation for IPlatformService, and run
        // returns that result.
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
                IPlatformService.class) {
            @Override
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service
                        .getServiceEntry(project);
                // Assumes the service has an entry and a platform for the project. If either is
                // null, a NullPointerException is thrown here.
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }

    /**
     * get the Pin Information Service Entry
     *
     * @param project
     * @return pin information service entry
     */
    public static IPinInformationServiceEntry getPinInfoEntry(
            final ISMCProject project) {
        // Same pattern as getPinCounts, but it returns the project's pin information entry without
        // looking further into it.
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
}
