/*
 * Holds the string keys and numbers that the input signal width measurement settings share. The
 * names are used to look up options, items, input sockets and tags in the option source, and the
 * numbers are the bounds, dividers and scale factors the calculators use. The private constructor
 * throws, so the class holds only static constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2;

/**
 * Constants for the input signal width measurement settings.
 */
public final class IP2Constants {

	/**
	 * getSettingId returns this value, and it equals the package name of these classes.
	 */
	public static final String IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2";

	// Allocatable options
	public static final String OPTION_PRESCALER = "Prescaler";
	/**
	 * The constant suffix counts from 0 to 15, but the string holds the powers of two from 1 to
	 * 32768. ITEM_PCLK3 is "PCLK8", which matches DEVIDENUM3 = 8, so a lookup must use the string
	 * and not the suffix.
	 */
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
	 * The option and its item share one string because ClockactualvalueCalculator first fetches
	 * the option and then fetches the item of the same name. BaudrateTagValueCalculator formats
	 * that item's value as at least two uppercase hex digits, so 10 becomes "0A".
	 */
	public static final String OPTION_BAUEVALUE="Bauevalue";
	public static final String ITEM_BAUEVALUE="Bauevalue";
	public static final String OPTION_IPERI1BAUEVALUE="IPERI1Bauevalue";
	public static final String ITEM_IPERI1BAUEVALUE="IPERI1Bauevalue";
	public static final String OPTION_TAUJBAUEVALUE="TAUJBauevalue";
	public static final String ITEM_TAUJBAUEVALUE="TAUJBauevalue";
	
	public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";
	/**
	 * ClockactualvalueCalculator reads this socket's value as a Double clock and registers the
	 * socket as a recalculation trigger.
	 */
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";
	public static final String INPUTSOCKET_TAUJCLOCK = "TAUJCountingClock";
	
	public static final String OPTION_EDGESELECT = "EdgeSelect";
	public static final String ITEM_FALLING = "Falling";
	public static final String ITEM_RISING = "Rising";
	public static final String ITEM_BOTH = "Both";
	
	public static final String OPTION_OVERFLOWSELECT = "OverflowSelect";
	public static final String IREM_AUTO = "Auto";
	public static final String ITEM_MANUAL = "Manual";
	public static final String ITEM_COUNT = "Count";
	public static final String ITEM_COUNTMANUA = "CountManua";

	/**
	 * Both calculators recalculate when this option changes. When ITEM_CK3 is active and the baud
	 * value parses, the actual value is also divided by the baud value.
	 */
	public static final String OPTION_OPERATION = "Operation";
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";
	
	public static final String OPTION_TAUJTTINSELE = "TAUJTTINselection";
	public static final String ITEM_TAUJPORT = "taujport";
	public static final String ITEM_TAUJRTC = "taujrtc";
	public static final String ITEM_TAUJOUT = "taujout";
	
	public static final String OPTION_INTERVALVALUE = "IntervalValue";
	public static final String ITEM_INTERVALVALUE = "IntervalValue";
	public static final String OPTION_IPERI1INTERVALVALUE="IPERI1IntervalValue";
	public static final String ITEM_IPERI1INTERVALVALUE="IPERI1IntervalValue";
	public static final String OPTION_TAUJINTERVALVALUE="TAUJIntervalValue";
	public static final String ITEM_TAUJINTERVALVALUE="TAUJIntervalValue";
	
	

	public static final String OPTION_INTERVALUNIT = "IntervalUnit";
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITRM_NS = "ns";

	public static final String OPTION_INTENABLE = "IntEnable";
	public static final String ITEM_ENABLE = "Enable";
	public static final String ITEM_DISABLE = "Disable";
	
	public static final String OPTION_REPLACEINPUT = "Replaceinput";
	public static final String OPTION_GENERATES = "Generates";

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

	public static final String OPTION_ACTUAL = "Actual";
	public static final String ITEM_ACTUAL = "Actual";
	public static final String OPTION_IPERI1ACTUAL = "IPERI1Actual";
	public static final String ITEM_IPERI1ACTUAL = "IPERI1Actual";
	public static final String OPTION_TAUJACTUAL = "TAUJActual";
	public static final String ITEM_TAUJACTUAL = "TAUJActual";
	
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm";
	
