/*
 * Defines named constants and nothing else: no method reads or changes them. Most of them are
 * string keys that come in pairs. An OPT_ key names a setting, and its ITM_ companions name the
 * values that setting can take. Clock labels, switchers and dividers build their value strings
 * from those same names. Two integer bounds limit the divider setting for each external clock
 * output pin. Each field is a constant variable with a constant-expression initialiser, so javac
 * copies the value into every class that uses it; those classes must be recompiled to see an
 * edited value.
 */
package com.velrator.smc.tools.clocks.rh850u2b;

/**
 * Being final with a private constructor, the class cannot be instantiated or subclassed, so its
 * fields are reached only as static members. Any string field can also serve as a case label in a
 * switch on a String.
 */
public final class U2BConstants 
{
	/**
	 * This is the only constructor, and it is private, so `new U2BConstants()` compiles nowhere
	 * else. The semicolon after the body is an empty member declaration, which Java accepts.
	 */
	private U2BConstants (){};

    /**
     * Pin names are plain upper-case strings. String comparison is case-sensitive, so "x1" would
     * not equal this value.
     */
    public static final String PIN_X1   = "X1";
    public static final String PIN_X2   = "X2";
    /**
     * TAG_EXTCLK0O_PIN_ASSIGN at the end of the class is defined as this constant, so editing this
     * text changes that tag too. OPT_EXTCLK0O in the label group happens to hold the same text, so
     * equals() cannot tell a pin name from that label.
     */
    public static final String PIN_EXTCLK0O  = "EXTCLK0O";
    /**
     * Paired with PIN_EXTCLK0O in every respect: it feeds TAG_EXTCLK1O_PIN_ASSIGN and has the same
     * text as OPT_EXTCLK1O.
     */
    public static final String PIN_EXTCLK1O  = "EXTCLK1O";
    //--------------------------------------------------------------------------
    // HVIntOSC OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_HVINTOSC_FREQUENCY                           	="HVIntOSC";

    /**
     * The value key is the option key with "Value" appended: "HVIntOSC" becomes "HVIntOSCValue".
     * The same suffix rule holds for the other oscillator frequencies, the SSCG and SSCG1
     * frequencies, the EXTCLK dividers, the divide-by options and every clock label.
     */
    public static final String ITM_HVINTOSC_FREQUENCY                       		="HVIntOSCValue";

    //--------------------------------------------------------------------------
    // LSIntOSC OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_LSINTOSC_FREQUENCY                           	="LSIntOSC";
    /**
     * "LSIntOSC" plus "Value", following the same suffix rule as the HVIntOSC pair.
     */
    public static final String ITM_LSINTOSC_FREQUENCY                            	="LSIntOSCValue";

    //--------------------------------------------------------------------------
    // HSIntOSC OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_HSINTOSC_FREQUENCY                         		="HSIntOSC";
    /**
     * Follows the "Value" suffix rule: "HSIntOSC" becomes "HSIntOSCValue".
     */
    public static final String ITM_HSINTOSC_FREQUENCY                            	="HSIntOSCValue";
    /**
     * This key takes the two standby item values declared next. Neither of those values contains
     * "HSIntOSC".
     */
    public static final String OPT_HSINTOSC_STOP_REQUEST                        	="HSIntOSCStopRequest";
    /**
     * "stopOperation" and "continueOperation" name no oscillator, so a stored item alone does not
     * show which stop-request option it came from. The MainOSC and PLLOSC stop-request keys
     * declare no item strings of their own.
     */
    public static final String ITM_STANDBY_STATUS_STOP		                     	="stopOperation";
    public static final String ITM_STANDBY_STATUS_CONTINUE                      	="continueOperation";
    //--------------------------------------------------------------------------
    // MainOSC OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_MAINOSC_INPUT_CLOCK_SOURCE                   	="mainOSCInputClockSource";
    /**
     * The two input-source items differ only in the text before "Mode", so a check like
     * endsWith("Mode") would match both.
     */
    public static final String ITM_MAINOSC_INPUT_CLOCK_OSC                     		="OSCMode";
    public static final String ITM_MAINOSC_INPUT_CLOCK_EXCLK                    	="EXCLKMode";
    /**
     * Each frequency item is this key with a number appended: "mainOSCFrequency" plus "16" gives
     * "mainOSCFrequency16". Five items follow, and the number in each constant name repeats the
     * number in its value.
     */
    public static final String OPT_MAINOSC_FREQUENCY                            	="mainOSCFrequency";
    /**
     * A stored value must match one of these five strings exactly. Other text, such as a different
     * number, equals none of them.
     */
    public static final String ITM_MAINOSC_FREQUENCY_16                         	="mainOSCFrequency16";
    public static final String ITM_MAINOSC_FREQUENCY_20                         	="mainOSCFrequency20";
    public static final String ITM_MAINOSC_FREQUENCY_24                         	="mainOSCFrequency24";
    public static final String ITM_MAINOSC_FREQUENCY_25                         	="mainOSCFrequency25";
    public static final String ITM_MAINOSC_FREQUENCY_40                         	="mainOSCFrequency40";
    public static final String OPT_MAINOSC_STOP_REQUEST                         	="mainOSCStopRequest";

    //--------------------------------------------------------------------------
    // PLLOSC OPTION
    //--------------------------------------------------------------------------
	public static final String OPT_PLLOSC_STOP_REQUEST                             	="PLLOSCStopRequest";

    //--------------------------------------------------------------------------
    // CPU FREQUENCY OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_CPU_FREQUENCY                            		="CPUFrequency";
    /**
     * The three CPU items join the option key "CPUFrequency" to the number in the constant name,
     * so "CPUFrequency" plus "240" gives "CPUFrequency240".
     */
    public static final String ITM_CPU_FREQUENCY_240                        		="CPUFrequency240";
    public static final String ITM_CPU_FREQUENCY_320                        		="CPUFrequency320";
    public static final String ITM_CPU_FREQUENCY_400                        		="CPUFrequency400";

