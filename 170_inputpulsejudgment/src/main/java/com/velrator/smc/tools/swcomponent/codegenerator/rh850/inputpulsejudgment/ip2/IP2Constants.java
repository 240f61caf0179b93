package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2;

/**
 * IP1/IP2/IP3/TAUD/TAUJ Tag のID値、Option/Itemの値を定義する
 */
@SuppressWarnings("PMD.TooManyFields")
public	final	class	IP2Constants
{
	/** Interval Timer(IP1) Setting ID */
	public static final String IP1INPUTIT =
			"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1";
	
	/** Input Interval Timer(TAUD) Setting ID */
	public static final String TAUDINPUTIT =
			"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.taud.ip1";
	
	/** Input Pulse Judgment(IP2) Setting ID */
	public static final String IP2INPUTIT =
			"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputplusejudg.ip2";
	
//-----------------------------------------------------------------------------------------------

	/** The Option prescaler */
	public static final String OPTION_PRESCALER = "Prescaler";

	/** The Item prescaler */
	public static final String ITEM_PCLK0 = "PCLK1";

	/** The Item prescaler */
	public static final String ITEM_PCLK1 = "PCLK2";

	/** The Item prescaler */
	public static final String ITEM_PCLK2 = "PCLK4";

	/** The Item prescaler */
	public static final String ITEM_PCLK3 = "PCLK8";

	/** The Item prescaler */
	public static final String ITEM_PCLK4 = "PCLK16";

	/** The Item prescaler */
	public static final String ITEM_PCLK5 = "PCLK32";

	/** The Item prescaler */
	public static final String ITEM_PCLK6 = "PCLK64";

	/** The Item prescaler */
	public static final String ITEM_PCLK7 = "PCLK128";

	/** The Item prescaler */
	public static final String ITEM_PCLK8 = "PCLK256";

	/** The Item prescaler */
	public static final String ITEM_PCLK9 = "PCLK512";

	/** The Item prescaler */
	public static final String ITEM_PCLK10 = "PCLK1024";

	/** The Item prescaler */
	public static final String ITEM_PCLK11 = "PCLK2048";

	/** The Item prescaler */
	public static final String ITEM_PCLK12 = "PCLK4096";

	/** The Item prescaler */
	public static final String ITEM_PCLK13 = "PCLK8192";

	/** The Item prescaler */
	public static final String ITEM_PCLK14 = "PCLK16384";

	/** The Item prescaler */
	public static final String ITEM_PCLK15 = "PCLK32768";

	/** The Option baudrate */
	public static final String OPTION_BAUEVALUE = "Bauevalue";

	/** The Item baudrate */
	public static final String ITEM_BAUEVALUE = "Bauevalue";

	/** The Option IPERI1baudrate */
	public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";

	/** The Item IPERI1baudrate */
	public static final String ITEM_IPERI1BAUEVALUE = "IPERI1Bauevalue";

	/** The Option TAUJbaudrate */
	public static final String OPTION_TAUJBAU = "TAUJBauevalue";

	/** The Item TAUJbaudrate */
	public static final String ITEM_TAUJBAU = "TAUJBauevalue";

	/** The Option TAUJTTINSELEC */
	public static final String OPTION_TAUJTTINSELE = "TAUJTTINselection";
	
	/** The InputSocket IPERI2CountingClock */
	public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";
	
	/** The InputSocket IPERI1CountingClock */
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";
	
	/** The InputSocket TAUJ CountingClock */
	public static final String INPUTSOCKET_TAUJCLOCK = "taujClock";
	
//-----------------------------------------------------------------------------------------------

	/** The Option edgeselect */
	public static final String OPTION_EDGESELECT = "EdgeSelect";

	/** The Item edgeselect */
	public static final String ITEM_FALLING = "falling";

	/** The Item edgeselect */
	public static final String ITEM_RISING = "rising";

	/** The Item edgeselect */
	public static final String ITEM_BOTH = "both";
	
//-----------------------------------------------------------------------------------------------
	
	/** The Option noise filter */
	public static final String OPTION_ENABLE_NOISE_FILTER = "Noisefilter";

	/** Sample Number */
	public static final String OPTION_SAMPLE_NUM = "SampleNum";

	/** Sampling Clock Frequency */
	public static final String OPTION_SAMPLING_CLOCK_FREQUENCY = "SampleFrequency";
	
	/** The Item synchronoussample  */
	public static final String ITEM_SCS1 = "scs1";

	/** The Item synchronoussample */
	public static final String ITEM_SCS2 = "scs2";

