/*
 * Holds the string ids by which the one-pulse-output code looks up options, items, input sockets
 * and tags in the setting model. It also holds integer divisors, bounds and scale factors. All are
 * compile-time constants, so Java copies their values into each class that reads them, and those
 * classes must be recompiled when a value changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

public final class IP2Constants {

	/**
	 * Throwing IllegalAccessError also stops creating an instance through reflection, so the class
	 * only ever serves its static constants.
	 */
	private IP2Constants() {
		throw new IllegalAccessError("Utility class");
	}

	/**
	 * AbstractOnePulseOutput returns this from getSettingId; its text equals this package's name.
	 */
	public static final String IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2";


	/**
	 * ClockactualvalueCalculator reads this option and parses its selected item's input as the
	 * divisor. The item constants are numbered 0 to 15, while their strings carry the powers of
	 * two from 1 to 32768; for example ITEM_PCLK3 is "PCLK8".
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
	 * BaudrateTagValueCalculator and ClockactualvalueCalculator use this both as the option id and
	 * as the item id. ClockactualvalueCalculator tests whether the option is present.
	 */
	public static final String OPTION_BAUEVALUE = "Bauevalue";//baudvalue
	public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";//baudvalue

	public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";

	/**
	 * ClockactualvalueCalculator subscribes to this input socket and divides its value by the
	 * prescaler.
	 */
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";

	public static final String INPUTSOCKET_TAUJCLOCK = "taujClock";

	public static final String OPTION_EDGESELECT = "EdgeSelect";
	public static final String ITEM_FALLING = "falling";
	public static final String ITEM_RISING = "rising";
	public static final String ITEM_BOTH = "both";

	/**
	 * While ITEM_CK3 of this option is active, ClockactualvalueCalculator divides by the baud
	 * value and sets the baud register value.
	 */
	public static final String OPTION_OPERATION = "Operation";
	public static final String ITEM_CKO = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";

	public static final String OPTION_OUTPUTLEVEL= "Outputlevel";
	public static final String ITEM_AHIGH = "activehigh";
	public static final String ITEM_ALOW = "activelow";

	/**
	 * AbstractOnePulseOutput masks the items of its MaskedItems array inside this option only.
	 */
	public static final String OPTION_TAUDINPUTSEL="taudinputsel";
	public static final String ITEM_TAUD0I0SEL="TAUD0I0sel";
	public static final String ITEM_TAUD0I1SEL="TAUD0I1sel";
	public static final String ITEM_TAUD1I0SEL="TAUD1I0sel";
	public static final String ITEM_TAUD1I1SEL="TAUD1I1sel";


	/**
	 * The two CDR tag calculators use this both as the option id and as the item id, and print its
	 * value as hex.
	 */
	public static final String OPTION_INTERVALVALUE = "IntervalValue";
	public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";
	public static final String OPTION_TAUJINTERVALVALUE = "TAUJIntervalValue";

	public static final String OPTION_INTERVALUNIT = "IntervalUnit";
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";


	public static final String OPTION_INTENABLE = "IntEnable";
	public static final String ITEM_INTENABLE = "Enable";
	public static final String ITEM_INTDISABLE = "Disable";

	public static final String OPTION_REPLACEINPUT = "Replaceinput";
	public static final String OPTION_GENERATES = "Generates";
	public static final String OPTION_INTPRIORITY = "IntPriority";
	/**
	 * Each ITEM_INTLEVELn holds the text "Level" followed by n, from 0 to 15.
	 */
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