    //--------------------------------------------------------------------------
    // SSCGOSC FREQUENCY OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_SSCGOSC_FREQUENCY							   	="SSCGOSCFrequency";
    /**
     * "SSCGOSCFrequency" plus "Value"; it follows the same suffix rule as the oscillator keys
     * above.
     */
    public static final String ITM_SSCGOSC_FREQUENCY							   	="SSCGOSCFrequencyValue";

    //--------------------------------------------------------------------------
    // SSCGMODULATION OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_SSCG_MODULATION								   	="SSCGModulation";
    /**
     * These values are bare "enable" and "disable", the same text as the EXTCLK0O and EXTCLK1O
     * enable items. So "enable".equals() is true for all three constants, and the option key must
     * be tracked separately. The SSCG1 modulation key declares no items of its own.
     */
    public static final String ITM_MODULATION_ENABLE							   	="enable";
    public static final String ITM_MODULATION_DISABLE							   	="disable";

    //--------------------------------------------------------------------------
    // SSCGMODULATION FREQUENCY OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_SSCG_MODULATION_FREQUENCY					   	="SSCGModulationFrequency";
    /**
     * Every modulation-frequency item below begins with this exact text and then copies the suffix
     * of its constant name. For example, ITM_MODULATION_FREQUENCY_8_58_8 holds
     * "ModulationFrequency8_58_8". Cutting off this header's length leaves that suffix, such as
     * "8_58_8".
     */
    public static final String ITM_MODULATION_FREQUENCY_HEADER                     	="ModulationFrequency";
    /**
     * This group has a leading 8 and runs through ITM_MODULATION_FREQUENCY_8_20, with 16 items in
     * all.
     */
    public static final String ITM_MODULATION_FREQUENCY_8_58_8                     	="ModulationFrequency8_58_8";
    public static final String ITM_MODULATION_FREQUENCY_8_52_6                     	="ModulationFrequency8_52_6";
    public static final String ITM_MODULATION_FREQUENCY_8_50                     	="ModulationFrequency8_50";
    public static final String ITM_MODULATION_FREQUENCY_8_45_5                     	="ModulationFrequency8_45_5";
    public static final String ITM_MODULATION_FREQUENCY_8_40                     	="ModulationFrequency8_40";
    public static final String ITM_MODULATION_FREQUENCY_8_35_7                     	="ModulationFrequency8_35_7";
    public static final String ITM_MODULATION_FREQUENCY_8_34_5                     	="ModulationFrequency8_34_5";
    public static final String ITM_MODULATION_FREQUENCY_8_33_3                     	="ModulationFrequency8_33_3";
    public static final String ITM_MODULATION_FREQUENCY_8_32_3                     	="ModulationFrequency8_32_3";
    public static final String ITM_MODULATION_FREQUENCY_8_30_3                     	="ModulationFrequency8_30_3";
    public static final String ITM_MODULATION_FREQUENCY_8_27_8                     	="ModulationFrequency8_27_8";
    public static final String ITM_MODULATION_FREQUENCY_8_26_3                     	="ModulationFrequency8_26_3";
    public static final String ITM_MODULATION_FREQUENCY_8_25                     	="ModulationFrequency8_25";
    public static final String ITM_MODULATION_FREQUENCY_8_23_8                     ="ModulationFrequency8_23_8";
    public static final String ITM_MODULATION_FREQUENCY_8_23_3                     ="ModulationFrequency8_23_3";
    public static final String ITM_MODULATION_FREQUENCY_8_20                     	="ModulationFrequency8_20";
    /**
     * This group has a leading 12 and 16 items, ending at 12_20. Matching by prefix needs care.
     * startsWith("ModulationFrequency12_5") is true for "ModulationFrequency12_50", which belongs
     * to this group, as well as for the 12_5 group that follows. Whole-string equality keeps them
     * apart.
     */
    public static final String ITM_MODULATION_FREQUENCY_12_60                       ="ModulationFrequency12_60";
    public static final String ITM_MODULATION_FREQUENCY_12_53_6                     ="ModulationFrequency12_53_6";
    public static final String ITM_MODULATION_FREQUENCY_12_51_7                     ="ModulationFrequency12_51_7";
    public static final String ITM_MODULATION_FREQUENCY_12_50                       ="ModulationFrequency12_50";
    public static final String ITM_MODULATION_FREQUENCY_12_48_4                     ="ModulationFrequency12_48_4";
    public static final String ITM_MODULATION_FREQUENCY_12_45_5                     ="ModulationFrequency12_45_5";
    public static final String ITM_MODULATION_FREQUENCY_12_41_7                     ="ModulationFrequency12_41_7";
    public static final String ITM_MODULATION_FREQUENCY_12_39_5                     ="ModulationFrequency12_39_5";
    public static final String ITM_MODULATION_FREQUENCY_12_37_5                  	="ModulationFrequency12_37_5";
    public static final String ITM_MODULATION_FREQUENCY_12_35_7                  	="ModulationFrequency12_35_7";
    public static final String ITM_MODULATION_FREQUENCY_12_34_9                  	="ModulationFrequency12_34_9";
    public static final String ITM_MODULATION_FREQUENCY_12_30                  		="ModulationFrequency12_30";
    public static final String ITM_MODULATION_FREQUENCY_12_25                  		="ModulationFrequency12_25";
    public static final String ITM_MODULATION_FREQUENCY_12_23_8                  	="ModulationFrequency12_23_8";
    public static final String ITM_MODULATION_FREQUENCY_12_22_4                  	="ModulationFrequency12_22_4";
    public static final String ITM_MODULATION_FREQUENCY_12_20                  		="ModulationFrequency12_20";
    /**
     * This group has the leading pair 12_5 and 16 items, ending at 12_5_20_8. Its values have
     * three underscore-separated numbers after the header, while the other groups have two or
     * three, so counting underscores does not reliably identify a group.
     */
    public static final String ITM_MODULATION_FREQUENCY_12_5_62_5                   ="ModulationFrequency12_5_62_5";
    public static final String ITM_MODULATION_FREQUENCY_12_5_55_8                   ="ModulationFrequency12_5_55_8";
    public static final String ITM_MODULATION_FREQUENCY_12_5_53_8                   ="ModulationFrequency12_5_53_8";
    public static final String ITM_MODULATION_FREQUENCY_12_5_52                   	="ModulationFrequency12_5_52";
    public static final String ITM_MODULATION_FREQUENCY_12_5_50_4                   ="ModulationFrequency12_5_50_4";
    public static final String ITM_MODULATION_FREQUENCY_12_5_47_3                   ="ModulationFrequency12_5_47_3";
    public static final String ITM_MODULATION_FREQUENCY_12_5_43_4                   ="ModulationFrequency12_5_43_4";
    public static final String ITM_MODULATION_FREQUENCY_12_5_41_1                   ="ModulationFrequency12_5_41_1";
    public static final String ITM_MODULATION_FREQUENCY_12_5_39                     ="ModulationFrequency12_5_39";
    public static final String ITM_MODULATION_FREQUENCY_12_5_37_2                   ="ModulationFrequency12_5_37_2";
    public static final String ITM_MODULATION_FREQUENCY_12_5_36_3                   ="ModulationFrequency12_5_36_3";
    public static final String ITM_MODULATION_FREQUENCY_12_5_31_2                   ="ModulationFrequency12_5_31_2";
    public static final String ITM_MODULATION_FREQUENCY_12_5_26                   	="ModulationFrequency12_5_26";
    public static final String ITM_MODULATION_FREQUENCY_12_5_24_8                   ="ModulationFrequency12_5_24_8";
    public static final String ITM_MODULATION_FREQUENCY_12_5_23_3                   ="ModulationFrequency12_5_23_3";
    public static final String ITM_MODULATION_FREQUENCY_12_5_20_8                   ="ModulationFrequency12_5_20_8";
    /**
     * This group has a leading 16 and 13 items, ending at 16_20.
     */
    public static final String ITM_MODULATION_FREQUENCY_16_60_6                     ="ModulationFrequency16_60_6";
    public static final String ITM_MODULATION_FREQUENCY_16_55_6                     ="ModulationFrequency16_55_6";
    public static final String ITM_MODULATION_FREQUENCY_16_52_6                     ="ModulationFrequency16_52_6";
    public static final String ITM_MODULATION_FREQUENCY_16_50                     	="ModulationFrequency16_50";
    public static final String ITM_MODULATION_FREQUENCY_16_47_6                     ="ModulationFrequency16_47_6";
    public static final String ITM_MODULATION_FREQUENCY_16_46_5                     ="ModulationFrequency16_46_5";
    public static final String ITM_MODULATION_FREQUENCY_16_40                     	="ModulationFrequency16_40";
    public static final String ITM_MODULATION_FREQUENCY_16_33_3                     ="ModulationFrequency16_33_3";
    public static final String ITM_MODULATION_FREQUENCY_16_31_7                     ="ModulationFrequency16_31_7";
    public static final String ITM_MODULATION_FREQUENCY_16_29_9                     ="ModulationFrequency16_29_9";
    public static final String ITM_MODULATION_FREQUENCY_16_26_7                     ="ModulationFrequency16_26_7";
    public static final String ITM_MODULATION_FREQUENCY_16_24_1                     ="ModulationFrequency16_24_1";
    public static final String ITM_MODULATION_FREQUENCY_16_20                     	="ModulationFrequency16_20";
    /**
     * This group has a leading 20 and 10 items. The last value is "ModulationFrequency20_20".
     */
    public static final String ITM_MODULATION_FREQUENCY_20_59_5                     ="ModulationFrequency20_59_5";
    public static final String ITM_MODULATION_FREQUENCY_20_58_1                     ="ModulationFrequency20_58_1";
    public static final String ITM_MODULATION_FREQUENCY_20_50                     	="ModulationFrequency20_50";
    public static final String ITM_MODULATION_FREQUENCY_20_41_7                     ="ModulationFrequency20_41_7";
    public static final String ITM_MODULATION_FREQUENCY_20_39_7                     ="ModulationFrequency20_39_7";
    public static final String ITM_MODULATION_FREQUENCY_20_37_3                     ="ModulationFrequency20_37_3";
    public static final String ITM_MODULATION_FREQUENCY_20_33_3                     ="ModulationFrequency20_33_3";
    public static final String ITM_MODULATION_FREQUENCY_20_30_1                  	="ModulationFrequency20_30_1";
    public static final String ITM_MODULATION_FREQUENCY_20_25                  		="ModulationFrequency20_25";
    public static final String ITM_MODULATION_FREQUENCY_20_20                  	="ModulationFrequency20_20";