	/** The Item synchronoussample */
	public static final String ITEM_SCS4 = "scs4";

	/** The Item synchronoussample */
	public static final String ITEM_SCS8 = "scs8";

	/** The Item synchronoussample */
	public static final String ITEM_SCS16 = "scs16";

	/** The Item synchronoussample */
	public static final String ITEM_SCS32 = "scs32";

	/** The Item synchronoussample */
	public static final String ITEM_SCS64 = "scs64";

	/** The Item synchronoussample */
	public static final String ITEM_SCS128 = "scs128";
	
//-----------------------------------------------------------------------------------------------

	/** The Option Comparisiontype */
	public static final String OPTION_COMTYPE = "Comparisiontype";

	/** The Item Comparisiontype */
	public static final String ITEM_IN = "in";

	/** The Item Comparisiontype */
	public static final String ITEM_OVER = "over";
	
//-----------------------------------------------------------------------------------------------

	/** The Option Operation */
	public static final String OPTION_OPERATION = "Operation";

	/** The Item Operation */
	public static final String ITEM_CKO = "CK0";

	/** The Item Operation */
	public static final String ITEM_CK1 = "CK1";

	/** The Item Operation */
	public static final String ITEM_CK2 = "CK2";
	
	/** The Item Operation */
	public static final String ITEM_CK3 = "CK3";
	
//-----------------------------------------------------------------------------------------------

	/** The Option TAUDinput */
	public static final String OPTION_TAUDINPUT = "Taudselection";

	/** The Item TAUDinput */
	public static final String ITEM_TAUDSELF = "taudself";
	
	/** The Item TAUDinput */
	public static final String ITEM_TAUDONE = "taudone";
	
	/** The Item TAUDinput */
	public static final String ITEM_TAUDTWO = "taudtwo";
	
	/** The Item TAUDinput */
	public static final String ITEM_TAUDTHREE = "taudthree";
	
//-----------------------------------------------------------------------------------------------

	/** The Option TAUJTTINselection */
	public static final String OPTION_TAUJSLE = "TAUJTTINselection";

	/** The Item TAUJTTINselection */
	public static final String ITEM_TAUJPORT = "taujport";
	
	/** The Item TAUJTTINselection */
	public static final String ITEM_TAUJRTC = "taujrtc";
	
	/** The Item TAUJTTINselection */
	public static final String ITEM_TAUJOUT = "taujout";
	
//-----------------------------------------------------------------------------------------------

	/** The Option intervalvalue */
	public static final String OPTION_INTERVALVALUE = "IntervalValue";

	/** The Item intervalvalue */
	public static final String ITEM_INTERVALVALUE = "IntervalValue";


	/** The Option IPERI1intervalvalue */
	public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";

	/** The Item IPERI1intervalvalue */
	public static final String ITEM_IPERI1INTERVALVALUE = "IPERI1IntervalValue";


	/** The Option TAUJintervalvalue */
	public static final String OPTION_TAUJINTERVALVALUE = "TAUJIntervalValue";

	/** The Item TAUJintervalvalue */
	public static final String ITEM_TAUJINTERVALVALUE = "TAUJIntervalValue";
	
//-----------------------------------------------------------------------------------------------

	/** The Option intervalunit */
	public static final String OPTION_INTERVALUNIT = "IntervalUnit";

	/** The Item ms */
	public static final String ITEM_MS = "ms";
	
	/** The Item us */
	public static final String ITEM_US = "us";
	
	/** The Item ns */
	public static final String ITEM_NS = "ns";
	
//-----------------------------------------------------------------------------------------------

	/** The Option intenable */
	public static final String OPTION_INTENABLE = "IntEnable";

	/** The Item intenable */
	public static final String ITEM_INTENABLE = "Enable";

	/** The Item intenable */
	public static final String ITEM_INTDISABLE = "Disable";

//-----------------------------------------------------------------------------------------------

	/** The Option replaceinput */
	public static final String OPTION_REPLACEINPUT = "Replaceinput";

	/** The Item replaceinput */
	public static final String ITEM_REPENABLE = "Enable";
	
	/** The Item replaceinput */
	public static final String ITEM_REPDISABLE = "Disable";
	
//-----------------------------------------------------------------------------------------------

	/** The Option output */
	public static final String OPTION_GENERATES = "Generates";
	
	/** The Item output */
	public static final String ITEM_GENENABLE = "Enable";
	
	/** The Item output */
	public static final String ITEM_GENDISABLE = "Disable";
	
//-----------------------------------------------------------------------------------------------

