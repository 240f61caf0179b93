/*
 * Supplies fixed string keys and integer bounds for clock configuration. The strings cover pin
 * names, option keys (OPT_) followed by the item strings (ITM_) listed with them, clock IDs,
 * divider and selector choices, and tag names for XML and POJO data. The ints give register and
 * divider ranges. The class holds no state and has no methods, and its private constructor stops
 * instances, so every member is read statically. Each field is a static final String or int set
 * from a constant expression, so the compiler copies its value into any class that reads it, and a
 * changed value takes effect there only after that class is recompiled.
 */
package com.velrator.smc.tools.clocks.rh850u2c;

/**
 * Class representing useful constants used by the tool.
 */
public class U2CConstants {
    /* Clock and its appropriate port pin reference names */
    public static final String PIN_X1                           = "X1";
    public static final String PIN_X2                           = "X2";
    public static final String PIN_XT1                          = "XT1";
    public static final String PIN_XT2                          = "XT2";
    /**
     * PIN_EXTCLK0O and PIN_EXTCLK1O hold the same text as OPT_EXTCLK0O, OPT_EXTCLK1O,
     * TAG_EXTCLK0O_PIN_ASSIGN and TAG_EXTCLK1O_PIN_ASSIGN below, so a map or switch keyed on the
     * raw string treats all of them as one key.
     */
    public static final String PIN_EXTCLK0O                     = "EXTCLK0O";
    public static final String PIN_EXTCLK1O                     = "EXTCLK1O";
    
    /* LSIntOSC - LSIntOSC Frequency */    
    public static final String OPT_LSINTOSC_FREQUENCY           = "LSIntOSC";
    /**
     * The option key and its item key differ only by a trailing Value, as LSIntOSC and
     * LSIntOSCValue. HSIntOSC, SubOSC, SSCGOSCFrequency, the dividers and every clock ID below
     * repeat that pairing. Each half is written out as its own literal rather than derived from
     * the other, so renaming one leaves the other as it was.
     */
    public static final String ITM_LSINTOSC_FREQUENCY           = "LSIntOSCValue";    
        
    /* HSIntOSC - HSIntOSC Frequency */ 
    public static final String OPT_HSINTOSC_FREQUENCY           = "HSIntOSC";
    public static final String ITM_HSINTOSC_FREQUENCY           = "HSIntOSCValue";
    
    /* HSIntOSC - HSIntOSC Output Clock Control By Standby Function */
    public static final String OPT_HSINTOSC_STOP_REQUEST        = "HSIntOSCStopRequest";   
    /**
     * These two strings are the only stop and continue item values in the class. The MainOSC and
     * PLLOSC stop-request options further down declare no items of their own.
     */
    public static final String ITM_STANDBY_STATUS_STOP          = "stopOperation";
    public static final String ITM_STANDBY_STATUS_CONTINUE      = "continueOperation";
    
    /* HSIntOSC - HSIntOSC Trimming Function Setting */ 
    public static final String OPT_HSINTOSC_TRIM_FUNTION        = "HSIntOSCTrimFunction";
    /**
     * The texts enable and disable are also used by the SubOSC, SSCG modulation and both external
     * clock output options. String constants with equal text are interned to one object, so even
     * == between ITM_HSINTOSC_TRIM_FUNTION_ENABLE and ITM_SUBOSC_ENABLE is true, and a check on
     * the value alone cannot tell which option it belongs to.
     */
    public static final String ITM_HSINTOSC_TRIM_FUNTION_ENABLE = "enable";
    public static final String ITM_HSINTOSC_TRIM_FUNTION_DISABLE= "disable";
    
    /* HSIntOSC - HSIntOSC Trimming Function Cycle Setting */ 
    public static final String OPT_HSINTOSC_TRIM_PERIOD         = "HSIntOSCTrimPeriod";
    /**
     * Both trim period items carry their unit inside the text, as 50us and 100us. No integer form
     * of either period is declared here, so this text is the only form the class offers.
     */
    public static final String ITM_HSINTOSC_TRIM_PERIOD_50      = "50us";
    public static final String ITM_HSINTOSC_TRIM_PERIOD_100     = "100us";
    
    /* MainOSC - MainOSC Input Clock Source */
    public static final String OPT_MAINOSC_INPUT_CLOCK_SOURCE   = "mainOSCInputClockSource";
    /**
     * The two input clock source items are alternatives for one option. The class does not link
     * them to the frequency items that follow, so which frequencies go with each mode is not
     * recorded here.
     */
    public static final String ITM_MAINOSC_INPUT_CLOCK_OSC      = "OSCMode";
    public static final String ITM_MAINOSC_INPUT_CLOCK_EXCLK    = "EXCLKMode";
    
    /* MainOSC - MainOSC Frequency */ 
    public static final String OPT_MAINOSC_FREQUENCY            = "mainOSCFrequency";
    /**
     * The frequency items put their number into the text, from mainOSCFrequency8 to
     * mainOSCFrequency24. There are four of them, in rising order.
     */
    public static final String ITM_MAINOSC_FREQUENCY_8          = "mainOSCFrequency8";
    public static final String ITM_MAINOSC_FREQUENCY_16         = "mainOSCFrequency16";
    public static final String ITM_MAINOSC_FREQUENCY_20         = "mainOSCFrequency20";
    public static final String ITM_MAINOSC_FREQUENCY_24         = "mainOSCFrequency24";
    
    /* MainOSC - MainOSC Output Clock Control By Standby Function Setting */
    public static final String OPT_MAINOSC_STOP_REQUEST         = "mainOSCStopRequest";
    
    /* SubOSC - SubOSC Used Setting */
    public static final String OPT_SUBOSC_USED                  = "SubOSCUsed";
    public static final String ITM_SUBOSC_ENABLE                = "enable";
    public static final String ITM_SUBOSC_DISABLE               = "disable";
    
    /* SubOSC - SubOSC Frequency */
    public static final String OPT_SUBOSC_FREQUENCY             = "SubOSC";
    /**
     * The SubOSC frequency option has a single item key rather than a set of choices, the same
     * shape as the LSIntOSC, HSIntOSC and SSCGOSC frequency entries.
     */
    public static final String ITM_SUBOSC_FREQUENCY             = "SubOSCValue";
         
