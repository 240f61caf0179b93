/*
 * Holds the string ids and numeric factors that the classes of this package use to look up peer
 * options, items and input sockets by name, and to scale clock and interval values. Several option
 * ids share their string with the matching item id, as the Bauevalue and IntervalValue pairs do.
 * The class cannot be instantiated, because its private constructor throws.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2;

/**
 * @brief Constance list.
 */
final public class IP2Constants {
	/**
	 * @brief id
	 */
	public static final String IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2";

	/**
	 * Prescaler option id and its sixteen item ids, PCLK1 through PCLK32768. Their suffixes run
	 * through the same powers of two as DEVIDENUM0 to DEVIDENUM15, with ITEM_PCLKn holding PCLK of
	 * 2 to the n; for example, ITEM_PCLK3 is PCLK8. IntervalvalueCalculator parses the input of
	 * whichever item is selected as its divider.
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
	 * BaudrateTagValueCalculator reads the Bauevalue pair. Both clock calculators also read it,
	 * when it is present, as the extra divider used while CK3 is active.
	 */
	public static final String OPTION_BAUEVALUE = "Bauevalue";
	public static final String ITEM_BAUEVALUE = "Bauevalue";

	public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";
	public static final String ITEM_IPERI1BAUEVALUE = "IPERI1Bauevalue";

	public static final String OPTION_TAUJBAU = "TAUJBauevalue";
	public static final String ITEM_TAUJBAU = "TAUJBauevalue";

	/**
	 * Input socket names. Both clock calculators read the IPERI1CountingClock socket's Double
	 * value as the source clock.
	 */
	public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";
	public static final String INPUTSOCKET_TAUJCLOCK = "taujClock";

	public static final String OPTION_MEASUREMENT = "MeasurementSelect";
	public static final String ITEM_LOW = "low";
	public static final String ITEM_HIGH = "high";

	/**
	 * Noise filter, sample count and sampling clock option ids. The sampling clock items scs1 to
	 * scs128 step through powers of two.
	 */
	public static final String OPTION_ENABLE_NOISE_FILTER = "Noisefilter";
	public static final String OPTION_SAMPLE_NUM = "SampleNum";
	public static final String OPTION_SAMPLING_CLOCK_FREQUENCY = "SampleFrequency";
	public static final String ITEM_SAMPLING1 = "scs1";
	public static final String ITEM_SAMPLING2 = "scs2";
	public static final String ITEM_SAMPLING4 = "scs4";
	public static final String ITEM_SAMPLING8 = "scs8";
	public static final String ITEM_SAMPLING16 = "scs16";
	public static final String ITEM_SAMPLING32 = "scs32";
	public static final String ITEM_SAMPLING64 = "scs64";
	public static final String ITEM_SAMPLING128 = "scs128";

	public static final String OPTION_COMTYPE = "Comparisiontype";
	public static final String ITEM_IN = "in";
	public static final String ITEM_OVER = "over";

	/**
	 * BandactualvalueCalculator and both clock calculators register the Operation option as a
	 * trigger. The clock calculators test ITEM_CK3, which switches on the Bauevalue divider.
	 * ITEM_CKO holds the string CK0.
	 */
	public static final String OPTION_OPERATION = "Operation";
	public static final String ITEM_CKO = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";

	public static final String OPTION_TAUJTTINSELE = "TAUJTTINselection";
	public static final String ITEM_TAUJPORT = "taujport";
	public static final String ITEM_TAUJRTC = "taujrtc";
	public static final String ITEM_TAUJOUT = "taujout";

	/**
	 * CDR16BitTagValueCalculator reads the IntervalValue pair and formats the item as four hex
	 * digits.
	 */
	public static final String OPTION_INTERVALVALUE = "IntervalValue";
	public static final String ITEM_INTERVALVALUE = "IntervalValue";

	public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";
	public static final String ITEM_IPERI1INTERVALVALUE = "IPERI1IntervalValue";

	public static final String OPTION_TAUJINTERVALVALUE = "TAUJIntervalValue";
	public static final String ITEM_TAUJINTERVALVALUE = "TAUJIntervalValue";

	/**
	 * Interval unit items. IntervalvalueCalculator.getUnit maps ms, us and ns to MSNUM, USNUM and
	 * NSNUM.
	 */
	public static final String OPTION_INTERVALUNIT = "IntervalUnit";
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";

	/**
	 * The IntEnable, Replaceinput and Generates options share the same Enable and Disable item
	 * strings, so an item id identifies an item only within its own option.
	 */
	public static final String OPTION_INTENABLE = "IntEnable";
	public static final String ITEM_INTENABLE = "Enable";
	public static final String ITEM_INTDISABLE = "Disable";