	/** The Option IntPriority */
	public static final String OPTION_INTPRIORITY = "IntPriority";

	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL0 = "Level0";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL1 = "Level1";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL2 = "Level2";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL3 = "Level3";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL4 = "Level4";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL5 = "Level5";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL6 = "Level6";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL7 = "Level7";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL8 = "Level8";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL9 = "Level9";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL10 = "Level10";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL11 = "Level11";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL12 = "Level12";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL13 = "Level13";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL14 = "Level14";
	
	/** The Item IntPriority */
	public static final String ITEM_INTLEVEL15 = "Level15";
	
//-----------------------------------------------------------------------------------------------
	
	/** The Option actual clock of IPERI1 */
	public static final String OPTION_IPERI1ACTUAL = "IPERI1Actual";

	/** The Item actual clock of IPERI1 */
	public static final String ITEM_IPERI1ACTUAL = "IPERI1Actual";

	//-----------------------------------------------------------------------------------------------

	/** The Plugin ID. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer";

//-----------------------------------------------------------------------------------------------
	/** The Tag Id(TAUB Channels Unused Checker). */
	public static final String TAGID_CHANNELNUSED = "Channelnused";

	/** The Tag Id (TAUB2/3 tagint). */
	public static final String TAGID_TAUBTAGINT = "taubtagint";

	/** The Tag Id (TAUD tagint). */
	public static final String TAGID_TAUDTAGINT = "taudtagint";

	/** The Tag Id(TAUJ tagint). */
	public static final String TAGID_TAUJTAGINT = "taujtagint";

//-----------------------------------------------------------------------------------------------
	/** Actual baud value:TAUD */
	public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
	
	/** Actual baud value:TAUJ */
	public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";

	/** The CDR Value */
	public static final String ITEM_CMCORVALUE = "CDRValue";

	/** The TAUD CDR Value */
	public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";

	/** The TAUJ CDR Value */
	public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";
	
//-----------------------------------------------------------------------------------------------
		
	/** The Option dnfanum */
	public static final String DNFANUM10 = "10";

	/** The Option dnfanum */
	public static final String DNFANUM11 = "11";
	
	/** The divide value */
	public static final int DEVIDENUM0 = 1;
	
	/** The divide value */
	public static final int DEVIDENUM1 = 2;
	
	/** The divide value */
	public static final int DEVIDENUM2 = 4;
	
	/** The divide value */
	public static final int DEVIDENUM3 = 8;
	
	/** The divide value */
	public static final int DEVIDENUM4 = 16;
	
	/** The divide value */
	public static final int DEVIDENUM5 = 32;
	
	/** The divide value */
	public static final int DEVIDENUM6 = 64;
	
	/** The divide value */
	public static final int DEVIDENUM7 = 128;
	
	/** The divide value */
	public static final int DEVIDENUM8 = 256;
	
	/** The divide value */
	public static final int DEVIDENUM9 = 512;
	
	/** The divide value */
	public static final int DEVIDENUM10 = 1024;
	
	/** The divide value */
	public static final int DEVIDENUM11 = 2048;
	
	/** The divide value */
	public static final int DEVIDENUM12 = 4096;
	
	/** The divide value */
	public static final int DEVIDENUM13 = 8192;
	
	/** The divide value */
	public static final int DEVIDENUM14 = 16384;
	
	/** The divide value */
	public static final int DEVIDENUM15 = 32768;
		
	/** The Number max255 */
	public static final int NUMBERMAX255 = 256;
	
	/** The Number min1 */
	public static final int NUMBERMIN1 = 1;
	
	/** The Number ms*/
	public static final int MSNUM = 1000;
	
	/** The Number us*/
	public static final int USNUM = 1000000;
	
	/** The Number ns*/
	public static final int NSNUM = 1000000000;
	
	/** The Number 0*/
	public static final int MAXNUM0 = 0;

	/** The Number 3*/
	public static final int MAXNUM3 = 3;

	/** The Number 6*/
	public static final int MAXNUM6 = 6;
	
//-----------------------------------------------------------------------------------------------
	/** The Option inputSignal */
	public static final String OPTION_INPUTSIGNAL = "inputSignal";
	
	/** The Item SelbyTAUDTIN */
	public static final String ITEM_SELTAUDTIN = "selbyTAUDTIN";

	/** The Item selByPort */
	public static final String ITEM_SELPORT = "selByPort";
	
	/** The Item selByRSENT */
	public static final String ITEM_SELRSENT = "selByRSENT";
	