    /* SubOSC - SubOSC Stabilization Time Setting */
    public static final String OPT_SUBOSC_STABLE_TIME           = "SubOSCStableTime";
    /**
     * Nothing in the class links this key to the REG_SUBIOSC_STABLE_TIME limits or to
     * SUBIOSC_STABLE_TIME_MIN_VALUE further down. A range check on its value has to name those
     * constants itself.
     */
    public static final String ITM_SUBOSC_STABLE_TIME           = "SubOSCStableTimeValue"; 
    
    /* PLLOSC - PLLOSC Output Clock Control by Standby Setting */
    public static final String OPT_PLLOSC_STOP_REQUEST          = "PLLOSCStopRequest";
     
    /* CPU Frequency */
    public static final String OPT_CPU_FREQUENCY                = "CPUFrequency";
    /**
     * There are five distinct CPU items, and 240 appears twice, split into ModeA and ModeB. Code
     * that reads only the number out of the text would merge two separate choices.
     */
    public static final String ITM_CPU_FREQUENCY_120            = "CPUFrequency120";
    public static final String ITM_CPU_FREQUENCY_160            = "CPUFrequency160";
    public static final String ITM_CPU_FREQUENCY_240_ModeA      = "CPUFrequency240ModeA";
    public static final String ITM_CPU_FREQUENCY_240_ModeB      = "CPUFrequency240ModeB";
    public static final String ITM_CPU_FREQUENCY_320            = "CPUFrequency320";
    
    /* SSCGOSC - SSCGOSC Frequency */
    public static final String OPT_SSCGOSC_FREQUENCY            = "SSCGOSCFrequency";
    public static final String ITM_SSCGOSC_FREQUENCY            = "SSCGOSCFrequencyValue";  
     
    /* SSCGOSC - SSCG Modulation Function Enable Control */
    public static final String OPT_SSCG_MODULATION              = "SSCGModulation";
    public static final String ITM_MODULATION_ENABLE            = "enable";
    public static final String ITM_MODULATION_DISABLE           = "disable";
    
