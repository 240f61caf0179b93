/*
 * Holds the ids and numbers shared by the IP2 classes: string ids looked up in the option source
 * for options, items and input sockets, tag ids, a setting id and a plugin id, and integers used
 * as divisors, range bounds and digit limits. Every member is static final, and the private
 * constructor throws, so the class is only a namespace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2;

public final class IP2Constants {
	/**
	 * Returned by AbstractInputPulseInterval.getSettingId.
	 */
	public static final String IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.ip2"; //$NON-NLS-1$

	/**
	 * ClockactualvalueCalculator takes the issue checker from this option's selected item, and a
	 * change to it reruns that calculator.
	 */
	public static final String OPTION_PRESCALER = "Prescaler"; //$NON-NLS-1$
	/**
	 * The number in each constant name is an exponent: ITEM_PCLKn holds PCLK followed by 2 to the
	 * n, so ITEM_PCLK3 is PCLK8 and ITEM_PCLK15 is PCLK32768.
	 */
	public static final String ITEM_PCLK0 = "PCLK1";//$NON-NLS-1$
	public static final String ITEM_PCLK1 = "PCLK2"; //$NON-NLS-1$
	public static final String ITEM_PCLK2 = "PCLK4"; //$NON-NLS-1$
	public static final String ITEM_PCLK3 = "PCLK8"; //$NON-NLS-1$
	public static final String ITEM_PCLK4 = "PCLK16"; //$NON-NLS-1$
	public static final String ITEM_PCLK5 = "PCLK32"; //$NON-NLS-1$
	public static final String ITEM_PCLK6 = "PCLK64"; //$NON-NLS-1$
	public static final String ITEM_PCLK7 = "PCLK128"; //$NON-NLS-1$
	public static final String ITEM_PCLK8 = "PCLK256"; //$NON-NLS-1$
	public static final String ITEM_PCLK9 = "PCLK512"; //$NON-NLS-1$
	public static final String ITEM_PCLK10 = "PCLK1024"; //$NON-NLS-1$
	public static final String ITEM_PCLK11 = "PCLK2048"; //$NON-NLS-1$
	public static final String ITEM_PCLK12 = "PCLK4096"; //$NON-NLS-1$
	public static final String ITEM_PCLK13 = "PCLK8192"; //$NON-NLS-1$
	public static final String ITEM_PCLK14 = "PCLK16384"; //$NON-NLS-1$
	public static final String ITEM_PCLK15 = "PCLK32768"; //$NON-NLS-1$

	/**
	 * The option and its item share the id Bauevalue; ClockactualvalueCalculator reads the item's
	 * input as an extra divisor, and BaudrateTagValueCalculator prints the item's value as hex.
	 */
	public static final String OPTION_BAUEVALUE = "Bauevalue"; //$NON-NLS-1$
	public static final String ITEM_BAUEVALUE = "Bauevalue"; //$NON-NLS-1$

	/**
	 * IPERI1 and TAUJ forms of the Bauevalue ids; the two calculators that use Bauevalue read only
	 * the plain pair.
	 */
	public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";
	public static final String ITEM_IPERI1BAUEVALUE = "IPERI1Bauevalue";
	public static final String OPTION_TAUJBAUEVALUE = "TAUJBauevalue";
	public static final String ITEM_TAUJBAUEVALUE = "TAUJBauevalue";

	/**
	 * ClockactualvalueCalculator casts the IPERI1CountingClock socket value to Double as its
	 * clock, and BandactualvalueCalculator registers that socket as a trigger.
	 */
	public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock"; //$NON-NLS-1$
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock"; //$NON-NLS-1$
	public static final String INPUTSOCKET_TAUJCLOCK = "TAUJCountingClock";

	public static final String OPTION_EDGESELECT = "EdgeSelect";
	public static final String ITEM_FALLING = "Falling";
	public static final String ITEM_RISING = "Rising";
	public static final String ITEM_BOTH = "Both";

	/**
	 * AbstractInputPulseInterval looks up this option and masks six of its items by id.
	 */
	public static final String OPTION_TAUDINPUT = "Taudselection";//$NON-NLS-1$
	public static final String ITEM_TAUDSELF = "taudself";//$NON-NLS-1$
	public static final String ITEM_TAUDONE = "taudone";//$NON-NLS-1$
	public static final String ITEM_TAUDTWO = "taudtwo";//$NON-NLS-1$
	public static final String ITEM_TAUDTHREE = "taudthree";//$NON-NLS-1$

	public static final String OPTION_ENABLE_NOISE_FILTER = "Noisefilter";//$NON-NLS-1$

	/**
	 * Masked in the editor by AbstractInputPulseInterval, and followed by three item ids.
	 */
	public static final String OPTION_NOISEFILTERMODE = "NoiseFilterMode";//$NON-NLS-1$
	public static final String ITEM_FILTERDISABLE = "FilterDisable";//$NON-NLS-1$
	public static final String ITEM_ANALOGFILTERENABLE = "AnalogFilterEnable";//$NON-NLS-1$
	public static final String ITEM_DIGITALFILTERENABLE = "DigitalFilterEnable";//$NON-NLS-1$

	public static final String OPTION_SAMPLE_NUM = "SampleNum";
	public static final String OPTION_SAMPLING_CLOCK_FREQUENCY = "SampleFrequency";

	/**
	 * Four item ids follow; the Auto item's constant is spelled IREM_AUTO, so search for that
	 * name.
	 */
	public static final String OPTION_OVERFLOWSELECT = "OverflowSelect";
	public static final String IREM_AUTO = "Auto";
	public static final String ITEM_MANUAL = "Manual";
	public static final String ITEM_COUNT = "Count";
	public static final String ITEM_COUNTMANUA = "CountManua";

	/**
	 * Only while this option's CK3 item is active does ClockactualvalueCalculator also divide by
	 * the Bauevalue.
	 */
	public static final String OPTION_OPERATION = "Operation";
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";

	public static final String OPTION_TAUJTTINSELE = "TAUJTTINselection";//$NON-NLS-1$
	public static final String ITEM_TAUJPORT = "taujport";//$NON-NLS-1$
	public static final String ITEM_TAUJRTC = "taujrtc";//$NON-NLS-1$
	public static final String ITEM_TAUJOUT = "taujout";//$NON-NLS-1$

	/**
	 * Interval value ids in plain, IPERI1 and TAUJ forms, then the unit option with ms, us and ns
	 * items; the ns constant is spelled ITRM_NS.
	 */
	public static final String OPTION_INTERVALVALUE = "IntervalValue"; //$NON-NLS-1$
	public static final String ITEM_INTERVALVALUE = "IntervalValue";//$NON-NLS-1$
	public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";//$NON-NLS-1$
	public static final String ITEM_IPERI1INTERVALVALUE = "IPERI1IntervalValue";//$NON-NLS-1$
	public static final String OPTION_TAUJINTERVALVALUE = "TAUJIntervalValue";//$NON-NLS-1$
	public static final String ITEM_TAUJINTERVALVALUE = "TAUJIntervalValue";//$NON-NLS-1$
	public static final String OPTION_INTERVALUNIT = "IntervalUnit";//$NON-NLS-1$
	public static final String ITEM_MS = "ms"; //$NON-NLS-1$
	public static final String ITEM_US = "us"; //$NON-NLS-1$
	public static final String ITRM_NS = "ns"; //$NON-NLS-1$
	public static final String OPTION_INTENABLE = "IntEnable"; //$NON-NLS-1$
	public static final String ITEM_ENABLE = "Enable"; //$NON-NLS-1$
	public static final String ITEM_DISABLE = "Disable"; //$NON-NLS-1$

	public static final String OPTION_REPLACEINPUT = "Replaceinput"; //$NON-NLS-1$
	public static final String OPTION_GENERATES = "Generates"; //$NON-NLS-1$

	/**
	 * Sixteen priority item ids, Level0 to Level15.
	 */
	public static final String OPTION_INTPRIORITY = "IntPriority"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL0 = "Level0"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL1 = "Level1"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL2 = "Level2"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL3 = "Level3"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL4 = "Level4"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL5 = "Level5"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL6 = "Level6"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL7 = "Level7"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL8 = "Level8"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL9 = "Level9"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL10 = "Level10"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL11 = "Level11"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL12 = "Level12"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL13 = "Level13"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL14 = "Level14"; //$NON-NLS-1$
	public static final String ITEM_INTLEVEL15 = "Level15"; //$NON-NLS-1$

	/**
	 * Actual value ids, again in plain, IPERI1 and TAUJ forms.
	 */
	public static final String OPTION_ACTUAL = "Actual"; //$NON-NLS-1$
	public static final String ITEM_ACTUAL = "Actual"; //$NON-NLS-1$

	public static final String OPTION_IPERI1ACTUAL = "IPERI1Actual";//$NON-NLS-1$
	public static final String ITEM_IPERI1ACTUAL = "IPERI1Actual";//$NON-NLS-1$
	public static final String OPTION_TAUJACTUAL = "TAUJActual";//$NON-NLS-1$
	public static final String ITEM_TAUJACTUAL = "TAUJActual";//$NON-NLS-1$

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction";

	public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";//$NON-NLS-1$
	public static final String TAGID_CHANNELNUSED = "Channelnused";//$NON-NLS-1$

	public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";//$NON-NLS-1$

	public static final String ITEM_CMCORVALUE = "CDRValue";
	public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";
	public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";
	public static final String TAGID_CMIBSOURCE = "CMIBSource";

	public static final String DNFANUM10 = "10";
	public static final String DNFANUM11 = "11";
	/**
	 * DEVIDENUMn equals 2 to the n, from 1 up to 32768, and matches the suffix of ITEM_PCLKn, for
	 * example DEVIDENUM4 is 16 and ITEM_PCLK4 is PCLK16.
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
	 * ClockactualvalueCalculator falls back to this divisor when the item input does not parse.
	 */
	public static final int DEVIDENUM15 = 32768;

	/**
	 * Despite the name the value is 256; BandactualvalueCalculator passes it as the upper bound to
	 * calculateIntInput, with NUMBERMIN1 as the lower bound.
	 */
	public static final int NUMBERMAX255 = 256;
	public static final int NUMBERMIN1 = 1;
	/**
	 * Divisors of a thousand, a million and a billion; ClockactualvalueCalculator divides by
	 * MSNUM, so 80000000 over an input of 8 gives 10000.
	 */
	public static final int MSNUM = 1000;
	public static final int USNUM = 1000000;
	public static final int NSNUM = 1000000000;
	/**
	 * Digit counts; MAXNUM6 caps the fraction digits that ClockactualvalueCalculator prints.
	 */
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;

	/**
	 * Masked by AbstractInputPulseInterval, with five item ids following.
	 */
	public static final String OPTION_INPUTSIGNAL = "inputSignal"; //$NON-NLS-1$
	public static final String ITEM_SELTAUDTIN = "selbyTAUDTIN";
	public static final String ITEM_SELPORT = "selByPort";
	public static final String ITEM_SELRSENT = "selByRSENT";
	public static final String ITEM_SELATU = "selByATU";
	public static final String ITEM_SELFCMP = "selByFCMP";

	/**
	 * Also masked by AbstractInputPulseInterval; the four sel2 item ids follow.
	 */
	public static final String OPTION_INPUTSOURCE = "inputSource"; //$NON-NLS-1$
	public static final String ITEM_TAUD0I0SEL2 = "TAUD0I0sel2"; //$NON-NLS-1$
	public static final String ITEM_TAUD0I1SEL2 = "TAUD0I1sel2"; //$NON-NLS-1$

	public static final String ITEM_TAUD1I0SEL2 = "TAUD1I0sel2"; //$NON-NLS-1$
	public static final String ITEM_TAUD1I1SEL2 = "TAUD1I1sel2"; //$NON-NLS-1$

	/**
	 * All six ids in this group make up AbstractInputPulseInterval.maskedTaudselItems.
	 */
	public static final String ITEM_PORTTAUD = "PortTAUD"; //$NON-NLS-1$
	public static final String ITEM_TAUD0CH1 = "TAUD0ch1"; //$NON-NLS-1$
	public static final String ITEM_TAUD0CH0 = "TAUD0ch0"; //$NON-NLS-1$
	public static final String ITEM_TAUD1CH0 = "TAUD1ch0"; //$NON-NLS-1$
	public static final String ITEM_TSG30CH1 = "TSG30ch1"; //$NON-NLS-1$
	public static final String ITEM_PORTRSENT0RX = "PortRSENT0RX"; //$NON-NLS-1$

	public static final String ITEM_TIMERCCH0OFSUBBLOCK0 = "TimerCCH0ofsubblock0"; //$NON-NLS-1$
	public static final String ITEM_TIMERCCH0OFSUBBLOCK4 = "TimerCCH0ofsubblock4"; //$NON-NLS-1$
	public static final String ITEM_TIMERCCH0OFSUBBLOCK8 = "TimerCCH0ofsubblock8"; //$NON-NLS-1$
	public static final String ITEM_TIMERCCH0OFSUBBLOCK12 = "TimerCCH0ofsubblock12"; //$NON-NLS-1$
	public static final String ITEM_TIMERDCH0OFSUBBLOCK0 = "TimerDCH0ofsubblock0"; //$NON-NLS-1$
	public static final String ITEM_TIMERDCH0OFSUBBLOCK1 = "TimerDCH0ofsubblock1"; //$NON-NLS-1$
	public static final String ITEM_BOOSTMOSFETCONTROLFORCHANNEL0 = "BoostMOSFETcontrolforchannel0"; //$NON-NLS-1$
	public static final String ITEM_HIGHSIDEMOSFETCONTROLFORCHANNEL0 = "HighSideMOSFETcontrolforchannel0"; //$NON-NLS-1$
	public static final String ITEM_LOWSIDEMOSFETCONTROLFORCHANNEL0 = "LowSideMOSFETcontrolforchannel0"; //$NON-NLS-1$

	/**
	 * Masked by AbstractInputPulseInterval, with three item ids following.
	 */
	public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber"; //$NON-NLS-1$
	public static final String ITEM_NUM1 = "num1"; //$NON-NLS-1$
	public static final String ITEM_NUM2 = "num2"; //$NON-NLS-1$
	public static final String ITEM_NUM3 = "num3"; //$NON-NLS-1$

	public static final String SYN_INPUT_SOURCE = "synInputSourceKey"; //$NON-NLS-1$
	public static final String INT_TAUD3_SOURCE379 = "TAUD3_Int379"; //$NON-NLS-1$
	public static final String INT_TAUD3_SOURCE505 = "TAUD3_Int505"; //$NON-NLS-1$
	public static final String INT_TAUD3_SOURCE793805 = "TAUD3_Int793805"; //$NON-NLS-1$

	/**
	 * Throwing here means even a reflective call cannot create an instance.
	 */
	private IP2Constants() {
		throw new IllegalAccessError("Utility class");
	}
}