	/** The Item selByATU */
	public static final String ITEM_SELATU = "selByATU";
	
	/** The Item selByFCMP */
	public static final String ITEM_SELFCMP = "selByFCMP";

//-----------------------------------------------------------------------------------------------
	/** The Option inputSource */
	public static final String OPTION_INPUTSOURCE = "inputSource";
	
	/** The Item TAUD0I0Sel */
	public static final String ITEM_TAUD0I0SEL = "TAUD0I0sel";
	
	/** The Item TAUD0I1Sel */
	public static final String ITEM_TAUD0I1SEL = "TAUD0I1sel";
	
	/** The Item TAUD1I0Sel */
	public static final String ITEM_TAUD1I0SEL = "TAUD1I0sel";
	
	/** The Item TAUD1I1Sel */
	public static final String ITEM_TAUD1I1SEL = "TAUD1I1sel";
	
	/** The Item PortTAUD (Port Noise Filter) */
	public static final String ITEM_PORTTAUD = "PortTAUD";
	
	/** The Item TAUD0ch1 */
	public static final String ITEM_TAUD0CH1 = "TAUD0ch1";
	
	/** The Item TAUD0ch0 */
	public static final String ITEM_TAUD0CH0 = "TAUD0ch0";
	
	/** The Item TAUD1ch0 */
	public static final String ITEM_TAUD1CH0 = "TAUD1ch0";
	
	/** The Item TSG30ch1(ATU0) */
	public static final String ITEM_TSG30CH1 = "TSG30ch1";
	
	/** The Item PortRSENT0RX */
	public static final String ITEM_PORTRSENT0RX = "PortRSENT0RX";

	/** The Item TimerCCH0ofsubblock0 */
	public static final String ITEM_TIMERCCH0OFSUBBLOCK0 = "TimerCCH0ofsubblock0";
	
	/** The Item TimerCCH0ofsubblock4 */
	public static final String ITEM_TIMERCCH0OFSUBBLOCK4 = "TimerCCH0ofsubblock4";
	
	/** The Item TimerCCH0ofsubblock8 */
	public static final String ITEM_TIMERCCH0OFSUBBLOCK8 = "TimerCCH0ofsubblock8";
	
	/** The Item TimerCCH0ofsubblock12 */
	public static final String ITEM_TIMERCCH0OFSUBBLOCK12 = "TimerCCH0ofsubblock12";
	
	/** The Item TimerDCH0ofsubblock0 */
	public static final String ITEM_TIMERDCH0OFSUBBLOCK0 = "TimerDCH0ofsubblock0";
	
	/** The Item TimerDCH0ofsubblock1 */
	public static final String ITEM_TIMERDCH0OFSUBBLOCK1 = "TimerDCH0ofsubblock1";
	
	/** The Item Boost MOSFET control for channel 0 */
	public static final String ITEM_BOOSTMOSFETCONTROLFORCHANNEL0 = "BoostMOSFETcontrolforchannel0";
	
	/** The Item High Side MOSFET control for channel 0 */
	public static final String ITEM_HIGHSIDEMOSFETCONTROLFORCHANNEL0 = "HighSideMOSFETcontrolforchannel0";
	
	/** The Item Low Side MOSFET control for channel 0 */
	public static final String ITEM_LOWSIDEMOSFETCONTROLFORCHANNEL0 = "LowSideMOSFETcontrolforchannel0";
	
	

	
//-----------------------------------------------------------------------------------------------
	/** The Option interrupt number */
	public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber";
	
	/** The Item interrupt number 1*/
	public static final String ITEM_NUM1 = "num1";
	
	/** The Item interrupt number 2*/
	public static final String ITEM_NUM2 = "num2";
	
	/** The Item interrupt number 3*/
	public static final String ITEM_NUM3 = "num3";
	
//-----------------------------------------------------------------------------------------------
	/** The synInputSource Key */
	public static final String SYN_INPUT_SOURCE = "synInputSourceKey";
	
	/** Input Source: Int */
	public static final String INT_TAUD3_SOURCE379 = "TAUD3_Int379";
	public static final String INT_TAUD3_SOURCE505 = "TAUD3_Int505";
    public static final String INT_TAUD3_SOURCE793805 = "TAUD3_Int793805";

	/**
	 * The class only holds constants and is never instantiated.
	 */
	private IP2Constants()
	{
		
		// Throwing here also blocks creation through reflection. IllegalAccessError is an Error,
		// so a catch of Exception does not catch it.
		throw	new	IllegalAccessError("Utility class");
	}
}