    /* SSCGOSC - SSCG Modulation Frequency Selection */
    public static final String OPT_SSCG_MODULATION_FREQUENCY    = "SSCGModulationFrequency";
    /**
     * Each modulation frequency item is this header joined to a suffix. Both operands are
     * constants, so the result is itself a compile-time constant: ITM_MODULATION_FREQUENCY_8_58_8
     * is exactly ModulationFrequency8_58_8 and is interned like a literal.
     */
    public static final String ITM_MODULATION_FREQUENCY_HEADER  = "ModulationFrequency"; 
    /**
     * Sixty-eight items follow, grouped by the first number of the suffix: 8, 10, 12, 16 and 20,
     * with 16, 14, 16, 12 and 10 entries. Within each group the remaining digits fall steadily,
     * here from 58_8 down to 20_0.
     */
    public static final String ITM_MODULATION_FREQUENCY_8_58_8  = ITM_MODULATION_FREQUENCY_HEADER + "8_58_8";
    public static final String ITM_MODULATION_FREQUENCY_8_52_6  = ITM_MODULATION_FREQUENCY_HEADER + "8_52_6";
    public static final String ITM_MODULATION_FREQUENCY_8_50_0  = ITM_MODULATION_FREQUENCY_HEADER + "8_50_0";
    public static final String ITM_MODULATION_FREQUENCY_8_45_5  = ITM_MODULATION_FREQUENCY_HEADER + "8_45_5";
    public static final String ITM_MODULATION_FREQUENCY_8_40_0  = ITM_MODULATION_FREQUENCY_HEADER + "8_40_0";
    public static final String ITM_MODULATION_FREQUENCY_8_35_7  = ITM_MODULATION_FREQUENCY_HEADER + "8_35_7";
    public static final String ITM_MODULATION_FREQUENCY_8_34_5  = ITM_MODULATION_FREQUENCY_HEADER + "8_34_5";
    public static final String ITM_MODULATION_FREQUENCY_8_33_3  = ITM_MODULATION_FREQUENCY_HEADER + "8_33_3";
    public static final String ITM_MODULATION_FREQUENCY_8_32_3  = ITM_MODULATION_FREQUENCY_HEADER + "8_32_3";
    public static final String ITM_MODULATION_FREQUENCY_8_30_3  = ITM_MODULATION_FREQUENCY_HEADER + "8_30_3";
    public static final String ITM_MODULATION_FREQUENCY_8_27_8  = ITM_MODULATION_FREQUENCY_HEADER + "8_27_8";
    public static final String ITM_MODULATION_FREQUENCY_8_26_3  = ITM_MODULATION_FREQUENCY_HEADER + "8_26_3";
    public static final String ITM_MODULATION_FREQUENCY_8_25_0  = ITM_MODULATION_FREQUENCY_HEADER + "8_25_0";
    public static final String ITM_MODULATION_FREQUENCY_8_23_8  = ITM_MODULATION_FREQUENCY_HEADER + "8_23_8";
    public static final String ITM_MODULATION_FREQUENCY_8_23_3  = ITM_MODULATION_FREQUENCY_HEADER + "8_23_3";
    public static final String ITM_MODULATION_FREQUENCY_8_20_0  = ITM_MODULATION_FREQUENCY_HEADER + "8_20_0";
    /**
     * The suffix keeps its underscores, so this entry's text is ModulationFrequency10_56_8 and
     * splitting the part after the header on underscores gives three fields. This group is the
     * only one whose lowest entry ends at 20_8 instead of 20_0.
     */
    public static final String ITM_MODULATION_FREQUENCY_10_56_8 = ITM_MODULATION_FREQUENCY_HEADER + "10_56_8";
    public static final String ITM_MODULATION_FREQUENCY_10_50_0 = ITM_MODULATION_FREQUENCY_HEADER + "10_50_0";
    public static final String ITM_MODULATION_FREQUENCY_10_44_6 = ITM_MODULATION_FREQUENCY_HEADER + "10_44_6";
    public static final String ITM_MODULATION_FREQUENCY_10_43_1 = ITM_MODULATION_FREQUENCY_HEADER + "10_43_1";
    public static final String ITM_MODULATION_FREQUENCY_10_41_7 = ITM_MODULATION_FREQUENCY_HEADER + "10_41_7";
    public static final String ITM_MODULATION_FREQUENCY_10_40_3 = ITM_MODULATION_FREQUENCY_HEADER + "10_40_3";
    public static final String ITM_MODULATION_FREQUENCY_10_37_9 = ITM_MODULATION_FREQUENCY_HEADER + "10_37_9";
    public static final String ITM_MODULATION_FREQUENCY_10_34_7 = ITM_MODULATION_FREQUENCY_HEADER + "10_34_7";
    public static final String ITM_MODULATION_FREQUENCY_10_32_9 = ITM_MODULATION_FREQUENCY_HEADER + "10_32_9";
    public static final String ITM_MODULATION_FREQUENCY_10_31_3 = ITM_MODULATION_FREQUENCY_HEADER + "10_31_3";
    public static final String ITM_MODULATION_FREQUENCY_10_29_8 = ITM_MODULATION_FREQUENCY_HEADER + "10_29_8";
    public static final String ITM_MODULATION_FREQUENCY_10_29_1 = ITM_MODULATION_FREQUENCY_HEADER + "10_29_1";
    public static final String ITM_MODULATION_FREQUENCY_10_25_0 = ITM_MODULATION_FREQUENCY_HEADER + "10_25_0";
    public static final String ITM_MODULATION_FREQUENCY_10_20_8 = ITM_MODULATION_FREQUENCY_HEADER + "10_20_8";
    /**
     * The 12 group repeats tails found in the 8 group, such as 50_0 and 25_0, and 41_7 also
     * appears in the 10 and 20 groups. A tail alone is not unique; only the whole suffix is.
     */
    public static final String ITM_MODULATION_FREQUENCY_12_60_0 = ITM_MODULATION_FREQUENCY_HEADER + "12_60_0";
    public static final String ITM_MODULATION_FREQUENCY_12_53_6 = ITM_MODULATION_FREQUENCY_HEADER + "12_53_6";
    public static final String ITM_MODULATION_FREQUENCY_12_51_7 = ITM_MODULATION_FREQUENCY_HEADER + "12_51_7";
    public static final String ITM_MODULATION_FREQUENCY_12_50_0 = ITM_MODULATION_FREQUENCY_HEADER + "12_50_0";
    public static final String ITM_MODULATION_FREQUENCY_12_48_4 = ITM_MODULATION_FREQUENCY_HEADER + "12_48_4";
    public static final String ITM_MODULATION_FREQUENCY_12_45_5 = ITM_MODULATION_FREQUENCY_HEADER + "12_45_5";
    public static final String ITM_MODULATION_FREQUENCY_12_41_7 = ITM_MODULATION_FREQUENCY_HEADER + "12_41_7";
    public static final String ITM_MODULATION_FREQUENCY_12_39_5 = ITM_MODULATION_FREQUENCY_HEADER + "12_39_5";
    public static final String ITM_MODULATION_FREQUENCY_12_37_5 = ITM_MODULATION_FREQUENCY_HEADER + "12_37_5";
    public static final String ITM_MODULATION_FREQUENCY_12_35_7 = ITM_MODULATION_FREQUENCY_HEADER + "12_35_7";
    public static final String ITM_MODULATION_FREQUENCY_12_34_9 = ITM_MODULATION_FREQUENCY_HEADER + "12_34_9";
    public static final String ITM_MODULATION_FREQUENCY_12_30_0 = ITM_MODULATION_FREQUENCY_HEADER + "12_30_0";
    public static final String ITM_MODULATION_FREQUENCY_12_25_0 = ITM_MODULATION_FREQUENCY_HEADER + "12_25_0";
    public static final String ITM_MODULATION_FREQUENCY_12_23_8 = ITM_MODULATION_FREQUENCY_HEADER + "12_23_8";
    public static final String ITM_MODULATION_FREQUENCY_12_22_4 = ITM_MODULATION_FREQUENCY_HEADER + "12_22_4";
    public static final String ITM_MODULATION_FREQUENCY_12_20_0 = ITM_MODULATION_FREQUENCY_HEADER + "12_20_0";
    /**
     * The 16 group has twelve entries and the 20 group after it has ten, fewer than the 8 and 12
     * groups. The groups do not form a regular grid, so a lookup cannot assume that every tail
     * exists in every group.
     */
    public static final String ITM_MODULATION_FREQUENCY_16_55_6 = ITM_MODULATION_FREQUENCY_HEADER + "16_55_6";
    public static final String ITM_MODULATION_FREQUENCY_16_52_6 = ITM_MODULATION_FREQUENCY_HEADER + "16_52_6";
    public static final String ITM_MODULATION_FREQUENCY_16_50_0 = ITM_MODULATION_FREQUENCY_HEADER + "16_50_0";
    public static final String ITM_MODULATION_FREQUENCY_16_47_6 = ITM_MODULATION_FREQUENCY_HEADER + "16_47_6";
    public static final String ITM_MODULATION_FREQUENCY_16_46_5 = ITM_MODULATION_FREQUENCY_HEADER + "16_46_5";
    public static final String ITM_MODULATION_FREQUENCY_16_40_0 = ITM_MODULATION_FREQUENCY_HEADER + "16_40_0";
    public static final String ITM_MODULATION_FREQUENCY_16_33_3 = ITM_MODULATION_FREQUENCY_HEADER + "16_33_3";
    public static final String ITM_MODULATION_FREQUENCY_16_31_7 = ITM_MODULATION_FREQUENCY_HEADER + "16_31_7";
    public static final String ITM_MODULATION_FREQUENCY_16_29_9 = ITM_MODULATION_FREQUENCY_HEADER + "16_29_9";
    public static final String ITM_MODULATION_FREQUENCY_16_26_7 = ITM_MODULATION_FREQUENCY_HEADER + "16_26_7";
    public static final String ITM_MODULATION_FREQUENCY_16_24_1 = ITM_MODULATION_FREQUENCY_HEADER + "16_24_1";
    public static final String ITM_MODULATION_FREQUENCY_16_20_0 = ITM_MODULATION_FREQUENCY_HEADER + "16_20_0";
    public static final String ITM_MODULATION_FREQUENCY_20_59_5 = ITM_MODULATION_FREQUENCY_HEADER + "20_59_5";
    public static final String ITM_MODULATION_FREQUENCY_20_58_1 = ITM_MODULATION_FREQUENCY_HEADER + "20_58_1";
    public static final String ITM_MODULATION_FREQUENCY_20_50_0 = ITM_MODULATION_FREQUENCY_HEADER + "20_50_0";
    public static final String ITM_MODULATION_FREQUENCY_20_41_7 = ITM_MODULATION_FREQUENCY_HEADER + "20_41_7";
    public static final String ITM_MODULATION_FREQUENCY_20_39_7 = ITM_MODULATION_FREQUENCY_HEADER + "20_39_7";
    public static final String ITM_MODULATION_FREQUENCY_20_37_3 = ITM_MODULATION_FREQUENCY_HEADER + "20_37_3";
    public static final String ITM_MODULATION_FREQUENCY_20_33_3 = ITM_MODULATION_FREQUENCY_HEADER + "20_33_3";
    public static final String ITM_MODULATION_FREQUENCY_20_30_1 = ITM_MODULATION_FREQUENCY_HEADER + "20_30_1";
    public static final String ITM_MODULATION_FREQUENCY_20_25_0 = ITM_MODULATION_FREQUENCY_HEADER + "20_25_0";
    public static final String ITM_MODULATION_FREQUENCY_20_20_0 = ITM_MODULATION_FREQUENCY_HEADER + "20_20_0";
    
