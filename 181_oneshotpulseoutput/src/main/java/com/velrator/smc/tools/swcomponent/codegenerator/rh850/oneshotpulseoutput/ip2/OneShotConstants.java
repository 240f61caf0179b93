/*
 * Holds the string ids and numbers shared by the one-shot pulse output code: option ids
 * (OPTION_*), the item ids those options can select (ITEM_*), child id prefixes and integer
 * tables. The conditions in this package look options up by these ids and test selections against
 * the item strings, so each value must equal the id used where the option or item is defined. The
 * class only serves its static fields and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

public class OneShotConstants {

	
	/**
	 * 构造函数
	 */
	private OneShotConstants(){
		// Only reflection can reach this private constructor, and the throw stops even that from
		// creating an instance.
		throw new IllegalAccessError("Utility class");
	}
	//输入输出的IT ID
	public static final String IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2";
    
	/**
	 * Master and slave counterparts of the ip2 input id above; the three differ only in their last
	 * package segment.
	 */
	public static final String IP2MASTERINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.master2";
	
	public static final String IP2SLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.slave2";
	
	/**
	 * Option id of the trigger mode; its items are ITEM_SOFTWARETRIGGER and ITEM_HARDWARETRIGGER
	 * below.
	 */
	public static final String OPTION_TRIGGERMODE = "triggerMode";
	
	public static final String ITEM_SOFTWARETRIGGER = "softwareTrigger";//software trigger
	
	public static final String ITEM_HARDWARETRIGGER = "hardwareTrigger";//hardware trigger
    
	//Clock选择
	public static final String OPTION_PRESCALER = "Prescaler"; //Prescaler
	
	/**
	 * Prescaler items: ITEM_PCLKn holds "PCLK" followed by 2 to the power n, so ITEM_PCLK0 is
	 * "PCLK1", ITEM_PCLK3 is "PCLK8" and ITEM_PCLK15 is "PCLK32768". DEVIDENUM0 to DEVIDENUM15
	 * below hold the same divisors as ints.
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
	//channel 
	
	public static final String OPTION_CH = "Tabpwm";
	
	public static final String CHILD_CH = "oneshotpulseoutput";
	
	/**
	 * Option id of the master channel selection. ParentAllocatableMasterCondition and
	 * ParentMasterCondition read it and compare it with "channel" plus a channel number, which
	 * gives the ITEM_0 to ITEM_14 strings below.
	 */
	public static final String OPTION_CHANNELNUM = "masterchannelsel";
	
	
	/**
	 * Master channel items are even only, channel0 to channel14 in steps of two, matching
	 * CHANNLENUM0 to CHANNLENUM14.
	 */
	public static final String ITEM_0 = "channel0";
	public static final String ITEM_2 = "channel2";
    public static final String ITEM_4 = "channel4";
    public static final String ITEM_6 = "channel6";
    public static final String ITEM_8 = "channel8";
    public static final String ITEM_10 = "channel10";
	public static final String ITEM_12 = "channel12";
	public static final String ITEM_14 = "channel14";
	
	//slaveChannel
	public static final String OPTION_SCHANNELNUM = "slavechannelsel";
	
	/**
	 * ITEM_SLAVE is the bare prefix "schannel". ParentAllocatableCondition appends a channel
	 * number to it (channel 3 gives "schannel3", equal to ITEM_SLAVE3). It also cuts the first
	 * SLAVECHA characters off a selection id to read that number back.
	 */
	public static final String ITEM_SLAVE = "schannel";
	public static final String ITEM_SLAVE1 = "schannel1";
	public static final String ITEM_SLAVE2 = "schannel2";
	public static final String ITEM_SLAVE3 = "schannel3";
	public static final String ITEM_SLAVE4 = "schannel4";
	public static final String ITEM_SLAVE5 = "schannel5";
	public static final String ITEM_SLAVE6 = "schannel6";
	public static final String ITEM_SLAVE7 = "schannel7";
	public static final String ITEM_SLAVE8 = "schannel8";
	public static final String ITEM_SLAVE9 = "schannel9";
	public static final String ITEM_SLAVE10 = "schannel10";
	public static final String ITEM_SLAVE11 = "schannel11";
	public static final String ITEM_SLAVE12 = "schannel12";
	public static final String ITEM_SLAVE13 = "schannel13";
	public static final String ITEM_SLAVE14 = "schannel14";
	public static final String ITEM_SLAVE15 = "schannel15";
	
	public static final String OPTION_BAUEVALUE="Bauevalue";
	
	//Edge select
	public static final String OPTION_EDGESELECT="EdgeSelect";
	
	public static final String ITEM_FALLING="falling";
	public static final String ITEM_RISING="rising";
	public static final String ITEM_BOTH="both";
	
	//输入输出的ID
	public static final String INPUTSOCKET_CLOCK = "CountingClock";
	public static final String INPUTSOCKET_MASTERCK = "masterinClock";
	public static final String INPUTSOCKET_SLAVECK = "slaveClock";

	
	//Enable StartTrigger
	public static final String OPTION_ENABLEST = "Enablestarttrigger";
	//taudinputSel
	public static final String OPTION_TAUDINPUTSEL = "taudinputsel";
	
	/**
	 * Items of the taudinputsel option; the same four strings come back as ITEM_TAUD0I0SEL2 to
	 * ITEM_TAUD1I1SEL2 under inputSource.
	 */
	public static final String ITEM_TAUD0I0SEL = "TAUD0I0sel";
	public static final String ITEM_TAUD0I1SEL = "TAUD0I1sel";
	public static final String ITEM_TAUD1I0SEL = "TAUD1I0sel";
	public static final String ITEM_TAUD1I1SEL = "TAUD1I1sel";
	
	public static final String OPTION_OUTPUT="salveoutput";
	public static final String ITEM_OUTPUTAH="outputah";
	public static final String ITEM_OUTPUTAL="outputal";
	
	
	//Operation
	public static final String OPTION_OPERATION = "Operation";
	
	/**
	 * Items of the Operation option, CK0 to CK3.
	 */
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";
	
	//interval value
	public static final String OPTION_INTERALVALUE = "IntervalValue";
	//duty value
	public static final String OPTION_DUTYVALE = "dutyvalue";
	
	/**
	 * Unit options for the duty and interval values. The unit items follow below as ms, us and ns,
	 * and MSNUM, USNUM and NSNUM hold how many of each unit make one second.
	 */
	public static final String OPTION_PULSEUNIT = "dutyvalueUnit"; //pulse单位
	
	public static final String OPTION_INTERVALUIT = "IntervalUnit"; //interval单位
	
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";
	
	//replace input
	public static final String OPTION_REPLACEINPUT= "Replaceinput";
	//Interrupt Used
	public static final String OPTION_INTENABLE = "IntEnable";
	
	/**
	 * ITEM_ENABLE and ITEM_DISABLE are the items of IntEnable. ITEM_INTDISABLE further down holds
	 * the same "Disable" string, so String.equals cannot tell the two apart.
	 */
	public static final String ITEM_ENABLE = "Enable";
	public static final String ITEM_DISABLE = "Disable";
	
	public static final String OPTION_SLAVEINTERALVALUE = "slaveIntEnable";
	//Generated Values
	public static final String OPTION_GENERTES = "Generates";
	
	public static final String OPTION_IPERI1AC = "IPERI1Actual";
	
	public static final String OPTION_DUTYAC = "dutyactual";
	
	//Interrupt Priority
	public static final String OPTION_INTPRIORITY = "IntPriority";
	
	/**
	 * Interrupt priority items Level0 to Level15, sixteen in all; slaveIntPriority below is the
	 * matching option for the slave.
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
    
   // Slave interrupt priority
    public static final String OPTION_SLAVEINTPTO = "slaveIntPriority";
    

    public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
    public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";
  
    public static final String ITEM_CMCORVALUE = "masterValue";
    public static final String ITEM_CMCORVALUESLAVE = "slaveValue";
	/**
	 * Child id prefixes. MASTER8 and MASTER10 also begin with "MASTER", so contains("MASTER")
	 * matches them too.
	 */
	public static final String ONE_MASTER = "MASTER";
	public static final String ONE_MASTER8 = "MASTER8";
	public static final String ONE_MASTER10 = "MASTER10";
	/**
	 * SLAVE ids do not contain "MASTER", so OneShotTagCustomize sorts a slave after the master of
	 * the same channel.
	 */
	public static final String ONE_SLAVE = "SLAVE";
    
    public static final String OPTION_SAMPLING = "sampling";
  
    /**
     * Sampling items scs1 to scs128, the eight powers of two from 1 to 128.
     */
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
     * Items of numos are the plain digit strings "2" to "5", so they parse directly with
     * Integer.parseInt.
     */
    public static final String NUMOSITEM_2 = "2";
    public static final String NUMOSITEM_3 ="3";
    public static final String NUMOSITEM_4 ="4";
    public static final String NUMOSITEM_5 ="5";
	
    public static final String OPTION_ENABLEDNE = "enabledne";
	public static final String ITEM_INTDISABLE = "Disable";
	
	public static final String DNFANUM10 = "10";
	public static final String DNFANUM11 = "11";
	
	
	/**
	 * Divisors 2 to the power n for n from 0 to 15, indexed like ITEM_PCLKn. For example,
	 * DEVIDENUM4 is 16, the number inside "PCLK16".
	 */
	public static final int DEVIDENUM0  =  1;
	public static final int DEVIDENUM1  =  2;
	public static final int DEVIDENUM2  =  4;
	public static final int DEVIDENUM3  =  8;
	public static final int DEVIDENUM4  =  16;
	public static final int DEVIDENUM5  =  32;
	public static final int DEVIDENUM6  =  64;
	public static final int DEVIDENUM7  =  128;
	public static final int DEVIDENUM8  =  256;
	public static final int DEVIDENUM9  =  512;
	public static final int DEVIDENUM10  =  1024;
	public static final int DEVIDENUM11  =  2048;
	public static final int DEVIDENUM12  =  4096;
	public static final int DEVIDENUM13  =  8192;
	public static final int DEVIDENUM14  =  16384;
	public static final int DEVIDENUM15  =  32768;
	
	
	/**
	 * Even master channel numbers 0 to 14, the same numbers that appear inside the ITEM_0 to
	 * ITEM_14 strings.
	 */
	public static final int CHANNLENUM0 = 0; 
	public static final int CHANNLENUM2 = 2;
	public static final int CHANNLENUM4 = 4; 
	public static final int CHANNLENUM6 = 6; 
	public static final int CHANNLENUM8 = 8;
	public static final int CHANNLENUM10 = 10;
	public static final int CHANNLENUM12 = 12;
	public static final int CHANNLENUM14 = 14;
	
	
	
	
	
	public static final int NUMBERMAX255  =  256;
	
	public static final int NUMBERMIN1  =  1;
	
	/**
	 * MSNUM, USNUM and NSNUM equal the milliseconds, microseconds and nanoseconds in one second.
	 * NSNUM, 10 to the 9th, fits in an int, whose maximum is about 2.1 times 10 to the 9th, but
	 * any int product of NSNUM and 3 or more overflows.
	 */
	public static final int MSNUM  =  1000;
	public static final int USNUM  =  1000000;
	public static final int NSNUM  =  1000000000;
	public static final int MAXNUM0  = 0;
	public static final int MAXNUM3  =  3;
	public static final int MAXNUM6  =  6;
	public static final int SLAVE = 7;
	public static final int TABN = 5;
	public static final int TABTEXTL = 1;
	public static final int TABTEXTL2 = 2;
	/**
	 * SLAVECHA equals the eight-character length of the "schannel" prefix, so
	 * ParentAllocatableCondition's substring turns "schannel12" into "12".
	 */
	public static final int SLAVECHA = 8;
	

	
    /**
     * 选择whichever triggers TAUD
     */
    public static final String OPTION_INPUTSIGNAL = "inputSignal";
    public static final String ITEM_SELTAUDTIN = "selbyTAUDTIN";        //TAUBnTIN(TAUBnTOM)
    public static final String ITEM_SELPORT = "selByPort";              //Port
    public static final String ITEM_SELRSENT = "selByRSENT";            //RSENT
    public static final String ITEM_SELATU = "selByATU";                //ATU-J
    public static final String ITEM_SELFCMP = "selByFCMP";              //FCMP
    
    public static final String OPTION_INPUTSOURCE = "inputSource";
    /**
     * The first four inputSource items repeat the taudinputsel strings exactly, so a selection
     * compared by value matches either constant.
     */
    public static final String ITEM_TAUD0I0SEL2 = "TAUD0I0sel";
	public static final String ITEM_TAUD0I1SEL2 = "TAUD0I1sel";
	public static final String ITEM_TAUD1I0SEL2 = "TAUD1I0sel";
	public static final String ITEM_TAUD1I1SEL2 = "TAUD1I1sel";
	public static final String ITEM_PORTTAUD = "PortTAUD";
	public static final String ITEM_TAUD0CH1 = "TAUD0ch1";
	public static final String ITEM_TAUD0CH0 = "TAUD0ch0";
	public static final String ITEM_TAUD1CH0 = "TAUD1ch0";
	public static final String ITEM_TSG30CH1 = "TSG30ch1";
	public static final String ITEM_PORTRSENT0RX = "PortRSENT0RX";
	public static final String ITEM_INTRSENT0RI = "INTRSENT0RI";
	public static final String ITEM_TIMERCCH0OFSUBBLOCK0 = "TimerCCH0ofsubblock0";
	public static final String ITEM_TIMERCCH0OFSUBBLOCK4 = "TimerCCH0ofsubblock4";
	public static final String ITEM_TIMERCCH0OFSUBBLOCK8 = "TimerCCH0ofsubblock8";
	public static final String ITEM_TIMERCCH0OFSUBBLOCK12 = "TimerCCH0ofsubblock12";
	public static final String ITEM_TIMERDCH0OFSUBBLOCK0 = "TimerDCH0ofsubblock0";
	public static final String ITEM_TIMERDCH0OFSUBBLOCK1 = "TimerDCH0ofsubblock1";
	public static final String ITEM_BOOSTMOSFETCONTROLFORCHANNEL0 = "BoostMOSFETcontrolforchannel0";
	public static final String ITEM_HIGHSIDEMOSFETCONTROLFORCHANNEL0 = "HighSideMOSFETcontrolforchannel0";
	public static final String ITEM_LOWSIDEMOSFETCONTROLFORCHANNEL0 = "LowSideMOSFETcontrolforchannel0";
	//SWC 输入参数
	public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber";
	public static final String ITEM_NUM1 = "num1";
	public static final String ITEM_NUM2 = "num2"; 
	public static final String ITEM_NUM3 = "num3";
}
