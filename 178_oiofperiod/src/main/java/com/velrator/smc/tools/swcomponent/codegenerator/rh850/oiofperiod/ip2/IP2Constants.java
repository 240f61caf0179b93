package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2;

/**
 * The constants are mostly documented by their names only.
 */
@SuppressWarnings("javadoc")
public final class IP2Constants {
    /**
	 * The constructor of IP2Constants
	 */
    private IP2Constants() {
        // Blocks instantiation, including through reflection.
        throw new IllegalAccessError("Utility class");
    }

    /** The setting id of OIOFPERIOD */
    public static final String IP1OIOFPERIOD = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2";


    /** The option id of operationClock */
    public static final String OPTION_OPERATIONCLOCK = "operationClock";

    /** The item id of ck0 */
    public static final String ITEM_CKO = "ck0";

    /** The item id of ck1 */
    public static final String ITEM_CK1 = "ck1";

    /** The item id of ck2 */
    public static final String ITEM_CK2 = "ck2";

    /** The item id of ck3 */
    public static final String ITEM_CK3 = "ck3";

    /** The option id of clock source */
    public static final String OPTION_CLOCKSOURCE = "Prescaler";

    /** The item id of PCLK0 */
    public static final String ITEM_PCLK0 = "PCLK1";

    /** The item id of PCLK1 */
    public static final String ITEM_PCLK1 = "PCLK2";

    /** The item id of PCLK2 */
    public static final String ITEM_PCLK2 = "PCLK4";

    /** The item id of PCLK3 */
    public static final String ITEM_PCLK3 = "PCLK8";

    /** The item id of PCLK4 */
    public static final String ITEM_PCLK4 = "PCLK16";

    /** The item id of PCLK5 */
    public static final String ITEM_PCLK5 = "PCLK32";

    /** The item id of PCLK6 */
    public static final String ITEM_PCLK6 = "PCLK64";

    /** The item id of PCLK7 */
    public static final String ITEM_PCLK7 = "PCLK128";

    /** The item id of PCLK8 */
    public static final String ITEM_PCLK8 = "PCLK256";

    /** The item id of PCLK9 */
    public static final String ITEM_PCLK9 = "PCLK512";

    /** The item id of PCLK10 */
    public static final String ITEM_PCLK10 = "PCLK1024";

    /** The item id of PCLK11 */
    public static final String ITEM_PCLK11 = "PCLK2048";

    /** The item id of PCLK12 */
    public static final String ITEM_PCLK12 = "PCLK4096";

    /** The item id of PCLK13 */
    public static final String ITEM_PCLK13 = "PCLK8192";
    
    /** The item id of PCLK14 */
    public static final String ITEM_PCLK14 = "PCLK16384";
    
    /** The item id of PCLK15 */
    public static final String ITEM_PCLK15 = "PCLK32768";

    /** The option id of baudrate */
    public static final String OPTION_BAUDRATE = "Bauevalue";

    /** The item id of baudrate value input */
    public static final String ITEM_BAUDVALUE = "Bauevalue";

    //Noise filter option
    public static final String OPTION_ENABLE_NOISE_FILTER = "Noisefilter";

    /**
     * Masked in AbstractOiofperiod together with OPTION_INPUTSIGNAL.
     */
    public static final String  OPTION_NOISEFILTERMODE = "NoiseFilterMode";

    public static final String ITEM_FILTERDISABLE = "FilterDisable";

    public static final String ITEM_ANALOGFILTERENABLE = "AnalogFilterEnable";

    public static final String ITEM_DIGITALFILTERENABLE = "DigitalFilterEnable";

    public static final String OPTION_SAMPLE_NUM = "SampleNum";

    public static final String OPTION_SAMPLING_CLOCK_FREQUENCY = "SampleFrequency";
    //inputsocket
    public static final String INPUTSOCKET_COUNTINGCLOCK = "countingClock";

    //Noise filter item
    public static final String ITEM_NOISE_ENABLE = "Enable";
    public static final String ITEM_NOISE_DISABLE = "Disable";

    //measurement level option
    public static final String OPTION_MEASUREMENTLEVEL = "measurementLevel";

    public static final String ITEM_HIGH = "high";

    public static final String ITEM_LOW = "low";

    //link function option and item
    public static final String OPTION_TAUJINPUTSEL = "taujInputSelection";

    public static final String ITEM_TAUJPORT = "taujport";

    public static final String ITEM_TAUJRTC = "taujrtc";

    public static final String ITEM_TAUJOUT = "taujout";

    public static final String OPTION_INTENABLE = "intEnable";

    public static final String OPTION_INPUTSELECTION = "inputSelection";

    public static final String ITEM_ENABLE = "enable";

    public static final String ITEM_DISABLE = "disable";

    /**
     * Some of its items are masked in AbstractOiofperiod.
     */
    public static final String OPTION_TAUDINPUT = "Taudselection";

    public static final String ITEM_TAUDSELF = "taudself";

    public static final String ITEM_TAUDONE = "taudone";

    public static final String ITEM_TAUDTWO = "taudtwo";

    public static final String ITEM_TAUDTHREE = "taudthree";

    /**
     * This item and the five below are the ones masked under OPTION_TAUDINPUT.
     */
    public static final String ITEM_PORTTAUD="PortTAUD";

    public static final String ITEM_TAUD0CH1="TAUD0ch1";

    public static final String ITEM_TAUD0CH0 ="TAUD0ch0";

    public static final String ITEM_TAUD1CH0 = "TAUD1ch0";

    public static final String ITEM_TSG30CH1 ="TSG30ch1";

    public static final String ITEM_PORTRSENT0RX ="PortRSENT0RX";

    /**
     * Masked in AbstractOiofperiod, so its items are not offered.
     */
    public static final String OPTION_INPUTSIGNAL="inputSignal";
    public static final String ITEM_SELTAUDTIN="selbyTAUDTIN";

    public static final String ITEM_SELPORT ="selByPort";

    public static final String ITEM_SELRSENT ="selByRSENT";

    public static final String OPTION_INTPRIORITY="intPriority";

    public static final String ITEM_INTLEVEL0 = "level0";

    public static final String ITEM_INTLEVEL1 = "level1";

    public static final String ITEM_INTLEVEL2 = "level2";

    public static final String ITEM_INTLEVEL3 = "level3";

    public static final String ITEM_INTLEVEL4 = "level4";

    public static final String ITEM_INTLEVEL5 = "level5";

    public static final String ITEM_INTLEVEL6 = "level6";

    public static final String ITEM_INTLEVEL7 = "level7";

    public static final String ITEM_INTLEVEL8 = "level8";

    public static final String ITEM_INTLEVEL9 = "level9";

    public static final String ITEM_INTLEVEL10 = "level10";

    public static final String ITEM_INTLEVEL11 = "level11";

    public static final String ITEM_INTLEVEL12 = "level12";

    public static final String ITEM_INTLEVEL13 = "level13";

    public static final String ITEM_INTLEVEL14 = "level14";

    public static final String ITEM_INTLEVEL15 = "level15";

    public static final String DNFANUM10 = "10";

    public static final String DNFANUM11 = "11";

    public static final String SYN_INPUT_SOURCE = "synInputSourceKey";

    /**
     * Passed as the upper bound to calculateIntInput for the baud value. Whether the bound is
     * inclusive is decided there.
     */
    public static final int NUMBERMAX255 = 256;
    /**
     * Lower bound for the baud value input.
     */
    public static final int NUMBERMIN1 = 1;
    public static final int MAXNUM6 = 6;
    //binding key
    public static final String BINDING_TAUJCLK = "taujClock";
}