    /* SSCGOSC - SSCG Dither Setting */
    public static final String OPT_SSCG_DITHER_RANGE          = "SSCGDitherRange";
    /**
     * The dither range items number 1 to 5 only inside their text. No int is declared for them, so
     * any ordering or comparison has to read the final digit of the string.
     */
    public static final String ITM_DITHER_RANGE_1             = "DitherRange1";
    public static final String ITM_DITHER_RANGE_2             = "DitherRange2";
    public static final String ITM_DITHER_RANGE_3             = "DitherRange3";
    public static final String ITM_DITHER_RANGE_4             = "DitherRange4";
    public static final String ITM_DITHER_RANGE_5             = "DitherRange5";
    
    /* External Clock Output - EXTCLK0O Used Setting */
    public static final String OPT_EXTCLK0O_USED              = "EXTCLK0OUsed";
    /**
     * The EXTCLK0O and EXTCLK1O blocks mirror each other. Each has a used flag, a divider key and,
     * further down, a selector and divider limits, all declared for both outputs.
     */
    public static final String ITM_EXTCLK0O_ENABLE            = "enable";
    public static final String ITM_EXTCLK0O_DISABLE           = "disable";
    
    /* External Clock Output - EXTCLK0O Divider Value */
    public static final String OPT_EXTCLK0O_DIVIDER           = "EXTCLK0ODivider";
    public static final String ITM_EXTCLK0O_DIVIDER           = "EXTCLK0ODividerValue";
    
    /* External Clock Output - EXTCLK1O Used Setting */
    public static final String OPT_EXTCLK1O_USED              = "EXTCLK1OUsed";
    public static final String ITM_EXTCLK1O_ENABLE            = "enable";
    public static final String ITM_EXTCLK1O_DISABLE           = "disable";
    
    /* External Clock Output - EXTCLK1O Divider Value */
    public static final String OPT_EXTCLK1O_DIVIDER           = "EXTCLK1ODivider";
    public static final String ITM_EXTCLK1O_DIVIDER           = "EXTCLK1ODividerValue";

    /* Common Clock Divider Values */
    public static final String OPT_HSINTOSC_DIVIDER20_CLKEMG      = "HSIntOSCDivide20ForCLKEMG";
    /**
     * Each fixed divider here is an option key with a matching Value item key. The ratio, 20 or
     * 16, exists only inside the text, and no integer ratio is declared for any of these six
     * dividers.
     */
    public static final String ITM_HSINTOSC_DIVIDER20_CLKEMG      = "HSIntOSCDivide20ForCLKEMGValue";
    public static final String OPT_HSINTOSC_DIVIDER20_CLKATAUJ    = "HSIntOSCDivide20ForCLKATAUJ";
    public static final String ITM_HSINTOSC_DIVIDER20_CLKATAUJ    = "HSIntOSCDivide20ForCLKATAUJValue";
    public static final String OPT_MAINOSC_DIVIDER16_CLKARTCA     = "MainOSCDivide16ForCLKARTCA";
    public static final String ITM_MAINOSC_DIVIDER16_CLKARTCA     = "MainOSCDivide16ForCLKARTCAValue";
    public static final String OPT_HSINTOSC_DIVIDER20_CLKAADC     = "HSIntOSCDivide20ForCLKAADC";
    public static final String ITM_HSINTOSC_DIVIDER20_CLKAADC     = "HSIntOSCDivide20ForCLKAADCValue";
    public static final String OPT_HSINTOSC_DIVIDER20_EXTCLK0O    = "HSIntOSCDivide20ForEXTCLK0O";
    public static final String ITM_HSINTOSC_DIVIDER20_EXTCLK0O    = "HSIntOSCDivide20ForEXTCLK0OValue";
    public static final String OPT_HSINTOSC_DIVIDER20_EXTCLK1O    = "HSIntOSCDivide20ForEXTCLK1O";
    public static final String ITM_HSINTOSC_DIVIDER20_EXTCLK1O    = "HSIntOSCDivide20ForEXTCLK1OValue";