    //--------------------------------------------------------------------------
    // SSCG DITHER RANGE OPTION
    //--------------------------------------------------------------------------
    public static final String	OPT_SSCG_DITHER_RANGE						   	="SSCGDitherRange";
    /**
     * Five items, "DitherRange" followed by the digits 1 to 5. They carry no SSCG or SSCG1 text,
     * so the same value reads alike under OPT_SSCG_DITHER_RANGE or OPT_SSCG1_DITHER_RANGE.
     */
    public static final String ITM_DITHER_RANGE_1								   	="DitherRange1";
    public static final String ITM_DITHER_RANGE_2								  	="DitherRange2";
    public static final String ITM_DITHER_RANGE_3								   	="DitherRange3";
    public static final String ITM_DITHER_RANGE_4								   ="DitherRange4";
    public static final String ITM_DITHER_RANGE_5								   ="DitherRange5";

    //--------------------------------------------------------------------------
    // SSCG1OSC FREQUENCY OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_SSCG1OSC_FREQUENCY							   	="SSCG1OSCFrequency";
    /**
     * "SSCG1OSCFrequency" plus "Value". The SSCG1 modulation, modulation-frequency and
     * dither-range keys after it declare no items of their own.
     */
    public static final String ITM_SSCG1OSC_FREQUENCY							   	="SSCG1OSCFrequencyValue";