	public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
	public static final String TAGID_CHANNELNUSED = "Channelnused";
	public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";
	public static final String ITEM_CMCORVALUE = "CDRValue";
	public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";
	public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";
	public static final String TAGID_CMIBSOURCE = "CMIBSource";// the interrupt source of the compare match
	public static final String OPTION_MEASUREMENT = "MeasurementSelect";// measurement select 
	public static final String ITEM_LOW = "low";
	public static final String ITEM_HIGH = "high";
	/**
	 * Six of this option's items are hidden: ITEM_PORTTAUD through ITEM_PORTRSENT0RX below.
	 */
	public static final String OPTION_TAUDINPUT="Taudselection";// TAUD channel single selection
	public static final String ITEM_TAUDSELF="taudself";
	public static final String ITEM_TAUDONE="taudone";
	public static final String ITEM_TAUDTWO="taudtwo";
	public static final String ITEM_TAUDTHREE="taudthree";
	public static final String DNFANUM10="10";
	public static final String DNFANUM11="11";
	
	
	/**
	 * ClockactualvalueCalculator starts with DEVIDENUM0 = 1 as its divisor. If the divider input
	 * does not parse, it falls back to DEVIDENUM15 = 32768.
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
	 * Despite its name, this constant is 256. It is the upper bound for the band input, and the
	 * register stores the input minus one, so inputs from 1 to 256 become register values from 0
	 * to 255. For example, an input of 256 gives 255.
	 */
	public static final int NUMBERMAX255 = 256;
	/**
	 * Besides being the lower input bound, this constant replaces a baud value of zero, so the
	 * actual value is never divided by zero.
	 */
	public static final int NUMBERMIN1 = 1;
	
	/**
	 * The actual value is clock / divisor / MSNUM. A clock of 80000000 with divisor 16 gives
	 * 80000000 / 16 / 1000 = 5000. It is printed with up to six fraction digits, rounded HALF_UP,
	 * without grouping.
	 */
	public static final int MSNUM = 1000;
	public static final int USNUM = 1000000;
	public static final int NSNUM = 1000000000;
	
	/**
	 * This is the initial actual value and also the baud value that gets replaced by NUMBERMIN1.
	 */
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;
	
	
	// input signal selection
	public static final String ITEM_SELTAUDTIN = "selbyTAUDTIN";
	public static final String ITEM_SELPORT = "selByPort";
	public static final String ITEM_SELRSENT = "selByRSENT";
	/**
	 * This option is always masked when the option source is initialized, together with
	 * OPTION_NOISEFILTERMODE.
	 */
	public static final String OPTION_INPUTSIGNAL="inputSignal";
	public static final String ITEM_TAUD0I0SEL="TAUD0I0sel";
	public static final String ITEM_TAUD0I1SEL="TAUD0I1sel";
	public static final String ITEM_TAUD1I0SEL="TAUD1I0sel";
	public static final String ITEM_TAUD1I1SEL="TAUD1I1sel";
	/**
	 * This constant and the five that follow it are exactly the items that are masked under
	 * OPTION_TAUDINPUT.
	 */
	public static final String ITEM_PORTTAUD="PortTAUD";
	public static final String ITEM_TAUD0CH1="TAUD0ch1";
	public static final String ITEM_TAUD0CH0="TAUD0ch0";
	public static final String ITEM_TAUD1CH0="TAUD1ch0";
	public static final String ITEM_TSG30CH1="TSG30ch1";
	public static final String ITEM_PORTRSENT0RX="PortRSENT0RX";
	public static final String OPTION_NOISEFILTERMODE="NoiseFilterMode";
	public static final String ITEM_DIGITALFILTERENABLE="DigitalFilterEnable";
	/*
	 * The constants for tool Synchronized input source
	 */
	public static final String SYN_INPUT_SOURCE = "synInputSourceKey";
	// the util class had no instance
	private IP2Constants() {
		// Throwing here means that even a reflective call to the private constructor fails to
		// create an instance.
		throw new IllegalAccessError("Utility class");
	}
}
