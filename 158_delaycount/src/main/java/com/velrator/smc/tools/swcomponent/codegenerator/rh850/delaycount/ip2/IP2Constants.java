/*
 * Holds the string ids and integer values shared by the delay-count component's calculators, tag
 * producers and option masking. These are option ids, the item ids within each option,
 * input-socket ids, tag ids, and numeric bounds and factors. Calculators find options, items and
 * sockets by matching these strings, so each value must equal the id the option source registers.
 * A mismatch makes a lookup such as getAnyOption find nothing, and the masking code then skips it.
 * The class holds only static constants and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2;

public final class IP2Constants
{
	private IP2Constants()
	{
		// Throwing instead of leaving an empty body means even a reflective call to this private
		// constructor fails.
		throw new IllegalAccessError("Utility class");
	}
	
	/**
	 * Setting id returned by AbstractDelaycount.getSettingId.
	 */
	public static final String IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2";
	
	/**
	 * IPERI1ClockactualvalueCalculator parses the selected item's input of this option as a double
	 * and divides the input clock by it.
	 */
	public static final String OPTION_PRESCALER = "Prescaler";
	
	/**
	 * The constant suffix k names the item labelled PCLK with 2^k, so ITEM_PCLK0 is PCLK1 and
	 * ITEM_PCLK15 is PCLK32768. DEVIDENUM0 to DEVIDENUM15 hold the same powers of two as ints, in
	 * the same index order.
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
	 * Used as both the option id and the id of the dynamic item inside that option, by
	 * BaudrateTagValueCalculator and IPERI1ClockactualvalueCalculator alike.
	 */
	public static final String OPTION_BAUEVALUE = "Bauevalue";
	public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";
	public static final String OPTION_TAUJBAU = "TAUJBauevalue";
	
	public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";
	/**
	 * IPERI1ClockactualvalueCalculator registers this socket as a trigger and reads its value as a
	 * Double clock.
	 */
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";
	public static final String INPUTSOCKET_TAUJCLOCK = "taujClock";
	
	
	public static final String OPTION_EDGESELECT = "EdgeSelect";

	public static final String ITEM_FALLING = "falling";
	public static final String ITEM_RISING = "rising"; 
	public static final String ITEM_BOTH = "both";
	
	/**
	 * Of these four items, only an active CK3 lets the IPERI1 clock calculator apply the baud
	 * divider.
	 */
	public static final String OPTION_OPERATION = "Operation";
	
	public static final String ITEM_CKO = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2"; 
	public static final String ITEM_CK3 = "CK3";
	
	public static final String OPTION_TAUJSLE = "TAUJTTINselection";
	public static final String ITEM_TAUJPORT = "taujport";
	public static final String ITEM_TAUJRTC = "taujrtc";
	public static final String ITEM_TAUJOUT = "taujout";
	
	/**
	 * The option and its dynamic item share one string; CDR16BitTagValueCalculator passes one
	 * constant to each lookup.
	 */
	public static final String OPTION_INTERVALVALUE = "IntervalValue";
	public static final String ITEM_INTERVALVALUE = "IntervalValue";
	public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";
	
	
	/**
	 * Three interval units; MSNUM, USNUM and NSNUM below are 10^3, 10^6 and 10^9 and carry
	 * matching names.
	 */
	public static final String OPTION_INTERVALUNIT = "IntervalUnit";
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";
	
	public static final String OPTION_INTENABLE = "IntEnable";
	/**
	 * ITEM_ENABLE further down holds the same string, so either constant matches the same item id.
	 */
	public static final String ITEM_INTENABLE = "Enable";
	public static final String ITEM_INTDISABLE = "Disable";
	
	public static final String OPTION_REPLACEINPUT = "Replaceinput";
	
	public static final String OPTION_GENERATES = "Generates";
	
	/**
	 * Sixteen priority item ids, Level0 to Level15.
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
	
	/**
	 * AbstractDelaycount masks this whole option by its literal id, so these source choices are
	 * hidden along with it.
	 */
	public static final String OPTION_INPUTSIGNAL = "inputSignal";
	public static final String ITEM_SELTAUDTIN	= "selbyTAUDTIN";
	public static final String ITEM_SELPORT	= "selByPort";
	public static final String ITEM_SELRSENT = "selByRSENT";
	public static final String ITEM_SELATU = "selByATU";
	public static final String ITEM_SELFCMP	= "selByFCMP";

	/**
	 * AbstractDelaycount looks this option up and masks the sel2 items and the port, timer and
	 * MOSFET ids below; the four plain sel ids just here stay visible.
	 */
	public static final String OPTION_TAUDINPUTSEL = "taudinputsel";
	public static final String ITEM_TAUD0I0SEL = "TAUD0I0sel";
	public static final String ITEM_TAUD0I1SEL = "TAUD0I1sel";
	public static final String ITEM_TAUD1I0SEL = "TAUD1I0sel";
	public static final String ITEM_TAUD1I1SEL = "TAUD1I1sel";
	
	public static final String ITEM_TAUD0I0SEL2 = "TAUD0I0sel2";
	public static final String ITEM_TAUD0I1SEL2 = "TAUD0I1sel2";
	public static final String ITEM_TAUD1I0SEL2 = "TAUD1I0sel2";
	public static final String ITEM_TAUD1I1SEL2 = "TAUD1I1sel2";

	//For maskItems
	public static final String ITEM_PORTTAUD = "PortTAUD";
	/**
	 * These strings are duplicated as literals in AbstractDelaycount's maskItems array, so editing
	 * a value here alone does not change what gets masked.
	 */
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
	 * Its value differs from IP2INPUTIT, so the two ids are not interchangeable.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer"; 
	
	public static final String TAGID_CHANNELNUSED = "Channelnused";
	public static final String TAGID_TAUBTAGINT = "taubtagint";
	
	public static final String TAGID_TAUDTAGINT = "taudtagint";
	public static final String TAGID_TAUJTAGINT = "taujtagint";
	
	
	public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
	public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";
	
	/**
	 * Item ids for the interval register value, a plain one and one per timer unit.
	 */
	public static final String ITEM_CMCORVALUE = "CDRValue";
	public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";
	public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";
	
	
	
	
	
	
	
	
	/**
	 * Eight sampling items, from scs1 to scs128, doubling at each step.
	 */
	public static final String OPTION_SAMPLING = "sampling";
	public static final String ITEM_SAMPLING1 = "scs1";
	public static final String ITEM_SAMPLING2 = "scs2";
	public static final String ITEM_SAMPLING4 = "scs4";
	public static final String ITEM_SAMPLING8 = "scs8";
	public static final String ITEM_SAMPLING16 = "scs16";
	public static final String ITEM_SAMPLING32 = "scs32";
	public static final String ITEM_SAMPLING64 = "scs64";
	public static final String ITEM_SAMPLING128 = "scs128";

	public static final String OPTION_NUMOS = "numos";
	/**
	 * The numos item ids are bare digit strings from 2 to 5.
	 */
	public static final String ITEM_2 = "2";
	public static final String ITEM_3 = "3";
	public static final String ITEM_4 = "4";
	public static final String ITEM_5 = "5";
	
	public static final String OPTION_ENABLEDNE = "enabledne";
	public static final String ITEM_ENABLE = "Enable";
	
	public static final String DNFANUM10 = "10";
	public static final String DNFANUM11 = "11";
	public static final String DNFANUM22 = "22";
	public static final String DNFANUM23 = "23";
	
	/**
	 * Powers of two from 2^0 to 2^15, one for each ITEM_PCLK constant with the same suffix.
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
	 * IPERI1BandactualvalueCalculator passes these bounds, 256 and 1, to calculateIntInput.
	 */
	public static final int NUMBERMAX255 = 256;
	public static final int NUMBERMIN1 = 1;
	
	/**
	 * Powers of ten: 10^3, 10^6 and 10^9.
	 */
	public static final int MSNUM = 1000;
	public static final int USNUM = 1000000;
	public static final int NSNUM = 1000000000;
	
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;

	
	//interrupt
	public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber";
	
	public static final String ITEM_NUM1 = "num1";
	public static final String ITEM_NUM2 = "num2";
	public static final String ITEM_NUM3 = "num3";
	
	public static final String SYS_INPUT_SEL = "synInputSourceKey";
}
