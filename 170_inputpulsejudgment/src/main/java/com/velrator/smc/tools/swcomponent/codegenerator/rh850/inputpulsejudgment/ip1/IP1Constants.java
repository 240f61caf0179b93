/*
 * Holds the string ids and numeric constants shared by the input pulse judgment code: setting ids,
 * option ids and their item ids, input socket names, tag ids and fixed numbers used in value
 * calculations. Option ids are what IAllocatableOptionSource.getOption is called with, and item
 * ids go to IOption.getItem. Several options use the same text for the option and its single
 * dynamic item, so one value serves both lookups. Item values also repeat across options, with
 * "Enable" and "Disable" appearing under three options, so an item string on its own does not
 * identify its option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1;

/**
 *
 * Input pulse judgment IP1 constants.
 *
 *
 */
public final class IP1Constants {
    /**
     * IP1 setting id.
     */
    public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1";
    /**
     * TAUD IP1 setting id.
     */
    public static final String TAUDINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.taud.ip1";

    /**
     * The suffix of each prescaler item is 2 to the power of its constant's index: ITEM_PCLK0 is
     * "PCLK1" and ITEM_PCLK4 is "PCLK16". The constant names and their values are therefore
     * offset, and code must use the names rather than build item ids from the index.
     */
    public static final String OPTION_PRESCALER = "Prescaler";
    public static final String ITEM_PCLK0 = "PCLK1";
    public static final String ITEM_PCLK1 = "PCLK2";
    public static final String ITEM_PCLK2 = "PCLK4";
    public static final String ITEM_PCLK3 = "PCLK8";
    public static final String ITEM_PCLK4 = "PCLK16";
    public static final String ITEM_PCLK5 = "PCLK32";
    public static final String ITEM_PCLK6 = "PCLK64";
    public static final String ITEM_PCLK7 = "PCLK128";
    public static final String ITEM_PCLK8 = "PCLK256";
    public static final String ITEM_PCLK9 = "PCLK512";
    public static final String ITEM_PCLK10 = "PCLK1024";
    public static final String ITEM_PCLK11 = "PCLK2048";
    public static final String ITEM_PCLK12 = "PCLK4096";
    public static final String ITEM_PCLK13 = "PCLK8192";
    public static final String ITEM_PCLK14 = "PCLK16384";
    public static final String ITEM_PCLK15 = "PCLK32768";

    /**
     * The option and its item share one id; BaudrateTagValueCalculator and
     * IPERI1ClockactualvalueCalculator read the baud value through this pair.
     * AbstractInputPulseJudgment masks every option whose id contains this text on TAUB channels,
     * which includes the IPERI1 and TAUJ variants below.
     */
    public static final String OPTION_BAUEVALUE = "Bauevalue";
    public static final String ITEM_BAUEVALUE = "Bauevalue";
    public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";
    public static final String ITEM_IPERI1BAUEVALUE = "IPERI1Bauevalue";
    public static final String OPTION_TAUJBAU = "TAUJBauevalue";
    public static final String ITEM_TAUJBAU = "TAUJBauevalue";

    /**
     * Input socket names, used with getInputSocket; IPERI1CountingClock supplies the clock that
     * both IPERI1 calculators register as a trigger.
     */
    public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";
    public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";
    public static final String INPUTSOCKET_TAUJCLOCK = "taujClock";

    public static final String OPTION_EDGESELECT = "EdgeSelect";
    public static final String ITEM_FALLING = "falling";
    public static final String ITEM_RISING = "rising";
    public static final String ITEM_BOTH = "both";

    public static final String OPTION_COMTYPE = "Comparisiontype";
    public static final String ITEM_IN = "in";
    public static final String ITEM_OVER = "over";

    /**
     * IPERI1ClockactualvalueCalculator divides by the baud value only while the CK3 item of this
     * option is active. ITEM_CKO holds the text "CK0".
     */
    public static final String OPTION_OPERATION = "Operation";
    public static final String ITEM_CKO = "CK0";
    public static final String ITEM_CK1 = "CK1";
    public static final String ITEM_CK2 = "CK2";
    public static final String ITEM_CK3 = "CK3";

    public static final String OPTION_TAUJSLE = "TAUJTTINselection";
    public static final String ITEM_TAUJPORT = "taujport";
    public static final String ITEM_TAUJRTC = "taujrtc";
    public static final String ITEM_TAUJOUT = "taujout";

    /**
     * CDRTagValueCalculator reads the interval value through this option and item pair.
     */
    public static final String OPTION_INTERVALVALUE = "IntervalValue";
    public static final String ITEM_INTERVALVALUE = "IntervalValue";
    public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";
    public static final String ITEM_IPERI1INTERVALVALUE = "IPERI1IntervalValue";
    public static final String OPTION_TAUJINTERVALVALUE = "TAUJIntervalValue";
    public static final String ITEM_TAUJINTERVALVALUE = "TAUJIntervalValue";