    /* Clock ID */
    public static final String OPT_CLKLSIOSC            = "CLKLSIOSC";             // 1
    public static final String ITM_CLKLSIOSC            = "CLKLSIOSCValue";
    public static final String OPT_CLKEMG               = "CLKEMG";                // 2
    public static final String ITM_CLKEMG               = "CLKEMGValue";           
    public static final String OPT_CLKALPS              = "CLKALPS";               // 3
    public static final String ITM_CLKALPS              = "CLKALPSValue";          
    public static final String OPT_CLKECMCNT            = "CLKECMCNT";             // 4
    public static final String ITM_CLKECMCNT            = "CLKECMCNTValue";        
    public static final String OPT_CLKIOSC              = "CLKIOSC";               // 5
    public static final String ITM_CLKIOSC              = "CLKIOSCValue";          
    public static final String OPT_CLKHSIOSC            = "CLKHSIOSC";             // 6
    public static final String ITM_CLKHSIOSC            = "CLKHSIOSCValue";        
    public static final String OPT_CLKSYSIOSC           = "CLKSYSIOSC";            // 7
    public static final String ITM_CLKSYSIOSC           = "CLKSYSIOSCValue";       
    public static final String OPT_CLKAWDTBA            = "CLKAWDTBA";             // 8
    public static final String ITM_CLKAWDTBA            = "CLKAWDTBAValue";        
    public static final String OPT_CLKATAUJ             = "CLKATAUJ";              // 9
    public static final String ITM_CLKATAUJ             = "CLKATAUJValue";         
    public static final String OPT_CLKARTCA             = "CLKARTCA";              // 10
    public static final String ITM_CLKARTCA             = "CLKARTCAValue";         
    public static final String OPT_CLKAADC              = "CLKAADC";               // 11
    public static final String ITM_CLKAADC              = "CLKAADCValue";          
    /**
     * OPT_EXTCLK0O shares its text with the pin and tag constants named above. Its item key,
     * EXTCLK0OValue, is still distinct from the EXTCLK0OUsed and EXTCLK0ODivider keys.
     */
    public static final String OPT_EXTCLK0O             = "EXTCLK0O";              // 12
    public static final String ITM_EXTCLK0O             = "EXTCLK0OValue";         
    public static final String OPT_EXTCLK1O             = "EXTCLK1O";              // 13
    public static final String ITM_EXTCLK1O             = "EXTCLK1OValue";         
    public static final String OPT_CLKMSPI              = "CLKMSPI";               // 14
    public static final String ITM_CLKMSPI              = "CLKMSPIValue";          
    public static final String OPT_CLKRLIN3             = "CLKRLIN3";              // 15
    public static final String ITM_CLKRLIN3             = "CLKRLIN3Value";         
    public static final String OPT_CLKRLIN3CH23         = "CLKRLIN3CH23";          // 16
    public static final String ITM_CLKRLIN3CH23         = "CLKRLIN3CH23Value";     
    public static final String OPT_CLKGTM               = "CLKGTM";                // 17
    public static final String ITM_CLKGTM               = "CLKGTMValue";           
    public static final String OPT_CLKWDTB              = "CLKWDTB";               // 18
    public static final String ITM_CLKWDTB              = "CLKWDTBValue";          
    public static final String OPT_CLKSWDT              = "CLKSWDT";               // 19
    public static final String ITM_CLKSWDT              = "CLKSWDTValue";          
    public static final String OPT_CLKCANFDC            = "CLKCANFDC";             // 20
    public static final String ITM_CLKCANFDC            = "CLKCANFDCValue";        
    public static final String OPT_CLKCANFDXIN          = "CLKCANFDXIN";           // 21
    public static final String ITM_CLKCANFDXIN          = "CLKCANFDXINValue";      
    public static final String OPT_CLKCANXLCH0          = "CLKCANXLCH0";           // 22
    public static final String ITM_CLKCANXLCH0          = "CLKCANXLCH0Value";      
    public static final String OPT_CLKCANXLCH1          = "CLKCANXLCH1";           // 23
    public static final String ITM_CLKCANXLCH1          = "CLKCANXLCH1Value";
    public static final String OPT_CLKMOSC              = "CLKMOSC";               // 24
    public static final String ITM_CLKMOSC              = "CLKMOSCValue";          
    public static final String OPT_CLKSOSC              = "CLKSOSC";               // 25
    public static final String ITM_CLKSOSC              = "CLKSOSCValue";          
    /**
     * The IDs CLKCSBUS to CLKCLSB repeat CLKSBUS to CLKLSB with an extra C after CLK. A suffix
     * test such as endsWith("HSB") therefore matches CLKCUHSB, CLKCHSB, CLKUHSB and CLKHSB alike;
     * only equals picks out one ID.
     */
    public static final String OPT_CLKCSBUS             = "CLKCSBUS";              // 26
    public static final String ITM_CLKCSBUS             = "CLKCSBUSValue";       
    public static final String OPT_CLKCHBUS             = "CLKCHBUS";              // 27
    public static final String ITM_CLKCHBUS             = "CLKCHBUSValue";
    public static final String OPT_CLKCUHSB             = "CLKCUHSB";              // 28
    public static final String ITM_CLKCUHSB             = "CLKCUHSBValue";         
    public static final String OPT_CLKCHSB              = "CLKCHSB";               // 29
    public static final String ITM_CLKCHSB              = "CLKCHSBValue";          
    public static final String OPT_CLKCLSB              = "CLKCLSB";               // 30
    public static final String ITM_CLKCLSB              = "CLKCLSBValue";          
    public static final String OPT_CLKCPU               = "CLKCPU";                // 31
    public static final String ITM_CLKCPU               = "CLKCPUValue";           
    public static final String OPT_CLKFLI               = "CLKFLI";                // 32
    public static final String ITM_CLKFLI               = "CLKFLIValue"; 
    public static final String OPT_CLKSBUS              = "CLKSBUS";               // 33
    public static final String ITM_CLKSBUS              = "CLKSBUSValue";       
    public static final String OPT_CLKHBUS              = "CLKHBUS";               // 34
    public static final String ITM_CLKHBUS              = "CLKHBUSValue";
    public static final String OPT_CLKUHSB              = "CLKUHSB";               // 35
    public static final String ITM_CLKUHSB              = "CLKUHSBValue";         
    public static final String OPT_CLKHSB               = "CLKHSB";                // 36
    public static final String ITM_CLKHSB               = "CLKHSBValue";          
    public static final String OPT_CLKLSB               = "CLKLSB";                // 37
    public static final String ITM_CLKLSB               = "CLKLSBValue";          
    /**
     * CLKFACI is the last ID. A new clock keeps the list's pattern only if it gets both an OPT
     * field and an ITM field whose text is the option text plus Value.
     */
    public static final String OPT_CLKFACI              = "CLKFACI";               // 38
    public static final String ITM_CLKFACI              = "CLKFACIValue";           

