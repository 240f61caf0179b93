/*
 * Holds the string ids of options, items, input sockets and tags that the input period count
 * detection classes use to look up settings. It also holds numeric divisors, bounds and unit
 * factors. Lookups compare ids as exact strings against the option source, so each value must
 * equal the id in the setting model. This holds even where a constant's name differs from its
 * value, as with ITEM_PCLK0 being PCLK1 or ITEM_CMCORVALUE being CDRValue. The class holds only
 * static constants and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2;

/**
 * Some constants for input period count detection.
 *
 */
public final class IP2Constants {


    /**
     * Throwing here makes even reflective instantiation fail, not just ordinary construction.
     */
    private IP2Constants() {
        throw new IllegalAccessError("Utility class");
    }

    /** Setting id. */
    public static final String IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2";

    /** Prescaler option. */
    public static final String OPTION_PRESCALER = "Prescaler";

    /** PCLK1. */
    public static final String ITEM_PCLK0 = "PCLK1";

    /** PCLK2. */
    public static final String ITEM_PCLK1 = "PCLK2";

    /** PCLK4. */
    public static final String ITEM_PCLK2 = "PCLK4";

    /** PCLK8. */
    public static final String ITEM_PCLK3 = "PCLK8";

    /** PCLK16. */
    public static final String ITEM_PCLK4 = "PCLK16";

    /** PCLK32. */
    public static final String ITEM_PCLK5 = "PCLK32";

    /** PCLK64. */
    public static final String ITEM_PCLK6 = "PCLK64";

    /** PCLK128. */
    public static final String ITEM_PCLK7 = "PCLK128";

    /** PCLK256. */
    public static final String ITEM_PCLK8 = "PCLK256";

    /** PCLK512. */
    public static final String ITEM_PCLK9 = "PCLK512";

    /** PCLK1024. */
    public static final String ITEM_PCLK10 = "PCLK1024";

    /** PCLK2048. */
    public static final String ITEM_PCLK11 = "PCLK2048";

    /** PCLK4096. */
    public static final String ITEM_PCLK12 = "PCLK4096";

    /** PCLK8192. */
    public static final String ITEM_PCLK13 = "PCLK8192";

    /** PCLK16384. */
    public static final String ITEM_PCLK14 = "PCLK16384";

    /** PCLK32768. */
    public static final String ITEM_PCLK15 = "PCLK32768";

    /** Bauevalue option. */
    public static final String OPTION_BAUEVALUE = "Bauevalue";

    /** Bauevalue item. */
    public static final String ITEM_BAUEVALUE = "Bauevalue";

    /** IPERI1Bauevalue option. */
    public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";

    /** IPERI1Bauevalue item. */
    public static final String ITEM_IPERI1BAUEVALUE = "IPERI1Bauevalue";

    /** TAUJBauevalue option. */
    public static final String OPTION_TAUJBAUEVALUE = "TAUJBauevalue";

    /** TAUJBauevalue item. */
    public static final String ITEM_TAUJBAUEVALUE = "TAUJBauevalue";

    /** Noise filter option. */
    public static final String OPTION_ENABLE_NOISE_FILTER = "Noisefilter";

    /** Noise filter mode option. */
    public static final String OPTION_NOISEFILTERMODE = "noisefiltermode";

    /**
     * Like the documented item ids, this value must match the digital filter enable item id in the
     * setting model exactly, including its lowercase spelling.
     */
    public static final String ITEM_DIGITALFILTERENABLE = "digitalfilterenable";

    /** Sample number option. */
    public static final String OPTION_SAMPLE_NUM = "SampleNum";

    /** Sampling clock frequency option. */
    public static final String OPTION_SAMPLING_CLOCK_FREQUENCY = "SampleFrequency";

    /** IPERI2 clock input socket. */
    public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";

    /** IPERI1 clock input socket. */
    public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";

    /** TAUJ clock input socket. */
    public static final String INPUTSOCKET_TAUJCLOCK = "TAUJCountingClock";

    /** Taudselection option. */
    public static final String OPTION_TAUDINPUT = "Taudselection";

    /** TaudSelf item. */
    public static final String ITEM_TAUDSELF = "taudself";