    public static final String OPTION_INTERVALUNIT = "IntervalUnit";
    public static final String ITEM_MS = "ms";
    public static final String ITEM_US = "us";
    public static final String ITEM_NS = "ns";

    public static final String OPTION_SAMPLING = "sampling";
    public static final String ITEM_SAMPLING1 = "scs1";
    public static final String ITEM_SAMPLING2 = "scs2";
    public static final String ITEM_SAMPLING4 = "scs4";
    public static final String ITEM_SAMPLING8 = "scs8";
    public static final String ITEM_SAMPLING16 = "scs16";
    public static final String ITEM_SAMPLING32 = "scs32";
    public static final String ITEM_SAMPLING64 = "scs64";
    public static final String ITEM_SAMPLING128 = "scs128";

    public static final String OPTION_NUMOS = "numos";
    public static final String ITEM_2 = "2";
    public static final String ITEM_3 = "3";
    public static final String ITEM_4 = "4";
    public static final String ITEM_5 = "5";

    public static final String OPTION_INTENABLE = "IntEnable";
    public static final String ITEM_INTENABLE = "Enable";
    public static final String ITEM_INTDISABLE = "Disable";

    /**
     * AbstractInputPulseJudgment masks this option on channels whose paired pin function is
     * missing, and rewrites the #n and #m placeholders in its name.
     */
    public static final String OPTION_REPLACEINPUT = "Replaceinput";
    public static final String ITEM_REPENABLE = "Enable";
    public static final String ITEM_REPDISABLE = "Disable";

    public static final String OPTION_GENERATES = "Generates";
    public static final String ITEM_GENENABLE = "Enable";
    public static final String ITEM_GENDISABLE = "Disable";

    public static final String OPTION_INTPRIORITY = "IntPriority";
    public static final String ITEM_INTLEVEL0 = "Level0";
    public static final String ITEM_INTLEVEL1 = "Level1";
    public static final String ITEM_INTLEVEL2 = "Level2";
    public static final String ITEM_INTLEVEL3 = "Level3";
    public static final String ITEM_INTLEVEL4 = "Level4";
    public static final String ITEM_INTLEVEL5 = "Level5";
    public static final String ITEM_INTLEVEL6 = "Level6";
    public static final String ITEM_INTLEVEL7 = "Level7";
    public static final String ITEM_INTLEVEL8 = "Level8";
    public static final String ITEM_INTLEVEL9 = "Level9";
    public static final String ITEM_INTLEVEL10 = "Level10";
    public static final String ITEM_INTLEVEL11 = "Level11";
    public static final String ITEM_INTLEVEL12 = "Level12";
    public static final String ITEM_INTLEVEL13 = "Level13";
    public static final String ITEM_INTLEVEL14 = "Level14";
    public static final String ITEM_INTLEVEL15 = "Level15";

    public static final String OPTION_IPERI1ACTUAL = "IPERI1Actual";
    public static final String ITEM_IPERI1ACTUAL = "IPERI1Actual";

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer";

    public static final String TAGID_CHANNELNUSED = "Channelnused";

    public static final String TAGID_TAUBTAGINT = "taubtagint";
    public static final String TAGID_TAUDTAGINT = "taudtagint";

    public static final String TAGID_TAUJTAGINT = "taujtagint";

    public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
    public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";
    public static final String ITEM_CMCORVALUE = "CDRValue";
    public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";
    public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";

    /**
     * Each value equals the number in the name of the ITEM_PCLK item with the same index, from 1
     * for ITEM_PCLK0 up to 32768 for ITEM_PCLK15.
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
    public static final int DEVIDENUM15 = 32768;

    /**
     * IPERI1BandactualvalueCalculator passes these two to calculateIntInput as the upper and lower
     * bounds for the band input. The upper bound holds 256 despite the 255 in its name.
     */
    public static final int NUMBERMAX255 = 256;
    public static final int NUMBERMIN1 = 1;

    /**
     * IPERI1ClockactualvalueCalculator divides by MSNUM at the end of its actual-value formula;
     * USNUM and NSNUM continue the series in steps of a factor of 1000.
     */
    public static final int MSNUM = 1000;
    public static final int USNUM = 1000000;
    public static final int NSNUM = 1000000000;
    public static final int MAXNUM0 = 0;
    public static final int MAXNUM3 = 3;
    public static final int MAXNUM6 = 6;

    /**
     * Utility class cannot be instantiated.
     */
    private IP1Constants() {
        // Throwing here blocks instantiation even through reflection, so the class is used only
        // through its static fields.
        throw new IllegalAccessError("Utility class");
    }
}
