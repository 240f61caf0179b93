package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

/**
 * @百科 Constants
 * 
 * @说明
 *	常数
 */
public class MultiPWMConstants {
/**
 * These strings are compared verbatim by getOption and isActive, so changing one changes which
 * option or item matches. The ITEM_PCLKn names carry the divider, not the index: ITEM_PCLK0 is
 * "PCLK1" and ITEM_PCLK4 is "PCLK16". The ITEM_SLAVEINTLEVELn strings equal the ITEM_INTLEVELn
 * strings; only the option they are checked against tells master from slave. Some option and item
 * pairs also share one string, such as "Bauevalue", "IntervalValue" and "dutyvalue". The
 * OPTION_CHANNELNUM items exist only for even channels 0 to 14, named "channel" plus the number.
 * ParentAllocatableMasterCondition builds "channel" plus its channel in the same way, so only an
 * even channel can match one of them.
 */
private MultiPWMConstants(){
		
		// Throwing, rather than leaving the body empty, also blocks creation through reflection,
		// because every call of the constructor fails.
		throw new IllegalAccessError("Utility class"); 
	}
/** ID:Input种别it */
public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1";	
/** ID:Input种别ipTAUD */
public static final String IP1TAUDINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.taud.ip1";
/** ID:Input种别ipTAUJ */
public static final String IP1TAUJINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.tauj.ip1";
/** ID:Input种别ipMASTER */
public static final String IP1MASTERINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master.ip1";
/** ID:Input种别ipSLAVE */
public static final String IP1SLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave.ip1";
/** ID:Input种别TAUJ Master */
public static final String IPTAUJMASINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.tauj.master.ip1";
/** ID:Input种别TAUJ Slave */
public static final String IPTAUJSLAINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.tauj.slave.ip1";
/** ID:Input种别TAUD Master */
public static final String IP1TAUDMASTERINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.taud.master.ip1";
/** ID:Input种别TAUD Slave */
public static final String IP1TAUDSLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.taud.slave.ip1";	
/** Option:预定标器*/
public static final String OPTION_PRESCALER = "Prescaler"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK0 = "PCLK1"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK1 = "PCLK2"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK2 = "PCLK4"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK3 = "PCLK8"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK4 = "PCLK16"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK5 = "PCLK32"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK6 = "PCLK64"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK7 = "PCLK128"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK8 = "PCLK256"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK9 = "PCLK512"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK10 = "PCLK1024"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK11 = "PCLK2048"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK12 = "PCLK4096"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK13 = "PCLK8192"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK14 = "PCLK16384"; 
/** Item:预定标器分频选择*/
public static final String ITEM_PCLK15 = "PCLK32768"; 
 /** Option:资产分配*/
public static final String OPTION_CH = "Tabpwm"; 
/** ChildOption Name: Child Option:资产分配*/
public static final String CHILD_CH = "pwm"; 
/** Option:通道选择*/
public static final String OPTION_CHANNELNUM = "masterchannelsel"; 
/** Item:通道0*/
public static final String ITEM_0 = "channel0";
/** Item:通道2*/
public static final String ITEM_2 = "channel2";
/** Item:通道4*/
public static final String ITEM_4 = "channel4";
/** Item:通道6*/
public static final String ITEM_6 = "channel6";
/** Item:通道8*/
public static final String ITEM_8 = "channel8";
/** Item:通道10*/
public static final String ITEM_10 = "channel10";
/** Item:通道12*/
public static final String ITEM_12 = "channel12";
/** Item:通道14*/
public static final String ITEM_14 = "channel14";
/** Option:资产分配*/
public static final String OPTION_BAUEVALUE = "Bauevalue"; 
/** Item:计算时钟输出*/
public static final String ITEM_BAUEVALUE = "Bauevalue"; 
/** Item:计算时钟输入选择*/
public static final String INPUTSOCKET_CLOCK = "CountingClock";
/** Item:MASTER计算时钟输入选择*/
public static final String INPUTSOCKET_MASTERCK = "masterinClock";
/** Item:slave计算时钟输入选择*/
public static final String INPUTSOCKET_SLAVECK = "slaveClock";
/** Option:逻辑选择*/
public static final String OPTION_OUTPUT = "salveoutput";
/** Item:TOPWM输出选择*/
public static final String ITEM_OUTPUTAH = "outputah";
/** Item:TOPWM输出选择*/
public static final String ITEM_OUTPUTAL = "outputal";
/** Option:计算时钟选择*/
public static final String OPTION_OPERATION = "Operation";
/** Item:计算时钟CK0*/
public static final String ITEM_CK0 = "CK0";
/** Item:计算时钟CK1*/
public static final String ITEM_CK1 = "CK1";
/** Item:计算时钟CK2*/
public static final String ITEM_CK2 = "CK2";
/** Item:计算时钟CK3*/
public static final String ITEM_CK3 = "CK3";
/** Option:时间设定*/
public static final String OPTION_INTERALVALUE = "IntervalValue"; 
/** Item:时间设定*/
public static final String ITEM_INTERALVALUE = "IntervalValue"; 
/** Option:占空比设定*/
public static final String OPTION_DUTYVALE = "dutyvalue"; 
/** Item:占空比设定*/
public static final String ITEM_DUTYVALUE = "dutyvalue"; 
/** Option:时间单位*/
public static final String OPTION_INTERVALUIT = "IntervalUnit"; 
/** Item:时间单位ms*/
public static final String ITEM_MS = "ms"; 	
/** Item:时间单位US*/
public static final String ITEM_US = "us"; 
/** Item:时间单位NS*/
public static final String ITEM_NS = "ns"; 	
/** Option:中断许可*/
public static final String OPTION_INTENABLE = "IntEnable"; 
/** Item:Enable*/
public static final String ITEM_ENABLE = "Enable"; 
/** Item:Disable*/
public static final String ITEM_DISABLE = "Disable"; 
/** Option:SLAVE中断许可*/
public static final String OPTION_SLAVEINTERALVALUE = "slaveIntEnable"; 
/** Option:routine*/
public static final String OPTION_GENERTES = "Generates"; 
/** Option:计算的*/
public static final String OPTION_IPERI1AC = "IPERI1Actual";
/** Option:占空比Actual*/
public static final String OPTION_DUTYAC = "dutyactual";
/** Option:slave channel*/
public static final String OPTION_SLAVE = "slavechannel";
/**
 * Each OPTION_SLAVEn equals OPTION_SLAVE followed by n. ParentAllocatableCondition builds the same
 * id by concatenating its channel, and later reads the number back by skipping SLAVECHA (12)
 * characters, the length of "slavechannel". Changing the prefix means changing SLAVECHA as well.
 */
public static final String OPTION_SLAVE1 = "slavechannel1";
public static final String OPTION_SLAVE2 = "slavechannel2";
public static final String OPTION_SLAVE3 = "slavechannel3";
public static final String OPTION_SLAVE4 = "slavechannel4";
public static final String OPTION_SLAVE5 = "slavechannel5";
public static final String OPTION_SLAVE6 = "slavechannel6";
public static final String OPTION_SLAVE7 = "slavechannel7";
public static final String OPTION_SLAVE8 = "slavechannel8";
public static final String OPTION_SLAVE9 = "slavechannel9";
public static final String OPTION_SLAVE10 = "slavechannel10";
public static final String OPTION_SLAVE11 = "slavechannel11";
public static final String OPTION_SLAVE12 = "slavechannel12";
public static final String OPTION_SLAVE13 = "slavechannel13";
public static final String OPTION_SLAVE14 = "slavechannel14";
public static final String OPTION_SLAVE15 = "slavechannel15";
/** Option:Priority*/
public static final String OPTION_INTPRIORITY = "IntPriority";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL0 = "Level0";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL1 = "Level1";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL2 = "Level2";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL3 = "Level3";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL4 = "Level4";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL5 = "Level5";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL6 = "Level6";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL7 = "Level7";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL8 = "Level8";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL9 = "Level9";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL10 = "Level10";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL11 = "Level11";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL12 = "Level12";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL13 = "Level13";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL14 = "Level14";
/** Item:Priority Level*/
public static final String ITEM_INTLEVEL15 = "Level15";
/** Option:slavePriority*/
public static final String OPTION_SLAVEINTPTO = "slaveIntPriority";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL0 = "Level0";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL1 = "Level1";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL2 = "Level2";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL3 = "Level3";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL4 = "Level4";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL5 = "Level5";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL6 = "Level6";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL7 = "Level7";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL8 = "Level8";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL9 = "Level9";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL10 = "Level10";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL11 = "Level11";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL12 = "Level12";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL13 = "Level13";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL14 = "Level14";
/** Item:slave Priority Level*/
public static final String ITEM_SLAVEINTLEVEL15 = "Level15";
/** Item:TAUDBAUDVALUE*/
public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
/** Item:TAUJBAUDVALUE*/
public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";
/** Item:MCOR Value*/
public static final String ITEM_CMCORVALUE = "masterValue";
/** Item:MCOR Value*/
public static final String ITEM_CMCORVALUESLAVE = "slaveValue";
/** MASTER LABER*/
public static final String PWM_MASTER = "MASTER";
/** SLAVE LABER*/
public static final String PWM_SLAVE = "SLAVE";
/** PCLK DEVIDE*/
public static final int DEVIDENUM0 = 1;
/** PCLK DEVIDE*/
public static final int DEVIDENUM1 = 2;
/** PCLK DEVIDE*/
public static final int DEVIDENUM2 = 4;
/** PCLK DEVIDE*/
public static final int DEVIDENUM3 = 8;
/** PCLK DEVIDE*/
public static final int DEVIDENUM4 = 16;
/** PCLK DEVIDE*/
public static final int DEVIDENUM5 = 32;
/** PCLK DEVIDE*/
public static final int DEVIDENUM6 = 64;
/** PCLK DEVIDE*/
public static final int DEVIDENUM7 = 128;
/** PCLK DEVIDE*/
public static final int DEVIDENUM8 = 256;
/** PCLK DEVIDE*/
public static final int DEVIDENUM9 = 512;
/** PCLK DEVIDE*/
public static final int DEVIDENUM10 = 1024;
/** PCLK DEVIDE*/
public static final int DEVIDENUM11 = 2048;
/** PCLK DEVIDE*/
public static final int DEVIDENUM12 = 4096;
/** PCLK DEVIDE*/
public static final int DEVIDENUM13 = 8192;
/** PCLK DEVIDE*/
public static final int DEVIDENUM14 = 16384;
/** PCLK DEVIDE*/
public static final int DEVIDENUM15 = 32768;

/** channel*/
public static final int CHANNLENUM0 = 0;
/** channel*/
public static final int CHANNLENUM2 = 2;
/** channel*/
public static final int CHANNLENUM4 = 4;
/** channel*/
public static final int CHANNLENUM6 = 6;
/** channel*/
public static final int CHANNLENUM8 = 8;
/** channel*/
public static final int CHANNLENUM10 = 10;
/** channel*/
public static final int CHANNLENUM12 = 12;
/** channel*/
public static final int CHANNLENUM14 = 14;
/** number max*/
public static final int NUMBERMAX255 = 256;
/** number min*/
public static final int NUMBERMIN1 = 1;
/** ms per second*/
public static final int MSNUM = 1000;
/** us per second*/
public static final int USNUM = 1000000;
/** ns per second*/
public static final int NSNUM = 1000000000;
/** max number*/
public static final int MAXNUM0 = 0;
/** max number*/
public static final int MAXNUM3 = 3;
/** max number*/
public static final int MAXNUM6 = 6;
/** slave*/
public static final int SLAVE = 7;
/** tab*/
public static final int TABN = 5;
/** tab text*/
public static final int TABTEXTL = 1;
/** tab text*/
public static final int TABTEXTL2 = 2;
/** length of the slave option prefix "slavechannel"*/
public static final int SLAVECHA = 12;
/** TAUB0I9 channel*/
public static final int TAUB0I9 = 9;
/** TAUB0I11 channel*/
public static final int TAUB0I11 = 11;
}