    /** TaudOne item. */
    public static final String ITEM_TAUDONE = "taudone";

    /** TaudTwo item. */
    public static final String ITEM_TAUDTWO = "taudtwo";

    /** TaudThree item. */
    public static final String ITEM_TAUDTHREE = "taudthree";

    /** EdgeSelect option. */
    public static final String OPTION_EDGESELECT = "EdgeSelect";

    /** Falling item. */
    public static final String ITEM_FALLING = "Falling";
    /** Rising item. */
    public static final String ITEM_RISING = "Rising";
    /** Both item. */
    public static final String ITEM_BOTH = "Both";

    /** OverflowSelect option. */
    public static final String OPTION_OVERFLOWSELECT = "OverflowSelect";
    /** Auto item. */
    public static final String IREM_AUTO = "Auto";
    /** Manual item. */
    public static final String ITEM_MANUAL = "Manual";

    /** COUNT item. */
    public static final String ITEM_COUNT = "Count";

    /** COUNTMANUAL item. */
    public static final String ITEM_COUNTMANUA = "CountManua";

    /** Operation option. */
    public static final String OPTION_OPERATION = "Operation";
    /** CK0 item. */
    public static final String ITEM_CK0 = "CK0";
    /** CK1 item. */
    public static final String ITEM_CK1 = "CK1";
    /** CK2 item. */
    public static final String ITEM_CK2 = "CK2";
    /** CK3 item. */
    public static final String ITEM_CK3 = "CK3";

    /** TAUJTTINselection option. */
    public static final String OPTION_TAUJTTINSELE = "TAUJTTINselection";

    /** Port item. */
    public static final String ITEM_TAUJPORT = "taujport";

    /** RTC item. */
    public static final String ITEM_TAUJRTC = "taujrtc";

    /** OUT item. */
    public static final String ITEM_TAUJOUT = "taujout";

    /** IntervalValue option. */
    public static final String OPTION_INTERVALVALUE = "IntervalValue";

    /** IntervalValue item. */
    public static final String ITEM_INTERVALVALUE = "IntervalValue";

    /** IPERI1IntervalValue option. */
    public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";

    /** IPERI1IntervalValue item. */
    public static final String ITEM_IPERI1INTERVALVALUE = "IPERI1IntervalValue";

    /** TAUJIntervalValue option. */
    public static final String OPTION_TAUJINTERVALVALUE = "TAUJIntervalValue";

    /** TAUJIntervalValue item. */
    public static final String ITEM_TAUJINTERVALVALUE = "TAUJIntervalValue";

    /** IntervalUnit option. */
    public static final String OPTION_INTERVALUNIT = "IntervalUnit";
    /** ms item. */
    public static final String ITEM_MS = "ms";

    /** us item. */
    public static final String ITEM_US = "us";

    /** ns item. */
    public static final String ITRM_NS = "ns";

    /** IntEnable option. */
    public static final String OPTION_INTENABLE = "IntEnable";

    /** Enable item. */
    public static final String ITEM_ENABLE = "Enable";

    /** Disable item. */
    public static final String ITEM_DISABLE = "Disable";

    /** Replace input option. */
    public static final String OPTION_REPLACEINPUT = "Replaceinput";

    /** Generates option. */
    public static final String OPTION_GENERATES = "Generates";

    /** IntPriority option. */
    public static final String OPTION_INTPRIORITY = "IntPriority";
    /** Level0 item. */
    public static final String ITEM_INTLEVEL0 = "Level0";
    /** Level1 item. */
    public static final String ITEM_INTLEVEL1 = "Level1";
    /** Level2 item. */
    public static final String ITEM_INTLEVEL2 = "Level2";
    /** Level3 item. */
    public static final String ITEM_INTLEVEL3 = "Level3";
    /** Level4 item. */
    public static final String ITEM_INTLEVEL4 = "Level4";
    /** Level5 item. */
    public static final String ITEM_INTLEVEL5 = "Level5";
    /** Level6 item. */
    public static final String ITEM_INTLEVEL6 = "Level6";
    /** Level7 item. */
    public static final String ITEM_INTLEVEL7 = "Level7";
    /** Level8 item. */
    public static final String ITEM_INTLEVEL8 = "Level8";
    /** Level9 item. */
    public static final String ITEM_INTLEVEL9 = "Level9";
    /** Level10 item. */
    public static final String ITEM_INTLEVEL10 = "Level10";
    /** Level11 item. */
    public static final String ITEM_INTLEVEL11 = "Level11";
    /** Level12 item. */
    public static final String ITEM_INTLEVEL12 = "Level12";
    /** Level13 item. */
    public static final String ITEM_INTLEVEL13 = "Level13";
    /** Level14 item. */
    public static final String ITEM_INTLEVEL14 = "Level14";
    /** Level15 item. */
    public static final String ITEM_INTLEVEL15 = "Level15";

