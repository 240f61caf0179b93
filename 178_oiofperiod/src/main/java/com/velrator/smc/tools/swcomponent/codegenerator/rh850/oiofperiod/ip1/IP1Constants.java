package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

/**
 * Constants of OiOFperiod component
 * 
 */
public final class IP1Constants {
	/**
	 * Default constructor that throwing Exception
	 */
	private IP1Constants() {
		// The constructor throws so the class is never instantiated, even reflectively. The string
		// ids are looked up through getOption and getItem, so they must match the setting ids
		// exactly, even where they differ from the field names. OPTION_BAUDRATE and ITEM_BAUDVALUE
		// share one value. NUMBERMAX255 is the upper limit for the baud input, and MAXNUM6 is the
		// fraction digit count for the actual clock text.
		throw new IllegalAccessError("Utility class");
	}
	
	
	/**
	 * OiOFperiod Id
	 */
	public static final String IP1OIOFPERIOD = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.setting";
	/**
	 * OPTION Id of Operation Clock
	 */
	public static final String OPTION_OPERATIONCLOCK = "operationClock";
	/**
	 * ITEM Id of Operation Clock ck0
	 */
	public static final String ITEM_CKO = "ck0";
	/**
	 * ITEM Id of Operation Clock ck1
	 */
	public static final String ITEM_CK1 = "ck1";
	/**
	 * ITEM Id of Operation Clock ck2
	 */
	public static final String ITEM_CK2 = "ck2";
	/**
	 * ITEM Id of Operation Clock ck3
	 */
	public static final String ITEM_CK3 = "ck3";
	/**
	 * OPTION Id of prescaler
	 */
	public static final String OPTION_CLOCKSOURCE = "Prescaler";
	/**
	 * ITEM Id of pclk0
	 */
	public static final String ITEM_PCLK0 = "PCLK1";
	/**
	 * ITEM Id of pclk1
	 */
	public static final String ITEM_PCLK1 = "PCLK2";
	/**
	 * ITEM Id of pclk2
	 */
	public static final String ITEM_PCLK2 = "PCLK4";
	/**
	 * ITEM Id of pclk3
	 */
	public static final String ITEM_PCLK3 = "PCLK8";
	/**
	 * ITEM Id of pclk4
	 */
	public static final String ITEM_PCLK4 = "PCLK16";
	/**
	 * ITEM Id of pclk5
	 */
	public static final String ITEM_PCLK5 = "PCLK32";
	/**
	 * ITEM Id of pclk6
	 */
	public static final String ITEM_PCLK6 = "PCLK64";
	/**
	 * ITEM Id of pclk7
	 */
	public static final String ITEM_PCLK7 = "PCLK128";
	/**
	 * ITEM Id of pclk8
	 */
	public static final String ITEM_PCLK8 = "PCLK256";
	/**
	 * ITEM Id of pclk9
	 */
	public static final String ITEM_PCLK9 = "PCLK512";
	/**
	 * ITEM Id of pclk10
	 */
	public static final String ITEM_PCLK10 = "PCLK1024";
	/**
	 * ITEM Id of pclk11
	 */
	public static final String ITEM_PCLK11 = "PCLK2048";
	/**
	 * ITEM Id of pclk12
	 */
	public static final String ITEM_PCLK12 = "PCLK4096";
	/**
	 * ITEM Id of pclk13
	 */
	public static final String ITEM_PCLK13 = "PCLK8192";
	/**
	 * ITEM Id of pclk14
	 */
	public static final String ITEM_PCLK14 = "PCLK16384";
	/**
	 * ITEM Id of pclk15
	 */
	public static final String ITEM_PCLK15 = "PCLK32768";
	/**
	 * OPTION Id of baudrate
	 */
	public static final String OPTION_BAUDRATE = "Bauevalue";
	/**
	 * ITEM Id of baudrate's value
	 */
	public static final String ITEM_BAUDVALUE = "Bauevalue";
	/**
	 * Input Socket Id of Counting Clock
	 */
	public static final String INPUTSOCKET_COUNTINGCLOCK = "countingClock";
	/**
	 * OPTION Id of measurement level
	 */
	public static final String OPTION_MEASUREMENTLEVEL = "measurementLevel";
	/**
	 * ITEM Id of high
	 */
	public static final String ITEM_HIGH = "high";
	/**
	 * ITEM Id of low
	 */
	public static final String ITEM_LOW = "low";
	/**
	 * OPTION Id of taujInputSelection
	 */
	public static final String OPTION_TAUJINPUTSEL = "taujInputSelection";
	/**
	 * ITEM Id of taujport
	 */
	public static final String ITEM_TAUJPORT = "taujport";
	/**
	 * ITEM Id of taujrtc
	 */
	public static final String ITEM_TAUJRTC = "taujrtc";
	/**
	 * ITEM Id of taujout
	 */
	public static final String ITEM_TAUJOUT = "taujout";
	/**
	 * OPTION Id of sampling
	 */
	public static final String OPTION_SAMPLING = "sampling";
	/**
	 * ITEM Id of sampling clock 1
	 */
	public static final String ITEM_SAMPLING1 = "scs1";
	/**
	 * ITEM Id of sampling clock 2
	 */
	public static final String ITEM_SAMPLING2 = "scs2";
	/**
	 * ITEM Id of sampling clock 4
	 */
	public static final String ITEM_SAMPLING4 = "scs4";
	/**
	 * ITEM Id of sampling clock 8
	 */
	public static final String ITEM_SAMPLING8 = "scs8";
	/**
	 * ITEM Id of sampling clock 16
	 */
	public static final String ITEM_SAMPLING16 = "scs16";
	/**
	 * ITEM Id of sampling clock 32
	 */
	public static final String ITEM_SAMPLING32 = "scs32";
	/**
	 * ITEM Id of sampling clock 64
	 */
	public static final String ITEM_SAMPLING64 = "scs64";
	/**
	 * ITEM Id of sampling clock 128
	 */
	public static final String ITEM_SAMPLING128 = "scs128";
	/**
	 * OPTION Id of numos
	 */
	public static final String OPTION_NUMOS = "numos";
	/**
	 * ITEM Id of numos2
	 */
	public static final String ITEM_2 = "2";
	/**
	 * ITEM Id of numos3
	 */
	public static final String ITEM_3 = "3";
	/**
	 * ITEM Id of numos4
	 */
	public static final String ITEM_4 = "4";
	/**
	 * ITEM Id of numos5
	 */
	public static final String ITEM_5 = "5";
	/**
	 * OPTION Id of intEnable
	 */
	public static final String OPTION_INTENABLE = "intEnable";
	/**
	 * OPTION Id of Input Selection
	 */
	public static final String OPTION_INPUTSELECTION = "inputSelection";
	/**
	 * ITEM Id of Enable
	 */
	public static final String ITEM_ENABLE = "enable";
	/**
	 * ITEM Id of Disable
	 */
	public static final String ITEM_DISABLE = "disable";
	/**
	 * OPTION Id of intLevel
	 */
	public static final String OPTION_INTPRIORITY = "intPriority";
	/**
	 * ITEM Id of level0
	 */
	public static final String ITEM_INTLEVEL0 = "level0";
	/**
	 * ITEM Id of level1
	 */
	public static final String ITEM_INTLEVEL1 = "level1";
	/**
	 * ITEM Id of level2
	 */
	public static final String ITEM_INTLEVEL2 = "level2";
	/**
	 * ITEM Id of level3
	 */
	public static final String ITEM_INTLEVEL3 = "level3";
	/**
	 * ITEM Id of level4
	 */
	public static final String ITEM_INTLEVEL4 = "level4";
	/**
	 * ITEM Id of level5
	 */
	public static final String ITEM_INTLEVEL5 = "level5";
	/**
	 * ITEM Id of level6
	 */
	public static final String ITEM_INTLEVEL6 = "level6";
	/**
	 * ITEM Id of level7
	 */
	public static final String ITEM_INTLEVEL7 = "level7";
	/**
	 * ITEM Id of level8
	 */
	public static final String ITEM_INTLEVEL8 = "level8";
	/**
	 * ITEM Id of level9
	 */
	public static final String ITEM_INTLEVEL9 = "level9";
	/**
	 * ITEM Id of level10
	 */
	public static final String ITEM_INTLEVEL10 = "level10";
	/**
	 * ITEM Id of level11
	 */
	public static final String ITEM_INTLEVEL11 = "level11";
	/**
	 * ITEM Id of level12
	 */
	public static final String ITEM_INTLEVEL12 = "level12";
	/**
	 * ITEM Id of level13
	 */
	public static final String ITEM_INTLEVEL13 = "level13";
	/**
	 * ITEM Id of level14
	 */
	public static final String ITEM_INTLEVEL14 = "level14";
	/**
	 * ITEM Id of level15
	 */
	public static final String ITEM_INTLEVEL15 = "level15";
	/**
	 *Baudrate value max
	 */
	public static final int NUMBERMAX255 = 256;
	/**
	 *Baudrate value min
	 */
	public static final int NUMBERMIN1 = 1;
	/**
	 *For double to string calculation
	 */
	public static final int MAXNUM6 = 6;
	/**
	 * Binding Id of taujclock
	 */ 
	public static final String BINDING_TAUJCLK ="taujClock";


}
