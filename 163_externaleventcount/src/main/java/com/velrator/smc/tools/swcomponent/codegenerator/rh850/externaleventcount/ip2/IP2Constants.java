/*
 * Holds the string ids of the component's options, items, input sockets and tags, along with
 * integer divisors, bounds and scale factors that the package reads by static import. Lookups
 * match option and item ids against the option source by exact string, so changing a value here
 * breaks a lookup unless the source defines the same string. The masking lists in the abstract
 * component and the tag and item calculators read these ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2;

public final class IP2Constants {
	/** IP2 component id. */
	public static final String IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2";
	
	/**
	 * Prescaler option; the IPERI1 clock calculator parses the selected item's input as a double
	 * and uses it as the clock divisor.
	 */
	public static final String OPTION_PRESCALER = "Prescaler";
	/**
	 * Prescaler item ids. The suffix in each value is one step ahead of the index in the constant
	 * name, so ITEM_PCLK0 is PCLK1 and ITEM_PCLK15 is PCLK32768. Each value doubles the one
	 * before.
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
	 * Serves both as the option name and as the name of its dynamic item: the baud tag calculator
	 * and the IPERI1 clock calculator call getItem(OPTION_BAUEVALUE) on the option with this same
	 * id.
	 */
	public static final String OPTION_BAUEVALUE  = "Bauevalue";
	
	/* IPERI1 Cheakbox id. */
	public static final String OPTION_IPERI1BAUEVALUE  = "IPERI1Bauevalue";
		
	/** Input clock . */
	public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";
	/**
	 * Input socket that the IPERI1 clock calculator registers as a trigger and reads as a Double
	 * clock value.
	 */
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";
	public static final String INPUTSOCKET_TAUJCLOCK = "taujClock";
	
	/**
	 * Edge selection option with three items: falling, rising and both.
	 */
	public static final String OPTION_EDGESELECT = "EdgeSelect";
	public static final String ITEM_FALLING = "falling";
	public static final String ITEM_RISING = "rising";
	public static final String ITEM_BOTH = "both";
	
	/**
	 * Operation option; when ITEM_CK3 is active, the IPERI1 clock calculator also divides by the
	 * baud value.
	 */
	public static final String OPTION_OPERATION = "Operation";
	public static final String ITEM_CKO = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";
	
	/**
	 * TAUJ TTIN selection option with port, RTC and output items.
	 */
	public static final String OPTION_TAUJSLE = "TAUJTTINselection";
	public static final String ITEM_TAUJPORT = "taujport";
	public static final String ITEM_TAUJRTC = "taujrtc";
	public static final String ITEM_TAUJOUT = "taujout";
	
	/** IP2 Cheakbox id. */
	public static final String OPTION_INTERVALVALUE  = "IntervalValue";
	
	/* IPERI1 Cheakbox id. */
	public static final String OPTION_IPERI1INTERVALVALUE  = "IPERI1IntervalValue";
	
	/** IP2 TAUD input selection id. */
	public static final String OPTION_TAUDINPUTSEL  = "taudinputsel";
	/**
	 * Items of OPTION_TAUDINPUTSEL, the option whose items the abstract component masks.
	 */
	public static final String ITEM_TAUD0I0SEL = "TAUD0I0sel";
	public static final String ITEM_TAUD0I1SEL = "TAUD0I1sel";
	public static final String ITEM_TAUD1I0SEL  = "TAUD1I0sel";
	public static final String ITEM_TAUD1I1SEL = "TAUD1I1sel";

	/** IP2 interval unit id. */
	public static final String OPTION_INTERVALUNIT  = "IntervalUnit";
	/**
	 * Interval unit items, paired with the MSNUM, USNUM and NSNUM scale factors.
	 */
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";
		
	/* IP2 Interrupt Enable Disable */
	public static final String OPTION_INTENABLE = "IntEnable";
	/**
	 * Values of the IntEnable items; ITEM_INTENABLE holds the same string as ITEM_ENABLE, so the
	 * two compare equal.
	 */
	public static final String ITEM_INTENABLE = "Enable";
	public static final String ITEM_INTDISABLE = "Disable";
	
	public static final String OPTION_REPLACEINPUT = "Replaceinput";
	
	public static final String OPTION_GENERATES = "Generates";
	
	/* Interrupt priority */
	public static final String OPTION_INTPRIORITY = "IntPriority";
	/**
	 * Sixteen interrupt priority items, Level0 to Level15.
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
	
	public static final String OPTION_IPERI1ACTUAL = "IPERI1Actual";
	
	/**
	 * Plug-in id; it is a different string from IP2INPUTIT, so the two cannot be swapped.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer";

	/**
	 * Ids of tags that the generated code fills in.
	 */
	public static final String TAGID_CHANNELNUSED = "Channelnused";
	public static final String TAGID_TAUBTAGINT = "taubtagint";
	public static final String TAGID_TAUDTAGINT = "taudtagint";
	public static final String TAGID_TAUJTAGINT  = "taujtagint";
	
	/**
	 * Item ids for baud and CDR values per timer unit. Lookups match on the value, which reads CDR
	 * even where the constant name says CMCOR.
	 */
	public static final String  ITEM_TAUDBAUDVALUE = "TAUDbaud";
	public static final String  ITEM_TAUJBAUDVALUE = "TAUJbaud";
	public static final String  ITEM_CMCORVALUE = "CDRValue";
	public static final String  ITEM_TAUDCMCORVALUE = "TAUDCDRValue";
	public static final String  ITEM_TAUJCMCORVALUE = "TAUJCDRValue";
	
	/**
	 * Sampling items whose suffixes run 1, 2, 4, up to 128, doubling each step.
	 */
	public static final String OPTION_SAMPLING = "sampling";
	public static final String ITEM_SAMPLING1 = "scs1";
	public static final String ITEM_SAMPLING2 = "scs2";
	public static final String ITEM_SAMPLING4 = "scs4";
	public static final String ITEM_SAMPLING8 = "scs8";
	public static final String ITEM_SAMPLING16 = "scs16";
	public static final String ITEM_SAMPLING32 = "scs32";
	public static final String ITEM_SAMPLING64 = "scs64";
	public static final String ITEM_SAMPLING128  = "scs128";
	
	/**
	 * Items of the numos option, whose values are the digit strings 2 to 5.
	 */
	public static final String OPTION_NUMOS = "numos";
	public static final String ITEM_2 = "2";
	public static final String ITEM_3 = "3";
	public static final String ITEM_4 = "4";
	public static final String ITEM_5 = "5";
	
	/**
	 * Option holding a single Enable item; its value matches ITEM_INTENABLE.
	 */
	public static final String OPTION_ENABLEDNE  = "enabledne";
	public static final String ITEM_ENABLE = "Enable";
	
	public static final String DNFANUM10 = "10";
	public static final String DNFANUM11 = "11";
	
	/**
	 * Integer divisors from 1 to 32768, each twice the one before, so DEVIDENUMn equals 2 to the
	 * power n and matches the suffix of ITEM_PCLKn: DEVIDENUM3 is 8 and ITEM_PCLK3 is PCLK8.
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
	 * Bounds that the IPERI1 baud calculator passes to calculateIntInput; NUMBERMAX255 holds 256,
	 * not 255.
	 */
	public static final int NUMBERMAX255 = 256;
	public static final int NUMBERMIN1 = 1;
	
	/**
	 * Scale factors of ten to the power three, six and nine, matching the ms, us and ns items.
	 * NSNUM fits in an int, but multiplying it by 3 or more in int arithmetic overflows.
	 */
	public static final int MSNUM = 1000;
	public static final int USNUM = 1000000;
	public static final int NSNUM = 1000000000;
	
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;
	
	public static final String TAUB08 = "8";
	public static final String TAUB010 = "10";
	
	/**
	 * Input signal option, masked by the abstract component; its items select by TAUDTIN, port,
	 * RSENT, ATU or FCMP.
	 */
	public static final String OPTION_INPUTSIGNAL = "inputSignal";
	public static final String ITEM_SELTAUDTIN = "selbyTAUDTIN";
	public static final String ITEM_SELPORT = "selByPort";
	public static final String ITEM_SELRSENT = "selByRSENT";
	public static final String ITEM_SELATU = "selByATU";
	public static final String ITEM_SELFCMP = "selByFCMP";
	
	/**
	 * Input source option, masked as a whole by the abstract component; its first six item ids
	 * below are also the ones in the maskedItems list.
	 */
	public static final String OPTION_INPUTSOURCE = "inputSource";
	public static final String ITEM_PORTTAUD = "PortTAUD";
	public static final String ITEM_TAUD0CH1 = "TAUD0ch1";
	public static final String ITEM_TAUD0CH0 = "TAUD0ch0";
	public static final String ITEM_TAUD1CH0 = "TAUD1ch0";
	public static final String ITEM_TSG30CH1 = "TSG30ch1";
	public static final String ITEM_PORTRSENT0RX = "PortRSENT0RX";
	/**
	 * Input source items that are not in the masked item list.
	 */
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
	 * Interrupt number option, masked by the abstract component, with items num1 to num3.
	 */
	public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber";
	public static final String ITEM_NUM1 = "num1";
	public static final String ITEM_NUM2 = "num2";
	public static final String ITEM_NUM3 = "num3";

	
	
	public static final String SYN_INPUT_SOURCE = "synInputSourceKey";
	/**
	 * Throws IllegalAccessError, so even a reflective instantiation fails and only the static
	 * members are usable.
	 */
	private IP2Constants() {
        throw new IllegalAccessError("Utility class");
    }
}