public static final String OPTION_IPERI1ACTUAL="IPERI1Actual";//actualValue

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer";


	public static final String TAGID_CHANNELNUSED ="Channelnused";
	public static final String TAGID_TAUBTAGINT ="taubtagint";
	public static final String TAGID_TAUDTAGINT ="taudtagint";
	public static final String TAGID_TAUJTAGINT ="taujtagint";

	public static final String ITEM_TAUDBAUDVALUE="TAUDbaud";
	public static final String ITEM_TAUJBAUDVALUE="TAUJbaud";
	public static final String ITEM_CMCORVALUE = "CDRValue";
	public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";
	public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";


	public static final String OPTION_SAMPLING = "sampling";
	public static final String ITEM_SAMPLING1 ="scs1";
	public static final String ITEM_SAMPLING2 ="scs2";
	public static final String ITEM_SAMPLING4 ="scs4";
	public static final String ITEM_SAMPLING8 ="scs8";
	public static final String ITEM_SAMPLING16 ="scs16";
	public static final String ITEM_SAMPLING32 ="scs32";
	public static final String ITEM_SAMPLING64 ="scs64";
	public static final String ITEM_SAMPLING128 = "scs128";

	/**
	 * Each DEVIDENUMn is 2 to the power n and equals the number in the string of ITEM_PCLKn. For
	 * example, DEVIDENUM4 is 16 and ITEM_PCLK4 is "PCLK16".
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
	 * BandactualvalueCalculator passes this to calculateIntInput as the maximum argument and
	 * NUMBERMIN1 as the minimum.
	 */
	public static final int NUMBERMAX255 =256;//input max value 255
	public static final int NUMBERMIN1 =1;//input min value 1


	/**
	 * ClockactualvalueCalculator divides by MSNUM as its last step. USNUM and NSNUM are each 1000
	 * times the one before. NSNUM still fits in an int, whose maximum is about 2.1 billion.
	 */
	public static final int MSNUM =1000;
	public static final int USNUM =1000000;
	public static final int NSNUM =1000000000;

	public static final int MAXNUM0 =0;
	public static final int MAXNUM3 =3;
	public static final int MAXNUM6 =6;

	/**
	 * AbstractOnePulseOutput masks this option as a whole, as it does OPTION_INPUTSOURCE and
	 * OPTION_INTERRUPT_NUMBER.
	 */
	public static final String OPTION_INPUTSIGNAL ="inputSignal";

	public static final String ITEM_SELTAUDTIN ="selbyTAUDTIN";
	public static final String ITEM_SELPORT ="selByPort";
	public static final String ITEM_SELRSENT ="selByRSENT";
	public static final String ITEM_SELATU ="selByATU";
	public static final String ITEM_SELFCMP ="selByFCMP";

	public static final String OPTION_INPUTSOURCE ="inputSource";
	public static final String ITEM_TAUD0I0SEL2 ="TAUD0I0sel2";
	public static final String ITEM_TAUD0I1SEL2 ="TAUD0I1sel2";
	public static final String ITEM_TAUD1I0SEL2 ="TAUD1I0sel2";
	public static final String ITEM_TAUD1I1SEL2 ="TAUD1I1sel2";
	/**
	 * AbstractOnePulseOutput masks ITEM_PORTTAUD through ITEM_TSG30CH1 and ITEM_PORTRSENT0RX,
	 * looking them up in OPTION_TAUDINPUTSEL.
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
	public static final String ITEM_TIMERDCH0OFSUBBLOCK1= "TimerDCH0ofsubblock1";
	public static final String ITEM_BOOSTMOSFETCONTROLFORCHANNEL0 = "BoostMOSFETcontrolforchannel0";
	public static final String ITEM_HIGHSIDEMOSFETCONTROLFORCHANNEL0 = "HighSideMOSFETcontrolforchannel0";
	public static final String ITEM_LOWSIDEMOSFETCONTROLFORCHANNEL0 = "LowSideMOSFETcontrolforchannel0";



	public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber";
	public static final String ITEM_NUM1 = "num1";
	public static final String ITEM_NUM2 = "num2";
	public static final String ITEM_NUM3 = "num3";

	public static final String SYN_INPUT_SOURCE = "synInputSourceKey";

	public static final String OPTION_NUMOS="numos";
	public static final String ITEM_2="2";
	public static final String ITEM_3="3";
	public static final String ITEM_4="4";
	public static final String ITEM_5="5";

	public static final String OPTION_ENABLEDNE="enabledne";
	/**
	 * This has the same text as ITEM_INTENABLE, so comparing strings cannot tell the two apart.
	 */
	public static final String ITEM_ENABLE="Enable";
	public static final String DNFANUM10 = "10";
	public static final String DNFANUM11 = "11";
}
