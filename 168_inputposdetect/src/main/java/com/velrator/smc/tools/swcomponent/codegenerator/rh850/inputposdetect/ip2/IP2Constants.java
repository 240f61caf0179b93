/*
 * Holds the string ids of the options, items, input sockets and tags that the IP2 editor and
 * calculators look up, plus int values for divisors, input bounds and powers of ten. Option ids
 * are looked up in an option source and item ids inside one option. Because the two are looked up
 * in different places, an option and its item can share the same text, as Bauevalue, IntervalValue
 * and Actual do.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2;

public final class IP2Constants 
{
	/**
	 * Throwing IllegalAccessError makes even a reflective call to this private constructor fail,
	 * so no instance can be created.
	 */
	private IP2Constants()
	{
		throw new IllegalAccessError("Utility class");
	} 
	
	/**
	 * Returned by AbstractInputPositionDetection.getSettingId. Its text equals this package's
	 * name, while PLUGIN_ID below is a different string.
	 */
	public static final String  IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2";//ipid
	
	/**
	 * ClockactualvalueCalculator registers this option as a trigger and sets its clock issue on
	 * whichever item is currently selected. Each ITEM_PCLKn string ends in 2 to the power n,
	 * running from PCLK1 up to PCLK32768, which is the number DEVIDENUMn holds.
	 */
	public static final String OPTION_PRESCALER = "Prescaler";//option prescaler taus
	public static final String ITEM_PCLK0 = "PCLK1";//item PCLK taus
	public static final String ITEM_PCLK1 = "PCLK2";//item PCLK taus
	public static final String ITEM_PCLK2 = "PCLK4";//item PCLK taus
	public static final String ITEM_PCLK3 = "PCLK8";//item PCLK taus
	public static final String ITEM_PCLK4 = "PCLK16";//item PCLK taus
	public static final String ITEM_PCLK5 = "PCLK32";//item PCLK taus
	public static final String ITEM_PCLK6 = "PCLK64";//item PCLK taus
	public static final String ITEM_PCLK7 = "PCLK128";//item PCLK taus
	public static final String ITEM_PCLK8 = "PCLK256";//item PCLK taus
	public static final String ITEM_PCLK9 = "PCLK512";//item PCLK taus
	public static final String ITEM_PCLK10 = "PCLK1024";//item PCLK taus
	public static final String ITEM_PCLK11 = "PCLK2048";//item PCLK taus
	public static final String ITEM_PCLK12 = "PCLK4096";//item PCLK taus
	public static final String ITEM_PCLK13 = "PCLK8192";//item PCLK taus
	public static final String ITEM_PCLK14 = "PCLK16384";//item PCLK taus
	public static final String ITEM_PCLK15 = "PCLK32768";//item PCLK taus
		
	/**
	 * BaudrateTagValueCalculator formats this item's value as hex, and ClockactualvalueCalculator
	 * divides by its parsed input when CK3 is active. Both look up the option first, then the item
	 * of the same name.
	 */
	public static final String OPTION_BAUEVALUE = "Bauevalue";//option taus
	public static final String ITEM_BAUEVALUE = "Bauevalue";//item		
	public static final String OPTION_ENABLE_NOISE_FILTER = "Noisefilter";//option taus
	public static final String OPTION_SAMPLE_NUM = "SampleNum";//noisefilter
	public static final String OPTION_SAMPLING_CLOCK_FREQUENCY = "SampleFrequency";//noisefilter
        
    /**
     * As with Bauevalue, each IPERI1 and TAUJ option id here equals its item id.
     */
    public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";//option peri1
	public static final String ITEM_IPERI1BAUEVALUE = "IPERI1Bauevalue";//item
	
	public static final String OPTION_TAUJBAUEVALUE = "TAUJBauevalue";//option taujffb
	public static final String ITEM_TAUJBAUEVALUE = "TAUJBauevalue";//item
	
	/**
	 * These are input socket ids, not option ids. ClockactualvalueCalculator reads its clock as a
	 * Double from the IPERI1 socket and recalculates when that socket changes.
	 */
	public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";//InputSocket
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";//InputSocket	
	public static final String INPUTSOCKET_TAUJCLOCK = "TAUJCountingClock";//InputSocket
	
	
	
	public static final String OPTION_EDGESELECT = "EdgeSelect";//option taus taujffb	
	public static final String ITEM_FALLING = "Falling";//item taus taujffb
	public static final String ITEM_RISING = "Rising";//item taus taujffb
	public static final String ITEM_BOTH = "Both";//item taus taujffb
	
	/**
	 * AbstractInputPositionDetection masks items of this option, not the option itself. The masked
	 * ids are the ITEM_PORTTAUD group further down, and none of the four items declared here is
	 * among them.
	 */
	public static final String OPTION_TAUDINPUT = "Taudselection";//option selection	
	public static final String ITEM_TAUDSELF = "taudself";//item taus ffb
	public static final String ITEM_TAUDONE = "taudone";//item taus ffb
	public static final String ITEM_TAUDTWO = "taudtwo";//item taus ffb
	public static final String ITEM_TAUDTHREE = "taudthree";//item taus ffb
	
	public static final String OPTION_OVERFLOWSELECT = "OverflowSelect";//option taus ffb
	public static final String IREM_AUTO = "Auto";//item taus ffb
	public static final String ITEM_MANUAL = "Manual";//item taus ffb
		
	public static final String ITEM_COUNT = "Count";//item taus ffb
	public static final String ITEM_COUNTMANUA = "CountManua";//item taus ffb
	
	/**
	 * ClockactualvalueCalculator applies the Bauevalue divisor only while ITEM_CK3 is active.
	 * BandactualvalueCalculator registers this option only as a recalculation trigger.
	 */
	public static final String OPTION_OPERATION = "Operation";//option taus
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";
		
	public static final String OPTION_TAUJTTINSELE = "TAUJTTINselection";//option taujffb	
	public static final String ITEM_TAUJPORT = "taujport";//item taujffb
	public static final String ITEM_TAUJRTC = "taujrtc";//item taujffb
	public static final String ITEM_TAUJOUT = "taujout";//item taujffb
	
	/**
	 * The interval, IPERI1 interval and TAUJ interval option ids each equal their item id, as the
	 * three Actual groups below also do.
	 */
	public static final String OPTION_INTERVALVALUE = "IntervalValue";//option taus
	public static final String ITEM_INTERVALVALUE = "IntervalValue";//item taus
	
	public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";//option IPERI1
	public static final String ITEM_IPERI1INTERVALVALUE = "IPERI1IntervalValue";//item
	
	public static final String OPTION_TAUJINTERVALVALUE = "TAUJIntervalValue";//option TAUJ
	public static final String ITEM_TAUJINTERVALVALUE = "TAUJIntervalValue";//item TAUJ
	
	public static final String OPTION_INTERVALUNIT = "IntervalUnit";//option taus
	public static final String ITEM_MS = "ms";//item taus
	public static final String ITEM_US = "us";//item taus
	public static final String ITRM_NS = "ns";//item taus
	
	public static final String OPTION_INTENABLE= "IntEnable";//option taus
	public static final String ITEM_ENABLE = "Enable";//item taus
	public static final String ITEM_DISABLE = "Disable";//item taus
	
	public static final String OPTION_REPLACEINPUT = "Replaceinput";//option taus
	public static final String OPTION_GENERATES= "Generates";//option taus
	
	/**
	 * Sixteen level items, Level0 through Level15, belong to the IntPriority option.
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
	
	public static final String OPTION_ACTUAL= "Actual";//option taus
	public static final String ITEM_ACTUAL = "Actual";//item taus      
	
	public static final String OPTION_IPERI1ACTUAL= "IPERI1Actual";//option IPERI1
	public static final String ITEM_IPERI1ACTUAL = "IPERI1Actual";//item   
	
	public static final String OPTION_TAUJACTUAL= "TAUJActual";//option TAUJ
	public static final String ITEM_TAUJACTUAL = "TAUJActual";//item   
	
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction";
	
	public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";//item
	
	public static final String TAGID_CHANNELNUSED = "Channelnused";//tag
	
	public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";//item
	
	public static final String ITEM_CMCORVALUE = "CDRValue";
	public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";//item
	public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";//item 
	public static final String TAGID_CMIBSOURCE = "CMIBSource";//tag

	/**
	 * DNFANUM10 and DNFANUM11 are strings, not ints, so they must be compared with equals rather
	 * than ==.
	 */
	public static final String DNFANUM10 = "10";
	public static final String DNFANUM11 = "11";
		
	/**
	 * DEVIDENUMn equals 2 to the power n, the same number that ends ITEM_PCLKn, so the two sets
	 * pair index by index.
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
	 * BandactualvalueCalculator passes NUMBERMAX255 and NUMBERMIN1 to calculateIntInput as its
	 * second and third arguments, then subtracts 1 from the parsed input to get the register
	 * value.
	 */
	public static final int NUMBERMAX255 = 256;
	public static final int NUMBERMIN1 = 1;	
	
	/**
	 * These are 10^3, 10^6 and 10^9. NSNUM is the largest power of ten an int can hold, so int
	 * arithmetic that multiplies it by more than 2 overflows.
	 */
	public static final int MSNUM = 1000;
	public static final int USNUM = 1000000;
	public static final int NSNUM = 1000000000;
	
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;
	
	/**
	 * AbstractInputPositionDetection masks this option, inputSignal, inputSource and
	 * NoiseFilterMode whenever they exist in the option source.
	 */
	public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber";
	public static final String ITEM_NUM1 = "num1";
	public static final String ITEM_NUM2 = "num2";
	public static final String ITEM_NUM3 = "num3";
	
	public static final String OPTION_INPUTSIGNAL = "inputSignal";
	public static final String OPTION_INPUTSOURCE = "inputSource";
	
	public static final String ITEM_TAUD0I0SEL = "TAUD0I0sel";
	public static final String ITEM_TAUD0I1SEL = "TAUD0I1sel";
	public static final String ITEM_TAUD1I0SEL = "TAUD1I0sel";
	public static final String ITEM_TAUD1I1SEL = "TAUD1I1sel";
	
	/**
	 * These six ids, in this order, are the items AbstractInputPositionDetection masks under
	 * Taudselection.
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
	public static final String ITEM_SELTAUDTIN = "selbyTAUDTIN";
	public static final String ITEM_SELPORT = "selByPort";
	public static final String ITEM_SELRSENT = "selByRSENT";
	public static final String ITEM_SELATU = "selByATU";
	public static final String ITEM_SELFCMP = "selByFCMP";
	
	public static final String SYN_TAUD_SELECT = "synInputSourceKey";
	
	public static final String ITEM_SAMPLING32 = "scs32";
	public static final String ITEM_SAMPLING64 = "scs64";
	public static final String ITEM_SAMPLING128 = "scs128";
	
	public static final String INT_TAUD3_SOURCE379 = "TAUD3_Int379";
	public static final String INT_TAUD3_SOURCE505 = "TAUD3_Int505";
	public static final String INT_TAUD3_SOURCE793805 = "TAUD3_Int793805";
	
	public static final String OPTION_NOISEFILTERMODE = "NoiseFilterMode";
	public static final String ITEM_DIGITALFILTERENABLE = "DigitalFilterEnable";
	
}