    /** Actual option. */
    public static final String OPTION_ACTUAL = "Actual";
    /** Actual item. */
    public static final String ITEM_ACTUAL = "Actual";

    /** IPERI1Actual option. */
    public static final String OPTION_IPERI1ACTUAL = "IPERI1Actual";
    /** IPERI1Actual item. */
    public static final String ITEM_IPERI1ACTUAL = "IPERI1Actual";

    /** TAUJActual option. */
    public static final String OPTION_TAUJACTUAL = "TAUJActual";
    /** TAUJActual item. */
    public static final String ITEM_TAUJACTUAL = "TAUJActual";

    /** Plugin id. */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm";

    /** TaudBaudValue item. */
    public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
    /** Channelnused tag. */
    public static final String TAGID_CHANNELNUSED = "Channelnused";

    /** TAUJBaudValue item. */
    public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";

    /** CMCorValue item. */
    public static final String ITEM_CMCORVALUE = "CDRValue";

    /** TAUDCMCorValue item. */
    public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";

    /** TAUJCMCorValue item. */
    public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";

    /** CMIBSource tag. */
    public static final String TAGID_CMIBSOURCE = "CMIBSource";

    /** Measurement option. */
    public static final String OPTION_MEASUREMENT = "MeasurementSelect";
    /** low item. */
    public static final String ITEM_LOW = "low";
    /** high item. */
    public static final String ITEM_HIGH = "high";

    /** DNFANUM10 item. */
    public static final String DNFANUM10 = "10";

    /** DNFANUM11 item. */
    public static final String DNFANUM11 = "11";

    /**
     * DEVIDENUMn equals 2 to the power n, from 1 up to 32768, and lines up with ITEM_PCLKn, whose
     * value carries the same number. For example, ITEM_PCLK3 is PCLK8 and DEVIDENUM3 is 8.
     */
    public static final int DEVIDENUM0 = 1;
    public static final int DEVIDENUM1 = 2;
    public static final int DEVIDENUM2 = 4;
    public static final int DEVIDENUM3 = 8;
    public static final int DEVIDENUM4 = 16;
    public static final int DEVIDENUM5 = 32;
    public static final int DEVIDENUM6 = 64;
    public static final int DEVIDENUM7 = 128;
    public static final int DEVIDENUM8 = 256;
    public static final int DEVIDENUM9 = 512;
    public static final int DEVIDENUM10 = 1024;
    public static final int DEVIDENUM11 = 2048;
    public static final int DEVIDENUM12 = 4096;
    public static final int DEVIDENUM13 = 8192;
    public static final int DEVIDENUM14 = 16384;
    /**
     * Largest divisor, 2 to the power 15, which pairs with ITEM_PCLK15, whose value is PCLK32768.
     */
    public static final int DEVIDENUM15 = 32768;

    /**
     * Passed to calculateIntInput as the upper bound by BandactualvalueCalculator. Because its
     * register value is the input minus one, an input equal to this bound would map to register
     * value 255.
     */
    public static final int NUMBERMAX255 = 256;
    /**
     * Lowest count passed to calculateIntInput by BandactualvalueCalculator. An input of 1 maps to
     * register value 0 there.
     */
    public static final int NUMBERMIN1 = 1;

    /**
     * MSNUM, USNUM and NSNUM are the numbers of milliseconds, microseconds and nanoseconds in one
     * second, that is 10^3, 10^6 and 10^9. They correspond to the ms, us and ns unit items.
     */
    public static final int MSNUM = 1000;
    public static final int USNUM = 1000000;
    /**
     * 1000000000 fits in an int, whose maximum is 2147483647, but NSNUM * 3 would wrap around in
     * int arithmetic.
     */
    public static final int NSNUM = 1000000000;
    public static final int MAXNUM0 = 0;
    public static final int MAXNUM3 = 3;
    public static final int MAXNUM6 = 6;