    /* Clock Divider Options */
    public static final String OPT_HSINTOSC_DIVIDER_FOR_CLKSYSIOSC      = "HSIntOSCDividerForCLKSYSIOSC";
    /**
     * The division items form one shared pool, each declared once under whichever block lists it
     * first. Nothing in the class ties a ratio to a particular divider option, so these blocks do
     * not say which ratios an option accepts.
     */
    public static final String ITM_DIVISION_NO                          = "noDivision";
    public static final String ITM_DIVISION_1_2                         = "division1_2";
    public static final String ITM_DIVISION_1_10                        = "division1_10";
    
    /**
     * OPT_MAINOSC_DIVIDER_FOR_CLKRLIN3 is a prefix of OPT_MAINOSC_DIVIDER_FOR_CLKRLIN3CH23. A
     * startsWith test on the shorter key also matches the longer one, so only an exact equals
     * separates them.
     */
    public static final String OPT_MAINOSC_DIVIDER_FOR_CLKRLIN3         = "MainOSCDividerForCLKRLIN3";
    public static final String ITM_DIVISION_1_4                         = "division1_4";
    public static final String ITM_DIVISION_1_8                         = "division1_8";
    
    public static final String OPT_MAINOSC_DIVIDER_FOR_CLKRLIN3CH23     = "MainOSCDividerForCLKRLIN3CH23";
    
    public static final String OPT_LSINTOSC_DIVIDER_FOR_CLKAWDTBA       = "LSIntOSCDividerForCLKAWDTBA";
    public static final String ITM_DIVISION_1_128                       = "division1_128";
    
    /**
     * The ratios are text, so sorting them as strings does not follow their numbers: division1_128
     * sorts before division1_20, and division1_3060 sorts before division1_640.
     */
    public static final String OPT_HSINTOSC_DIVIDER_FOR_CLKWDTB         = "HSIntOSCDividerForCLKWDTB";
    public static final String ITM_DIVISION_1_20                        = "division1_20";
    public static final String ITM_DIVISION_1_640                       = "division1_640";
    public static final String ITM_DIVISION_1_800                       = "division1_800";
    
    public static final String OPT_HSINTOSC_DIVIDER_FOR_CLKSWDT         = "HSIntOSCDividerForCLKSWDT";
    public static final String ITM_DIVISION_1_3060                      = "division1_3060";
    
    /**
     * This divider's key begins with CLKCHSB, a clock ID, rather than an oscillator name. The same
     * text reappears as the source part of ITM_CLKCANFDC_SWITCHER_CLKCHSB.
     */
    public static final String OPT_CLKCHSB_DIVIDER_FOR_CLKCANFDC        = "CLKCHSBDividerForCLKCANFDC";

    /**
     * This key's text is repeated as the source part of ITM_CLKCANFDXIN_SWITCHER_CLKMOSC. That
     * item's Java name mentions CLKMOSC, but its text names this divider.
     */
    public static final String OPT_MAINOSC_DIVIDER_FOR_CLKCANFDXIN      = "MainOSCDividerForCLKCANFDXIN";

    /* Clock Selector Options */
    public static final String OPT_CLKEMG_SWITCHER                      = "CLKEMGSwitcher";
    /**
     * A selector item is written as the source name, an underscore and the selector name, so
     * ITM_CLKEMG_SWITCHER_LSINTOSC reads LSIntOSC_CLKEMGSwitcher. The source part is a literal
     * copy of another key, such as HSIntOSCDivide20ForCLKEMG in the next item, not a reference to
     * that constant, so renaming the option leaves the item text unchanged.
     */
    public static final String ITM_CLKEMG_SWITCHER_LSINTOSC             = "LSIntOSC_CLKEMGSwitcher";
    public static final String ITM_CLKEMG_SWITCHER_HSINTOSC             = "HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher";

    public static final String OPT_CLKIOSC_SWITCHER                     = "CLKIOSCSwitcher";
    public static final String ITM_CLKIOSC_SWITCHER_LSINTOSC            = "LSIntOSC_CLKIOSCSwitcher";
    public static final String ITM_CLKIOSC_SWITCHER_HSINTOSC            = "HSIntOSC_CLKIOSCSwitcher";

    public static final String OPT_CLKSYSIOSC_SWITCHER                  = "CLKSYSIOSCSwitcher";
    public static final String ITM_CLKSYSIOSC_SWITCHER_LSINTOSC         = "LSIntOSC_CLKSYSIOSCSwitcher";
    public static final String ITM_CLKSYSIOSC_SWITCHER_HSINTOSC         = "HSIntOSC_CLKSYSIOSCSwitcher";

    /**
     * CLKATAUJ offers five sources. One of them is named CLKEMGSwitcher, the key of another
     * selector above, so one selector's item text can name another selector.
     */
    public static final String OPT_CLKATAUJ_SWITCHER                    = "CLKATAUJSwitcher";
    public static final String ITM_CLKATAUJ_SWITCHER_CLKEMGSwitcher     = "CLKEMGSwitcher_CLKATAUJSwitcher";
    public static final String ITM_CLKATAUJ_SWITCHER_LSIntOSC           = "LSIntOSC_CLKATAUJSwitcher";
    public static final String ITM_CLKATAUJ_SWITCHER_HSIntOSCDividerForCLKATAUJ = "HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher";
    public static final String ITM_CLKATAUJ_SWITCHER_MainOSC            = "MainOSC_CLKATAUJSwitcher";
    /**
     * Items routed through the PLL selector have three parts: PLLSettingSwitcher, a clock ID such
     * as CLKCHSB, and the target selector. Splitting this item on underscores gives three fields,
     * while LSIntOSC_CLKATAUJSwitcher gives two.
     */
    public static final String ITM_CLKATAUJ_SWITCHER_PLLSettingSwitcher_CLKCHSB = "PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher";