    //--------------------------------------------------------------------------
    // SSCG1MODULATION OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_SSCG1_MODULATION								   	="SSCG1Modulation";

    //--------------------------------------------------------------------------
    // SSCG1MODULATION FREQUENCY OPTION
    //--------------------------------------------------------------------------
    public static final String OPT_SSCG1_MODULATION_FREQUENCY					   	="SSCG1ModulationFrequency";

    //--------------------------------------------------------------------------
    // SSCG1 DITHER RANGE OPTION
    //--------------------------------------------------------------------------
    public static final String	OPT_SSCG1_DITHER_RANGE						   	="SSCG1DitherRange";

    //--------------------------------------------------------------------------
    // EXTCLK0O Pin Output Setting
    //--------------------------------------------------------------------------
    public static final String OPT_EXTCLK0O_USED                                 ="EXTCLK0OUsed";
    /**
     * Same text as ITM_MODULATION_ENABLE and ITM_EXTCLK1O_ENABLE, so equals() treats all three
     * constants as one value.
     */
    public static final String ITM_EXTCLK0O_ENABLE                               ="enable";
    public static final String ITM_EXTCLK0O_DISABLE                              ="disable";
    // EXTCLK0O Pin Output Divider Ratio Setting
    public static final String OPT_EXTCLK0O_DIVIDER                           	="EXTCLK0ODivider";
    /**
     * The divider's value key is the option key plus "Value". The limits for the number stored
     * under it are EXTCLK0O_DIVIDER_MIN_VALUE and EXTCLK0O_DIVIDER_MAX_VALUE at the end of the
     * class.
     */
    public static final String ITM_EXTCLK0O_DIVIDER                            	="EXTCLK0ODividerValue";
    //--------------------------------------------------------------------------
    // EXTCLK1O Pin Output Setting
    //--------------------------------------------------------------------------
    public static final String OPT_EXTCLK1O_USED                              	="EXTCLK1OUsed";
    /**
     * Same "enable" and "disable" text as the EXTCLK0O and modulation items.
     */
    public static final String ITM_EXTCLK1O_ENABLE                               ="enable";
    public static final String ITM_EXTCLK1O_DISABLE                              ="disable";
    // EXTCLK1O Pin Output Divider Ratio Setting
    public static final String OPT_EXTCLK1O_DIVIDER                            	="EXTCLK1ODivider";
    /**
     * Mirrors the EXTCLK0O divider key. Its limits are the separate EXTCLK1O_DIVIDER_* constants,
     * so editing one pin's limits leaves the other pin's unchanged.
     */
    public static final String ITM_EXTCLK1O_DIVIDER                             	="EXTCLK1ODividerValue";

    //--------------------------------------------------------------------------
    // Label
    //--------------------------------------------------------------------------
    public static final String OPT_CLKHVIOSC                                       ="CLKHVIOSC";
    /**
     * Each clock label is a bare name. There are 37 labels, from CLKHVIOSC to DCKZ, and the clock
     * value items group has 37 keys in the same order. Each key is the label plus "Value", so
     * "CLKLSIOSC" becomes "CLKLSIOSCValue".
     */
    public static final String OPT_CLKLSIOSC                                       ="CLKLSIOSC";
    public static final String OPT_CLKEMG                                       	="CLKEMG";
    public static final String OPT_CLKALPS                                       	="CLKALPS";
    public static final String OPT_CLKECMCNT                              		  	="CLKECMCNT";
    public static final String OPT_CLKIOSC                                         ="CLKIOSC";
    public static final String OPT_CLKHSIOSC                                       ="CLKHSIOSC";
    public static final String OPT_CLKAWDTBA                              		  	="CLKAWDTBA";
    public static final String OPT_CLKATAUJ                                       	="CLKATAUJ";
    public static final String OPT_CLKARTCA                                        ="CLKARTCA";
    public static final String OPT_CLKAADC                                  		="CLKAADC";
    /**
     * "EXTCLK0O" is also the text of PIN_EXTCLK0O and TAG_EXTCLK0O_PIN_ASSIGN, so three constants
     * compare equal. The same holds for EXTCLK1O on the next line.
     */
    public static final String OPT_EXTCLK0O                                     	="EXTCLK0O";
    public static final String OPT_EXTCLK1O                               			="EXTCLK1O";
    public static final String OPT_CLKMSPI                               			="CLKMSPI";
    public static final String OPT_CLKRLIN3                               			="CLKRLIN3";
    public static final String OPT_CLKRLIN3CH23                          		  	="CLKRLIN3CH23";
    public static final String OPT_CLKGTM                                       	="CLKGTM";
    public static final String OPT_CLKWDTB                         			  	  	="CLKWDTB";
    public static final String OPT_CLKCANFDC                                       ="CLKCANFDC";
    public static final String OPT_CLKCANFDXIN                                     ="CLKCANFDXIN";
    public static final String OPT_CLKMOSC                                         ="CLKMOSC";
    public static final String OPT_CLKCCPU                                       	="CLKCCPU";
    public static final String OPT_CLKCSBUS                                        ="CLKCSBUS";
    /**
     * "CLKCHBUS" appears again, typed out separately, inside the PLLSettingSwitcher item of the
     * CLKRLIN3CH23 switcher. Renaming it here does not change that item.
     */
    public static final String OPT_CLKCHBUS                                      	="CLKCHBUS";
    public static final String OPT_CLKCUHSB                                       	="CLKCUHSB";
    public static final String OPT_CLKCSHSB                                        ="CLKCSHSB";
    /**
     * "CLKCHSB" appears again, typed out separately, inside PLLSettingSwitcher items of the
     * CLKATAUJ, EXTCLK0O, EXTCLK1O, CLKMSPI and CLKRLIN3 switchers. A rename would have to be
     * repeated in each of them.
     */
    public static final String OPT_CLKCHSB                                       	="CLKCHSB";
    /**
     * "CLKCLSB" appears again, typed out separately, in the PLLSettingSwitcher item of the CLKAADC
     * switcher.
     */
    public static final String OPT_CLKCLSB                                       	="CLKCLSB";
    public static final String OPT_CLKCPU                                       	="CLKCPU";
    public static final String OPT_CLKSBUS                                       	="CLKSBUS";
    public static final String OPT_CLKHBUS                                       	="CLKHBUS";
    public static final String OPT_CLKUHSB                                       	="CLKUHSB";
    public static final String OPT_CLKHSB                                       	="CLKHSB";
    public static final String OPT_CLKLSB                                       	="CLKLSB";
    public static final String OPT_CLKDFP                                       	="CLKDFP";
    public static final String OPT_CLKDFPDIV2                                      ="CLKDFPDIV2";
    /**
     * This is the only label without the CLK or EXTCLK prefix, so a filter on startsWith("CLK")
     * would skip it.
     */
    public static final String OPT_DCKZ                                       	   	="DCKZ";

