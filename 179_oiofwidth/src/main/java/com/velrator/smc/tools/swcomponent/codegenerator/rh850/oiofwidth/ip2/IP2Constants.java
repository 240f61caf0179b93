/*
 * Holds the string ids of the setting and of its options, items, sockets and bindings, plus a few
 * numeric bounds, for the classes of this package. Several ids come in groups: an option id
 * followed by the ids of the items inside it. The values are matched as given, so an id must equal
 * the one used by the setting data and by any literal that repeats it, such as those in
 * AbstractOiofwidth.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2;

public final class IP2Constants {
	/**
	 * The constructor throws even when reached through reflection, so no instance can be created.
	 */
	private IP2Constants() {
		throw new IllegalAccessError("Utility class");
	}

	// Constant for the setting Id
	public static final String IP2OIOFWIDTH = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2";

	// Constant for the option Id
	public static final String OPTION_OPERATIONCLOCK = "operationClock";

	// Constant for the Item Id
	public static final String ITEM_CKO = "ck0";
	public static final String ITEM_CK1 = "ck1";
	public static final String ITEM_CK2 = "ck2";
	/**
	 * ClockActualValueCalculator divides by the Bauevalue entry only while this item of
	 * operationClock is active.
	 */
	public static final String ITEM_CK3 = "ck3";

	// Constant for the option Id
	public static final String OPTION_CLOCKSOURCE = "Prescaler";

	// Constant for the Item Id
	public static final String ITEM_PCLK0 = "PCLK1";
	/**
	 * These items are listed under the Prescaler option; ClockActualValueCalculator reports the
	 * counting-clock socket's issue on whichever of them is selected.
	 */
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

	// Constant for the option Id
	public static final String OPTION_BAUDRATE = "Bauevalue";

	// Constant for the item Id
	public static final String ITEM_BAUDVALUE = "Bauevalue";

	// Constant for the InputSocket Id
	public static final String INPUTSOCKET_COUNTINGCLOCK = "countingClock";

	// Constant for Signal Id
	public static final String SIGNALSOCKET_TAUJINPUT = "signalInputTauj";
	public static final String SIGNALSOCKET_RTCINPUT = "signalInputRtc";
	public static final String SIGNALSOCKET_OUTPUT = "signalOutput";

	// Constant for the noise filter options
	public static final String OPTION_ENABLE_NOISE_FILTER = "Noisefilter";
	public static final String OPTION_SAMPLE_NUM = "SampleNum";
	public static final String OPTION_SAMPLING_CLOCK_FREQUENCY = "SampleFrequency";
	// Constant for the item Id
	public static final String ITEM_NOISE_ENABLE = "Enable";
	/**
	 * The noise-filter items use capitalised ids, unlike the lower-case ITEM_ENABLE and
	 * ITEM_DISABLE below, so the two pairs are separate ids.
	 */
	public static final String ITEM_NOISE_DISABLE = "Disable";

	// Constant for the option TAUD input selection
	public static final String OPTION_TAUDINPUT = "Taudselection";

	/**
	 * These are listed under the Taudselection option; AbstractOiofwidth masks a different set of
	 * that option's items, ITEM_PORTTAUD to ITEM_PORTRSENT0RX.
	 */
	public static final String ITEM_TAUDSELF = "taudself";
	public static final String ITEM_TAUDONE = "taudone";
	public static final String ITEM_TAUDTWO = "taudtwo";
	public static final String ITEM_TAUDTHREE = "taudthree";

	// option measurement level
	public static final String OPTION_MEASUREMENTLEVEL = "measurementLevel";
	// Measurement level high or low
	public static final String ITEM_HIGH = "high";
	public static final String ITEM_LOW = "low";

	// option TAUJ input select
	public static final String OPTION_TAUJINPUTSEL = "taujInputSelection";
	// TAUJ input select taujport or taujrtc or taujout
	public static final String ITEM_TAUJPORT = "taujport";
	/**
	 * These item ids sit under taujInputSelection, one for each source named in the comment above.
	 */
	public static final String ITEM_TAUJRTC = "taujrtc";
	public static final String ITEM_TAUJOUT = "taujout";

	// option intEnable
	public static final String OPTION_INTENABLE = "intEnable";

	// option InputSelection
	public static final String OPTION_INPUTSELECTION = "inputSelection";

	// items enable or disable
	public static final String ITEM_ENABLE = "enable";
	/**
	 * These enable and disable items follow the intEnable and inputSelection option ids.
	 */
	public static final String ITEM_DISABLE = "disable";

	// option intPriority
	public static final String OPTION_INTPRIORITY = "intPriority";
	// interrupt priority level
	public static final String ITEM_INTLEVEL0 = "level0";
	/**
	 * There are sixteen priority items, level0 to level15, listed under intPriority.
	 */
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

	// option DNFANUM
	public static final String DNFANUM10 = "10";
	/**
	 * The two DNFANUM values are kept as strings, not numbers.
	 */
	public static final String DNFANUM11 = "11";

	/**
	 * BaudRegisterValueCalculator passes this to calculateIntInput, followed by NUMBERMIN1. The
	 * register value there is the input minus one, so an input of 256 maps to register value 255.
	 */
	public static final int NUMBERMAX255 = 256;
	public static final int NUMBERMIN1 = 1;
	public static final int MAXNUM6 = 6;

	// BindingProperty
	public static final String BINDING_TAUJCLK = "taujClock";
	public static final String BINDING_TAUJINPUTSIGNAL = "taujInputSignal";

	/**
	 * This matches the first literal in AbstractOiofwidth.maskedOptions, so this option is masked.
	 */
	public static final String OPTION_INPUTSIGNAL = "inputSignal";

	public static final String ITEM_SELTAUDTIN = "selbyTAUDTIN";
	public static final String ITEM_SELPORT = "selByPort";
	public static final String ITEM_SELRSENT = "selByRSENT";
	public static final String ITEM_SELATU = "selByATU";
	public static final String ITEM_SELFCMP = "selByFCMP";
	/**
	 * AbstractOiofwidth also masks this option through the matching literal "inputSource".
	 */
	public static final String OPTION_INPUTSOURCE = "inputSource";
	public static final String ITEM_TAUD0I0SEL = "TAUD0I0sel";
	public static final String ITEM_TAUD0I1SEL = "TAUD0I1sel";
	public static final String ITEM_TAUD1I0SEL = "TAUD1I0sel";
	public static final String ITEM_TAUD1I1SEL = "TAUD1I1sel";

	/**
	 * This item through ITEM_PORTRSENT0RX are the six Taudselection items that AbstractOiofwidth
	 * masks. The TimerC, TimerD and MOSFET ids that follow are not in that list.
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
	public static final String ITEM_TIMERDCH0OFSUBBLOCK1 = "TimerDCH0ofsubblock1";
	public static final String ITEM_BOOSTMOSFETCONTROLFORCHANNEL0 = "BoostMOSFETcontrolforchannel0";
	public static final String ITEM_HIGHSIDEMOSFETCONTROLFORCHANNEL0 = "HighSideMOSFETcontrolforchannel0";
	public static final String ITEM_LOWSIDEMOSFETCONTROLFORCHANNEL0 = "LowSideMOSFETcontrolforchannel0";
	/**
	 * AbstractOiofwidth masks this option through the matching literal "interruptNumber".
	 */
	public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber";
	/**
	 * num1 to num3 are listed after interruptNumber; checked and unchecked follow as a separate
	 * pair.
	 */
	public static final String ITEM_NUM1 = "num1";
	public static final String ITEM_NUM2 = "num2";
	public static final String ITEM_NUM3 = "num3";
	public static final String ITEM_CHECKED = "checked";
	public static final String ITEM_UNCHECKED = "unchecked";

	// Constants for synchro actual input sources
	public static final String SYN_INPUT_SOURCE = "synInputSourceKey";
	/**
	 * AbstractOiofwidth masks this option through the literal "NoiseFilterMode"; the
	 * DigitalFilterEnable item follows it.
	 */
	public static final String OPTION_NOISEFILTERMODE = "NoiseFilterMode";
	public static final String ITEM_DIGITALFILTERENABLE = "DigitalFilterEnable";
}