    public static final String OPT_CLKARTCA_SWITCHER                    = "CLKARTCASwitcher";
    public static final String ITM_CLKARTCA_SWITCHER_CLKEMGSwitcher     = "CLKEMGSwitcher_CLKARTCASwitcher";
    public static final String ITM_CLKARTCA_SWITCHER_LSIntOSC           = "LSIntOSC_CLKARTCASwitcher";
    public static final String ITM_CLKARTCA_SWITCHER_MainOSCDivide16ForCLKARTCA = "MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher";
    public static final String ITM_CLKARTCA_SWITCHER_SubOSC            = "SubOSC_CLKARTCASwitcher";
    
    public static final String OPT_CLKAADC_SWITCHER                     = "CLKAADCSwitcher";
    public static final String ITM_CLKAADC_SWITCHER_CLKEMGSwitcher      = "CLKEMGSwitcher_CLKAADCSwitcher";
    public static final String ITM_CLKAADC_SWITCHER_HSIntOSCDivide20ForCLKAADC  = "HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher";
    public static final String ITM_CLKAADC_SWITCHER_MainOSC             = "MainOSC_CLKAADCSwitcher";
    public static final String ITM_CLKAADC_SWITCHER_PLLSettingSwitcher  = "PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher";

    /**
     * Each external clock output selector has the same six sources in the same order. The texts
     * differ only where the output name appears, as in MainOSC_EXTCLK0OSwitcher against
     * MainOSC_EXTCLK1OSwitcher, including inside the HSIntOSC divider source.
     */
    public static final String OPT_EXTCLK0O_SWITCHER                    = "EXTCLK0OSwitcher";
    public static final String ITM_EXTCLK0O_SWITCHER_MainOSC            = "MainOSC_EXTCLK0OSwitcher";
    public static final String ITM_EXTCLK0O_SWITCHER_LSIntOSC           = "LSIntOSC_EXTCLK0OSwitcher";
    public static final String ITM_EXTCLK0O_SWITCHER_HSIntOSCDivide20ForEXTCLK0O = "HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher";
    /**
     * The SSCG route names CLKHSB while the PLL route beside it names CLKCHSB. The two texts
     * differ by one letter, so copying one in place of the other changes which route an item
     * describes.
     */
    public static final String ITM_EXTCLK0O_SWITCHER_SSCGSettingSwitcher_CLKHSB = "SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher";
    public static final String ITM_EXTCLK0O_SWITCHER_PLLSettingSwitcher_CLKCHSB = "PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher";
    public static final String ITM_EXTCLK0O_SWITCHER_SubOSC             = "SubOSC_EXTCLK0OSwitcher";
    
    public static final String OPT_EXTCLK1O_SWITCHER                    = "EXTCLK1OSwitcher";
    public static final String ITM_EXTCLK1O_SWITCHER_MainOSC            = "MainOSC_EXTCLK1OSwitcher";
    public static final String ITM_EXTCLK1O_SWITCHER_LSIntOSC           = "LSIntOSC_EXTCLK1OSwitcher";
    public static final String ITM_EXTCLK1O_SWITCHER_HSIntOSCDivide20ForEXTCLK1O = "HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher";
    public static final String ITM_EXTCLK1O_SWITCHER_SSCGSettingSwitcher_CLKHSB = "SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher";
    public static final String ITM_EXTCLK1O_SWITCHER_PLLSettingSwitcher_CLKCHSB = "PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher";
    public static final String ITM_EXTCLK1O_SWITCHER_SubOSC             = "SubOSC_EXTCLK1OSwitcher";

    public static final String OPT_CLKMSPI_SWITCHER                     = "CLKMSPISwitcher";
    public static final String ITM_CLKMSPI_SWITCHER_CLKEMGSwitcher      = "CLKEMGSwitcher_CLKMSPISwitcher";
    public static final String ITM_CLKMSPI_SWITCHER_MainOSC             = "MainOSC_CLKMSPISwitcher";
    public static final String ITM_CLKMSPI_SWITCHER_PLLSettingSwitcher_CLKCHSB = "PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher";

    public static final String OPT_CLKRLIN3_SWITCHER                    = "CLKRLIN3Switcher";
    public static final String ITM_CLKRLIN3_SWITCHER_CLKEMGSwitcher     = "CLKEMGSwitcher_CLKRLIN3Switcher";
    public static final String ITM_CLKRLIN3_SWITCHER_PLLSettingSwitcher_CLKCHSB = "PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher";
    public static final String ITM_CLKRLIN3_SWITCHER_MainOSCDividerForCLKRLIN3 = "MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher";

    /**
     * This selector differs from the CLKRLIN3 one in two places: its PLL route names CLKCHBUS
     * instead of CLKCHSB, and its divider source names the CH23 divider.
     */
    public static final String OPT_CLKRLIN3CH23_SWITCHER                    = "CLKRLIN3CH23Switcher";
    public static final String ITM_CLKRLIN3CH23_SWITCHER_CLKEMGSwitcher     = "CLKEMGSwitcher_CLKRLIN3CH23Switcher";
    public static final String ITM_CLKRLIN3CH23_SWITCHER_PLLSettingSwitcher_CLKCHBUS = "PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher";
    public static final String ITM_CLKRLIN3CH23_SWITCHER_MainOSCDividerForCLKRLIN3CH23 = "MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher";
    
    /**
     * Both CLKGTM items go through the PLL selector, one by CLKCUHSB and one by CLKCSBUS. Unlike
     * the CLKMSPI and CLKRLIN3 selectors above, it has no CLKEMGSwitcher choice.
     */
    public static final String OPT_CLKGTM_SWITCHER                    = "CLKGTMSwitcher";
    public static final String ITM_CLKGTM_SWITCHER_PLLSettingSwitcher_CLKCUHSB = "PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher";
    public static final String ITM_CLKGTM_SWITCHER_PLLSettingSwitcher_CLKCSBUS = "PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher";
    
    public static final String OPT_CLKCANFDC_SWITCHER                    = "CLKCANFDCSwitcher";
    public static final String ITM_CLKCANFDC_SWITCHER_CLKEMGSwitcher     = "CLKEMGSwitcher_CLKCANFDCSwitcher";
    public static final String ITM_CLKCANFDC_SWITCHER_CLKCHSB            = "CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher";