    /**
     * This divide-by option's value is typed out again as the first part of
     * ITM_CLKEMG_SWITCHER_HSINTOSC. The two literals are independent, so a rename has to be made
     * in both. The value key below follows the "Value" suffix rule.
     */
    public static final String OPT_HSINTOSC_DIVIDER20_CLKEMG                       ="HSIntOSCDivide20ForCLKEMG";
    public static final String ITM_HSINTOSC_DIVIDER20_CLKEMG                     ="HSIntOSCDivide20ForCLKEMGValue";

    /**
     * The value key is this option plus "Value", as in the other divide-by pairs.
     */
    public static final String OPT_HSINTOSC_DIVIDER20_CLKATAUJ                     ="HSIntOSCDivide20ForCLKATAUJ";
    public static final String ITM_HSINTOSC_DIVIDER20_CLKATAUJ                   ="HSIntOSCDivide20ForCLKATAUJValue";

    /**
     * "MainOSCDivide16ForCLKARTCA" is repeated literally as the source part of
     * ITM_CLKARTCA_SWITCHER_MainOSCDivide16ForCLKARTCA.
     */
    public static final String OPT_MAINOSC_DIVIDER16_CLKARTCA                      ="MainOSCDivide16ForCLKARTCA";
    public static final String ITM_MAINOSC_DIVIDER16_CLKARTCA                    ="MainOSCDivide16ForCLKARTCAValue";

    /**
     * The same text reappears as the source part of
     * ITM_CLKAADC_SWITCHER_HSIntOSCDivide20ForCLKAADC.
     */
    public static final String OPT_HSINTOSC_DIVIDER20_CLKAADC                      ="HSIntOSCDivide20ForCLKAADC";
    public static final String ITM_HSINTOSC_DIVIDER20_CLKAADC                    ="HSIntOSCDivide20ForCLKAADCValue";

    /**
     * The same text reappears as the source part of the matching EXTCLK0O switcher item.
     */
    public static final String OPT_HSINTOSC_DIVIDER20_EXTCLK0O                    	="HSIntOSCDivide20ForEXTCLK0O";
    public static final String ITM_HSINTOSC_DIVIDER20_EXTCLK0O                  	="HSIntOSCDivide20ForEXTCLK0OValue";

    /**
     * The same text reappears as the source part of the matching EXTCLK1O switcher item.
     */
    public static final String OPT_HSINTOSC_DIVIDER20_EXTCLK1O                    	="HSIntOSCDivide20ForEXTCLK1O";
    public static final String ITM_HSINTOSC_DIVIDER20_EXTCLK1O                  	="HSIntOSCDivide20ForEXTCLK1OValue";



    //--------------------------------------------------------------------------
    // Clock value items
    //--------------------------------------------------------------------------
    public static final String ITM_CLKHVIOSC                        				="CLKHVIOSCValue";
    public static final String ITM_CLKLSIOSC                                        ="CLKLSIOSCValue";
    public static final String ITM_CLKEMG                        					="CLKEMGValue";
    public static final String ITM_CLKALPS                        					="CLKALPSValue";
    public static final String ITM_CLKECMCNT                                      	="CLKECMCNTValue";
    public static final String ITM_CLKIOSC                        					="CLKIOSCValue";
    public static final String ITM_CLKHSIOSC                        				="CLKHSIOSCValue";
    public static final String ITM_CLKAWDTBA                                      	="CLKAWDTBAValue";
    public static final String ITM_CLKATAUJ                                        ="CLKATAUJValue";
    public static final String ITM_CLKARTCA                                    	="CLKARTCAValue";
    public static final String ITM_CLKAADC                                        	="CLKAADCValue";
    public static final String ITM_EXTCLK0O                                       	="EXTCLK0OValue";
    public static final String ITM_EXTCLK1O                                       	="EXTCLK1OValue";
    public static final String ITM_CLKMSPI                                        	="CLKMSPIValue";
    public static final String ITM_CLKRLIN3                                       	="CLKRLIN3Value";
    public static final String ITM_CLKRLIN3CH23                                  	="CLKRLIN3CH23Value";
    public static final String ITM_CLKGTM                                         	="CLKGTMValue";
    public static final String ITM_CLKWDTB                                       	="CLKWDTBValue";
    public static final String ITM_CLKCANFDC                                       ="CLKCANFDCValue";
    public static final String ITM_CLKCANFDXIN                                   	="CLKCANFDXINValue";
    public static final String ITM_CLKMOSC                                         ="CLKMOSCValue";
    public static final String ITM_CLKCCPU                                        	="CLKCCPUValue";
    public static final String ITM_CLKCSBUS                                        ="CLKCSBUSValue";
    public static final String ITM_CLKCHBUS                                      	="CLKCHBUSValue";
    public static final String ITM_CLKCUHSB                                       	="CLKCUHSBValue";
    public static final String ITM_CLKCSHSB                                        ="CLKCSHSBValue";
    public static final String ITM_CLKCHSB                                        	="CLKCHSBValue";
    public static final String ITM_CLKCLSB                                       	="CLKCLSBValue";
    public static final String ITM_CLKCPU                                       	="CLKCPUValue";
    public static final String ITM_CLKSBUS                                         ="CLKSBUSValue";
    public static final String ITM_CLKHBUS                                       	="CLKHBUSValue";
    public static final String ITM_CLKUHSB                                       	="CLKUHSBValue";
    public static final String ITM_CLKHSB                                         	="CLKHSBValue";
    public static final String ITM_CLKLSB                                         	="CLKLSBValue";
    public static final String ITM_CLKDFP                                       	="CLKDFPValue";
    public static final String ITM_CLKDFPDIV2                                    	="CLKDFPDIV2Value";
    /**
     * "DCKZValue" closes the group and pairs with OPT_DCKZ.
     */
    public static final String ITM_DCKZ                                       	   	="DCKZValue";