    /**
     * These ids and the ones that follow have no Javadoc. Each still has to match the setting
     * model id character for character, because lookups compare strings exactly.
     */
    public static final String ITEM_SAMPLING32 = "scs32";
    public static final String ITEM_SAMPLING64 = "scs64";
    public static final String ITEM_SAMPLING128 = "scs128";

    /**
     * When present, this option is masked as a whole by AbstractInputPeriodCountDetection while
     * its option source is built.
     */
    public static final String OPTION_INPUTSIGNAL = "inputSignal";
    public static final String ITEM_SELTAUDTIN = "selbyTAUDTIN";
    public static final String ITEM_SELPORT = "selByPort";
    public static final String ITEM_SELRSENT = "selByRSENT";
    public static final String ITEM_SELATU = "selByATU";
    public static final String ITEM_SELFCMP = "selByFCMP";

    /**
     * Also masked as a whole by AbstractInputPeriodCountDetection when present.
     */
    public static final String OPTION_INPUTSOURCE = "inputSource";
    public static final String ITEM_TAUD0I0SEL = "TAUD0I0sel";
    public static final String ITEM_TAUD0I1SEL = "TAUD0I1sel";
    public static final String ITEM_TAUD1I0SEL = "TAUD1I0sel";
    public static final String ITEM_TAUD1I1SEL = "TAUD1I1sel";
    /**
     * ITEM_PORTTAUD through ITEM_PORTRSENT0RX are the six items that
     * AbstractInputPeriodCountDetection masks one by one. It looks them up in the Taudselection
     * option, not in inputSource. Each must exist there whenever that option exists, since the
     * masking code does not null-check the items.
     */
    public static final String ITEM_PORTTAUD = "PortTAUD";
    public static final String ITEM_TAUD0CH1 = "TAUD0ch1";
    public static final String ITEM_TAUD0CH0 = "TAUD0ch0";
    public static final String ITEM_TAUD1CH0 = "TAUD1ch0";
    public static final String ITEM_TSG30CH1 = "TSG30ch1";
    public static final String ITEM_PORTRSENT0RX = "PortRSENT0RX";
    public static final String ITEM_TIMERCCH0OFSUBBLOCK0 = "TimerCCH0ofsubblock0";
    public static final String ITEM_TIMERCCH0OFSUBBLOCK4 = "TimerCCH0ofsubblock4";
    public static final String ITEM_TIMERCCH0OFSUBBLOCK8 = "TimerCCH0ofsubblock8";
    public static final String ITEM_TIMERCCH0OFSUBBLOCK12 = "TimerCCH0ofsubblock12";
    public static final String ITEM_TIMERDCH0OFSUBBLOCK0 = "TimerDCH0ofsubblock0";
    public static final String ITEM_TIMERDCH0OFSUBBLOCK1 = "TimerDCH0ofsubblock1";
    public static final String ITEM_BOOSTMOSFETCONTROLFORCHANNEL0 = "BoostMOSFETcontrolforchannel0";
    public static final String ITEM_HIGHSIDEMOSFETCONTROLFORCHANNEL0 = "HighSideMOSFETcontrolforchannel0";
    public static final String ITEM_LOWSIDEMOSFETCONTROLFORCHANNEL0 = "LowSideMOSFETcontrolforchannel0";


    /**
     * Third of the four options that AbstractInputPeriodCountDetection masks as a whole when
     * present.
     */
    public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber";
    public static final String ITEM_NUM1 = "num1";
    public static final String ITEM_NUM2 = "num2";
    public static final String ITEM_NUM3 = "num3";

    public static final String SYN_TAUD_SELECT = "synInputSourceKey";
    public static final String INT_TAUD3_SOURCE379 = "TAUD3_Int379";
    public static final String INT_TAUD3_SOURCE505 = "TAUD3_Int505";
    public static final String INT_TAUD3_SOURCE793805 = "TAUD3_Int793805";
}