	public static final String OPTION_REPLACEINPUT = "Replaceinput";
	public static final String ITEM_REPENABLE = "Enable";
	public static final String ITEM_REPDISABLE = "Disable";

	public static final String OPTION_GENERATES = "Generates";
	public static final String ITEM_GENENABLE = "Enable";
	public static final String ITEM_GENDISABLE = "Disable";

	/**
	 * Interrupt priority option with sixteen items, Level0 to Level15.
	 */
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
	 * Taudselection option. AbstractInputSignalWidthJudgment masks six of the input source items
	 * below inside this option.
	 */
	public static final String OPTION_TAUDINPUT = "Taudselection";
	public static final String ITEM_TAUDSELF = "taudself";
	public static final String ITEM_TAUDONE = "taudone";
	public static final String ITEM_TAUDTWO = "taudtwo";
	public static final String ITEM_TAUDTHREE = "taudthree";

	public static final String DNFANUM10 = "10";
	public static final String DNFANUM11 = "11";

	/**
	 * Divider constants, each the power of two its suffix names: DEVIDENUMn equals 2 to the n,
	 * from 1 up to 0x8000, which is 32768. DEVIDENUM15 is the fallback divider when a prescaler
	 * input cannot be parsed. DEVIDENUM8 squared, 256 * 256 = 65536, bounds the interval tick
	 * count.
	 */
	public static final int DEVIDENUM0 = 0x01;
	public static final int DEVIDENUM1 = 0x02;
	public static final int DEVIDENUM2 = 0x04;
	public static final int DEVIDENUM3 = 0x08;
	public static final int DEVIDENUM4 = 0x10;
	public static final int DEVIDENUM5 = 0x20;
	public static final int DEVIDENUM6 = 0x40;
	public static final int DEVIDENUM7 = 0x80;

	public static final int DEVIDENUM8 = 0x100;
	public static final int DEVIDENUM9 = 0x200;
	public static final int DEVIDENUM10 = 0x400;
	public static final int DEVIDENUM11 = 0x800;

	public static final int DEVIDENUM12 = 0x1000;
	public static final int DEVIDENUM13 = 0x2000;
	public static final int DEVIDENUM14 = 0x4000;
	public static final int DEVIDENUM15 = 0x8000;

	/**
	 * Maximum and minimum that BandactualvalueCalculator passes to calculateIntInput; the maximum
	 * holds 256. Its calculateRegisterValue stores the input minus one, so 256 becomes 255 and 1
	 * becomes 0.
	 */
	public static final int NUMBERMAX255 = 256;
	public static final int NUMBERMIN1 = 1;

	/**
	 * Factors 10^3, 10^6 and 10^9 that getUnit picks by interval unit. ClockactualvalueCalculator
	 * also divides its clock by MSNUM.
	 */
	public static final int MSNUM = 1000;
	public static final int USNUM = 1000000;
	public static final int NSNUM = 1000000000;

	/**
	 * Decimal digit counts: IntervalvalueCalculator uses 6 for ms, 3 for us and 0 for ns.
	 * ClockactualvalueCalculator's formatter uses 6 as its fraction digit limit.
	 */
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;

	// inputSignal
	public static final String OPTION_INPUTSIGNAL = "inputSignal";
	// taud
	public static final String ITEM_SELTAUDTIN = "selbyTAUDTIN";
	public static final String ITEM_SELPORT = "selByPort";
	public static final String ITEM_SELRSENT = "selByRSENT";
	/**
	 * These six ids, from PortTAUD to PortRSENT0RX, are the ones listed in
	 * AbstractInputSignalWidthJudgment.maskedItems.
	 */
	public static final String ITEM_PORTTAUD = "PortTAUD";
	public static final String ITEM_TAUD0CH1 = "TAUD0ch1";
	public static final String ITEM_TAUD0CH0 = "TAUD0ch0";
	public static final String ITEM_TAUD1CH0 = "TAUD1ch0";
	public static final String ITEM_TSG30CH1 = "TSG30ch1";
	public static final String ITEM_PORTRSENT0RX = "PortRSENT0RX";

	// communication with CompositeSource
	public static final String SYN_INPUT_SOURCE = "synInputSourceKey";

	/**
	 * @brief private constructor.
	 */
	private IP2Constants() {
		// Throws even when the constructor is reached through reflection, so no instance can
		// exist.
		throw new IllegalAccessError("Utility class");
	}

}