    //--------------------------------------------------------------------------
    // Clock switchers and dividers
    //--------------------------------------------------------------------------
    public static final String OPT_CLKSSCG1O_SWITCHER                        		="CLKSSCG1OSwitcher";

    /**
     * Every switcher item in this group ends with an underscore followed by its switcher's option
     * value. Here "SSCGSetting_CLKSSCG1OSwitcher" ends with "_CLKSSCG1OSwitcher". Some items have
     * three parts, such as "PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher". So the switcher is found
     * after the last underscore, not the first. In that example, the last cut gives
     * "CLKATAUJSwitcher".
     */
    public static final String ITM_CLKSSCG1O_SWITCHER_SSCGSetting                 	="SSCGSetting_CLKSSCG1OSwitcher";
    public static final String ITM_CLKSSCG1O_SWITCHER_SSCG1Setting               	="SSCG1Setting_CLKSSCG1OSwitcher";

    public static final String OPT_CLKSYSSSCG1_SWITCHER                        		="CLKSYSSSCG1Switcher";

    /**
     * The source part "CLKIOSCSwitcher" is the same text as OPT_CLKIOSC_SWITCHER, which is
     * declared further down. Declaration order does not matter here because both values are
     * literals, not references.
     */
    public static final String ITM_CLKSYSSSCG1_SWITCHER_CLKIOSCSwitcher             ="CLKIOSCSwitcher_CLKSYSSSCG1Switcher";
    public static final String ITM_CLKSYSSSCG1_SWITCHER_CLKSSCG1ODividerForCLKSYSSSCG1
    																			  ="CLKSSCG1OSwitcher_CLKSYSSSCG1Switcher";

    /**
     * Like the division1_N items, this value contains no option name, so the string alone does not
     * show which divider it was chosen for.
     */
    public static final String ITM_DIVISION_NO                                    	="noDivision";


    public static final String OPT_SSCGSETTING_SWITCHER                        		="SSCGSettingSwitcher";

    /**
     * Both SSCG setting switcher items end with "_SSCGSettingSwitcher", the value of the key just
     * above.
     */
    public static final String ITM_SSCGSETTING_SWITCHER_CLKIOSCSwitcher             ="CLKIOSCSwitcher_SSCGSettingSwitcher";
    public static final String ITM_SSCGSETTING_SWITCHER_SSCGSettingDividerForCLKSSCGO ="SSCGSetting_SSCGSettingSwitcher";

    public static final String OPT_PLLSETTING_SWITCHER                        		="PLLSettingSwitcher";

    /**
     * Both PLL setting switcher items end with "_PLLSettingSwitcher". One names CLKIOSCSwitcher as
     * its source.
     */
    public static final String ITM_PLLSETTING_SWITCHER_CLKIOSCSwitcher              ="CLKIOSCSwitcher_PLLSettingSwitcher";
    public static final String ITM_PLLSETTING_SWITCHER_PLLSettingDivider            ="PLLSetting_PLLSettingSwitcher";

    public static final String OPT_CLKEMG_SWITCHER                               	="CLKEMGSwitcher";

    /**
     * The CLKEMG switcher has two items. The HSIntOSC one spells out
     * OPT_HSINTOSC_DIVIDER20_CLKEMG's value, not the bare "HSIntOSC".
     */
    public static final String ITM_CLKEMG_SWITCHER_LSINTOSC                       	="LSIntOSC_CLKEMGSwitcher";
    public static final String ITM_CLKEMG_SWITCHER_HSINTOSC                       	="HSIntOSCDivide20ForCLKEMG_CLKEMGSwitcher";

    public static final String OPT_CLKIOSC_SWITCHER                          		="CLKIOSCSwitcher";

    /**
     * The CLKIOSC switcher has two items, with LSIntOSC and HSIntOSC as sources.
     */
    public static final String ITM_CLKIOSC_SWITCHER_LSINTOSC                      	="LSIntOSC_CLKIOSCSwitcher";
    public static final String ITM_CLKIOSC_SWITCHER_HSINTOSC                       	="HSIntOSC_CLKIOSCSwitcher";

    /**
     * No item constants sit next to this divider key. The general division values that follow are
     * not bound to it by name.
     */
    public static final String OPT_LSINTOSC_DIVIDER_FOR_CLKAWDTBA                   ="LSIntOSCDividerForCLKAWDTBA";

    /**
     * The division items have the form "division1_" plus a number, here "division1_128". Matching
     * must be exact, because startsWith("division1_12") is true for this value as well.
     */
    public static final String ITM_DIVISION_1_128                                	="division1_128";

    public static final String OPT_CLKATAUJ_SWITCHER                             	="CLKATAUJSwitcher";

    /**
     * The CLKATAUJ switcher has five items. Two of them name another switcher as their source:
     * CLKEMGSwitcher here, and PLLSettingSwitcher with CLKCHSB below.
     */
    public static final String ITM_CLKATAUJ_SWITCHER_CLKEMGSwitcher                  ="CLKEMGSwitcher_CLKATAUJSwitcher";
    public static final String ITM_CLKATAUJ_SWITCHER_LSIntOSC                  	="LSIntOSC_CLKATAUJSwitcher";
    public static final String ITM_CLKATAUJ_SWITCHER_HSIntOSCDividerForCLKATAUJ  	="HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher";
    public static final String ITM_CLKATAUJ_SWITCHER_MainOSC                   	="MainOSC_CLKATAUJSwitcher";
    /**
     * The value has three parts: the source switcher, the label CLKCHSB, and then the target
     * switcher.
     */
    public static final String ITM_CLKATAUJ_SWITCHER_PLLSettingSwitcher_CLKCHSB
    																				="PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher";