    public static final String OPT_CLKCANFDXIN_SWITCHER                    = "CLKCANFDXINSwitcher";
    public static final String ITM_CLKCANFDXIN_SWITCHER_CLKEMGSwitcher     = "CLKEMGSwitcher_CLKCANFDXINSwitcher";
    public static final String ITM_CLKCANFDXIN_SWITCHER_CLKMOSC            = "MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher";
    
    /**
     * The two CAN XL channel selectors have matching items. Their CLKCHSB and CLKCUHSB items
     * differ only in the clock ID inside the PLL route and in the channel name at the end.
     */
    public static final String OPT_CLKCANXLCH0_SWITCHER                    = "CLKCANXLCH0Switcher";
    public static final String ITM_CLKCANXLCH0_SWITCHER_CLKEMGSwitcher     = "CLKEMGSwitcher_CLKCANXLCH0Switcher";
    public static final String ITM_CLKCANXLCH0_SWITCHER_CLKCHSB            = "PLLSettingSwitcher_CLKCHSB_CLKCANXLCH0Switcher";
    public static final String ITM_CLKCANXLCH0_SWITCHER_CLKCUHSB           = "PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH0Switcher";
    
    public static final String OPT_CLKCANXLCH1_SWITCHER                    = "CLKCANXLCH1Switcher";
    public static final String ITM_CLKCANXLCH1_SWITCHER_CLKEMGSwitcher     = "CLKEMGSwitcher_CLKCANXLCH1Switcher";
    public static final String ITM_CLKCANXLCH1_SWITCHER_CLKCHSB            = "PLLSettingSwitcher_CLKCHSB_CLKCANXLCH1Switcher";
    public static final String ITM_CLKCANXLCH1_SWITCHER_CLKCUHSB           = "PLLSettingSwitcher_CLKCUHSB_CLKCANXLCH1Switcher";

    /**
     * The PLL and SSCG selectors each choose between the CLKSYSIOSC selector and their own
     * setting. Their option texts also open many items above, such as
     * PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher, again as copied text rather than references.
     */
    public static final String OPT_PLLSETTING_SWITCHER                  = "PLLSettingSwitcher";
    public static final String ITM_PLLSETTING_SWITCHER_CLKSYSIOSCSwitcher = "CLKSYSIOSCSwitcher_PLLSettingSwitcher";
    public static final String ITM_PLLSETTING_SWITCHER_PLLSetting       = "PLLSetting_PLLSettingSwitcher";

    public static final String OPT_SSCGSETTING_SWITCHER                 = "SSCGSettingSwitcher";
    public static final String ITM_SSCGSETTING_SWITCHER_CLKSYSIOSCSwitcher = "CLKSYSIOSCSwitcher_SSCGSettingSwitcher";
    public static final String ITM_SSCGSETTING_SWITCHER_SSCGSettingDividerForCLKSSCGO = "SSCGSetting_SSCGSettingSwitcher";

/* PACKAGE Definitions in XML file */
    public static final String TAG_EXTCLK0_DIVISION_RATIO       = "EXTCLK0_DIVISION_RATIO";
    /**
     * The XML package tags for the pins equal the pin names, EXTCLK0O and EXTCLK1O. The division
     * ratio tags spell EXTCLK0 and EXTCLK1 without the trailing O, so the two kinds of tag cannot
     * be built from one shared prefix.
     */
    public static final String TAG_EXTCLK1_DIVISION_RATIO       = "EXTCLK1_DIVISION_RATIO";
    public static final String TAG_EXTCLK0O_PIN_ASSIGN          = "EXTCLK0O";
    public static final String TAG_EXTCLK1O_PIN_ASSIGN          = "EXTCLK1O";
    /**
     * This tag mixes letter case, as SubOSC_STABILIZATION_TIME, so a match against it has to keep
     * the case exact, as String.equals does.
     */
    public static final String TAG_SubOSC_STABILIZATION_TIME    = "SubOSC_STABILIZATION_TIME";
    
/* PACKAGE Defintions in POJO file */
    public static final String TAG_PIN_NUMBER                   = "PIN_NUM";
    
/* DEVICE Defintions in POJO file */
    public static final String TAG_ROM_SIZE                     = "ROM_SIZE";
    

    /* Registry constants */
    public static final int REG_HSIOSC_STABLE_TIME_MIN_VALUE    = 0x0;
    /**
     * The HSIOSC stable time range runs from 0x0 to 0xFF, that is 0 to 255, which fits in one
     * unsigned byte. The default of 0x20 is 32, inside that range.
     */
    public static final int REG_HSIOSC_STABLE_TIME_MAX_VALUE    = 0xFF;
    public static final int REG_HSIOSC_STABLE_TIME_DEFAULT_VALUE= 0x20;

    /**
     * The SubIOSC register range runs from 0 to 0x7FFFF, that is 524287, the largest value that
     * fits in 19 bits.
     */
    public static final int REG_SUBIOSC_STABLE_TIME_MIN_VALUE   = 0x0;
    public static final int REG_SUBIOSC_STABLE_TIME_MAX_VALUE   = 0x7FFFF;
    /**
     * The default 0x1199A is 72090, within the register range. The XML generation floor just
     * below, 2000, is a separate constant from the register minimum of 0, and the class does not
     * convert between the two.
     */
    public static final int REG_SUBIOSC_STABLE_TIME_DEFAULT_VALUE= 0x1199A;

    /* XML generation constants */
    public static final int SUBIOSC_STABLE_TIME_MIN_VALUE       = 2000;

    /* Device Specific constants */
    public static final int EXTCLK0O_DIVIDER_MIN_VALUE          = 1;
    /**
     * Both external clock output dividers share the range 1 to 1023, the largest value that fits
     * in ten bits. The minimum of 1 keeps zero out of the allowed range.
     */
    public static final int EXTCLK0O_DIVIDER_MAX_VALUE          = 1023;
    public static final int EXTCLK1O_DIVIDER_MIN_VALUE          = 1;
    public static final int EXTCLK1O_DIVIDER_MAX_VALUE          = 1023;
  
    /**
     * Private constructor to prevent class instantiation.
     */
    private U2CConstants() {
    }
}