    public static final String OPT_CLKARTCA_SWITCHER                             	="CLKARTCASwitcher";

    /**
     * The CLKARTCA switcher has three items. One source is CLKEMGSwitcher, and another is the
     * MainOSC divide-by-16 option.
     */
    public static final String ITM_CLKARTCA_SWITCHER_CLKEMGSwitcher                  ="CLKEMGSwitcher_CLKARTCASwitcher";
    public static final String ITM_CLKARTCA_SWITCHER_LSIntOSC                  	="LSIntOSC_CLKARTCASwitcher";
    public static final String ITM_CLKARTCA_SWITCHER_MainOSCDivide16ForCLKARTCA   	="MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher";

    public static final String OPT_CLKAADC_SWITCHER                               	="CLKAADCSwitcher";

    /**
     * The CLKAADC switcher has four items.
     */
    public static final String ITM_CLKAADC_SWITCHER_CLKEMGSwitcher                  ="CLKEMGSwitcher_CLKAADCSwitcher";
    public static final String ITM_CLKAADC_SWITCHER_HSIntOSCDivide20ForCLKAADC      ="HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher";
    public static final String ITM_CLKAADC_SWITCHER_MainOSC                   		="MainOSC_CLKAADCSwitcher";
    /**
     * The constant name has no label, but the value includes "CLKCLSB" between the source and the
     * target switcher.
     */
    public static final String ITM_CLKAADC_SWITCHER_PLLSettingSwitcher 				="PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher";

    public static final String OPT_EXTCLK0O_SWITCHER                 				="EXTCLK0OSwitcher";

    /**
     * The EXTCLK0O switcher has five sources. The EXTCLK1O switcher lists the same kinds of
     * sources, with "1O" in place of "0O".
     */
    public static final String ITM_EXTCLK0O_SWITCHER_MainOSC                   	  ="MainOSC_EXTCLK0OSwitcher";
    public static final String ITM_EXTCLK0O_SWITCHER_LSIntOSC                  	  ="LSIntOSC_EXTCLK0OSwitcher";
    public static final String ITM_EXTCLK0O_SWITCHER_HSIntOSCDivide20ForEXTCLK0O      ="HSIntOSCDivide20ForEXTCLK0O_EXTCLK0OSwitcher";
    /**
     * The source switcher here is SSCGSettingSwitcher with the label CLKHSB. The next item uses
     * PLLSettingSwitcher with CLKCHSB.
     */
    public static final String ITM_EXTCLK0O_SWITCHER_SSCGSettingSwitcher_CLKHSB
    																				  ="SSCGSettingSwitcher_CLKHSB_EXTCLK0OSwitcher";
    public static final String ITM_EXTCLK0O_SWITCHER_PLLSettingSwitcher_CLKCHSB
    																				 ="PLLSettingSwitcher_CLKCHSB_EXTCLK0OSwitcher";

    public static final String OPT_EXTCLK1O_SWITCHER                 				="EXTCLK1OSwitcher";

    /**
     * These items differ from the EXTCLK0O ones only in "1O" and the matching divide-by-20 option
     * name.
     */
    public static final String ITM_EXTCLK1O_SWITCHER_MainOSC                   	  ="MainOSC_EXTCLK1OSwitcher";
    public static final String ITM_EXTCLK1O_SWITCHER_LSIntOSC                  	  ="LSIntOSC_EXTCLK1OSwitcher";
    public static final String ITM_EXTCLK1O_SWITCHER_HSIntOSCDivide20ForEXTCLK1O      ="HSIntOSCDivide20ForEXTCLK1O_EXTCLK1OSwitcher";
    public static final String ITM_EXTCLK1O_SWITCHER_SSCGSettingSwitcher_CLKHSB
                                                                                      ="SSCGSettingSwitcher_CLKHSB_EXTCLK1OSwitcher";
    public static final String ITM_EXTCLK1O_SWITCHER_PLLSettingSwitcher_CLKCHSB
                                                                                     ="PLLSettingSwitcher_CLKCHSB_EXTCLK1OSwitcher";

    public static final String OPT_CLKMSPI_SWITCHER                 				="CLKMSPISwitcher";

    /**
     * The CLKMSPI switcher has three items: CLKEMGSwitcher, MainOSC, and PLLSettingSwitcher with
     * CLKCHSB.
     */
    public static final String ITM_CLKMSPI_SWITCHER_CLKEMGSwitcher            		  ="CLKEMGSwitcher_CLKMSPISwitcher";
    public static final String ITM_CLKMSPI_SWITCHER_MainOSC                 		  ="MainOSC_CLKMSPISwitcher";
    public static final String ITM_CLKMSPI_SWITCHER_PLLSettingSwitcher_CLKCHSB
																				  ="PLLSettingSwitcher_CLKCHSB_CLKMSPISwitcher";

    /**
     * Two division items follow, "division1_4" and "division1_8". They carry no option name.
     */
    public static final String OPT_MAINOSC_DIVIDER_FOR_CLKRLIN3                     ="MainOSCDividerForCLKRLIN3";

    public static final String ITM_DIVISION_1_4                                     ="division1_4";
    public static final String ITM_DIVISION_1_8                                     ="division1_8";

    public static final String OPT_CLKRLIN3_SWITCHER                             	="CLKRLIN3Switcher";

    /**
     * The CLKRLIN3 switcher has three items. Its last source is the MainOSC divider key, written
     * out in full.
     */
    public static final String ITM_CLKRLIN3_SWITCHER_CLKEMGSwitcher                  ="CLKEMGSwitcher_CLKRLIN3Switcher";
    public static final String ITM_CLKRLIN3_SWITCHER_PLLSettingSwitcher_CLKCHSB
    																				  ="PLLSettingSwitcher_CLKCHSB_CLKRLIN3Switcher";
    public static final String ITM_CLKRLIN3_SWITCHER_MainOSCDividerForCLKRLIN3        ="MainOSCDividerForCLKRLIN3_CLKRLIN3Switcher";

    /**
     * This key is followed immediately by its switcher and declares no division items of its own.
     */
    public static final String OPT_MAINOSC_DIVIDER_FOR_CLKRLIN3CH23                 ="MainOSCDividerForCLKRLIN3CH23";

    public static final String OPT_CLKRLIN3CH23_SWITCHER                         	="CLKRLIN3CH23Switcher";

    public static final String ITM_CLKRLIN3CH23_SWITCHER_CLKEMGSwitcher               ="CLKEMGSwitcher_CLKRLIN3CH23Switcher";
    /**
     * This item names CLKCHBUS, while the CLKRLIN3 switcher's PLL item names CLKCHSB. The two
     * strings are different.
     */
    public static final String ITM_CLKRLIN3CH23_SWITCHER_PLLSettingSwitcher_CLKCHBUS
    																				  ="PLLSettingSwitcher_CLKCHBUS_CLKRLIN3CH23Switcher";
    public static final String ITM_CLKRLIN3CH23_SWITCHER_MainOSCDividerForCLKRLIN3CH23
                                                                                      ="MainOSCDividerForCLKRLIN3CH23_CLKRLIN3CH23Switcher";
    public static final String OPT_CLKGTM_SWITCHER                                	="CLKGTMSwitcher";

    /**
     * The CLKGTM switcher has two items, both from PLLSettingSwitcher. One names CLKCUHSB and the
     * other names CLKCSBUS.
     */
    public static final String ITM_CLKGTM_SWITCHER_PLLSettingSwitcher_CLKCUHSB        ="PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher";
    public static final String ITM_CLKGTM_SWITCHER_PLLSettingSwitcher_CLKCSBUS        ="PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher";

    /**
     * Three division values follow, with divisors 20, 640 and 800.
     */
    public static final String OPT_HSINTOSC_DIVIDER_FOR_CLKWDTB                       ="HSIntOSCDividerForCLKWDTB";

    /**
     * As with division1_128, prefix tests are unreliable: startsWith("division1_8") is true for
     * both "division1_8" and "division1_800".
     */
    public static final String ITM_DIVISION_1_20                                      ="division1_20";
    public static final String ITM_DIVISION_1_640                                     ="division1_640";
    public static final String ITM_DIVISION_1_800                                     ="division1_800";

    /**
     * One division value follows, "division1_2". It is also a prefix of "division1_20" and
     * "division1_20"-style values, so values must be compared as whole strings.
     */
    public static final String OPT_CLKCHSB_DIVIDER_FOR_CLKCANFDC               		  ="CLKCHSBDividerForCLKCANFDC";

    public static final String ITM_DIVISION_1_2                                       ="division1_2";

    /**
     * The CLKCANFDC switcher has two items. The second names the CLKCHSB divider key, not the bare
     * label.
     */
    public static final String OPT_CLKCANFDC_SWITCHER                                 ="CLKCANFDCSwitcher";

    public static final String ITM_CLKCANFDC_SWITCHER_CLKEMGSwitcher                  ="CLKEMGSwitcher_CLKCANFDCSwitcher";
    public static final String ITM_CLKCANFDC_SWITCHER_CLKCHSB                         ="CLKCHSBDividerForCLKCANFDC_CLKCANFDCSwitcher";

    /**
     * This divider key is followed by its switcher. The switcher's second item uses this key's
     * full text as its source.
     */
    public static final String OPT_MAINOSC_DIVIDER_FOR_CLKCANFDXIN                    ="MainOSCDividerForCLKCANFDXIN";

    public static final String OPT_CLKCANFDXIN_SWITCHER                               ="CLKCANFDXINSwitcher";

    /**
     * The CLKCANFDXIN switcher has two items. The constant name of the second says CLKMOSC, but
     * its value names "MainOSCDividerForCLKCANFDXIN".
     */
    public static final String ITM_CLKCANFDXIN_SWITCHER_CLKEMGSwitcher                ="CLKEMGSwitcher_CLKCANFDXINSwitcher";
    public static final String ITM_CLKCANFDXIN_SWITCHER_CLKMOSC                       ="MainOSCDividerForCLKCANFDXIN_CLKCANFDXINSwitcher";

    //--------------------------------------------------------------------------
    // Port setting
    //--------------------------------------------------------------------------
    public static final String TAG_EXTCLK0_DIVISION_RATIO						 ="EXTCLK0_DIVISION_RATIO";
    /**
     * The division-ratio tags are plain literals. The pin-assign tags that follow instead reuse
     * the PIN_ constants.
     */
    public static final String TAG_EXTCLK1_DIVISION_RATIO						 ="EXTCLK1_DIVISION_RATIO";
    /**
     * Defined as the expression PIN_EXTCLK0O, so it stays equal to that pin name after any edit.
     * It is still a compile-time constant.
     */
    public static final String TAG_EXTCLK0O_PIN_ASSIGN                       =PIN_EXTCLK0O;
    public static final String TAG_EXTCLK1O_PIN_ASSIGN                       =PIN_EXTCLK1O;

    /**
     * The lower and upper limits for the EXTCLK0O divider value. Under these limits, 0 is below
     * the minimum and 1024 is above the maximum.
     */
    public static final int EXTCLK0O_DIVIDER_MIN_VALUE                       =1;
    public static final int EXTCLK0O_DIVIDER_MAX_VALUE                       =1023;
    /**
     * The EXTCLK1O limits repeat the EXTCLK0O numbers but are separate fields, so each pin's range
     * can be changed on its own.
     */
    public static final int EXTCLK1O_DIVIDER_MIN_VALUE                       =1;
    public static final int EXTCLK1O_DIVIDER_MAX_VALUE                       =1023;

}
