/*
 * Holds the string keys and numeric tables shared by the IPERI1 input-period calculators. The
 * OPTION_ and ITEM_ constants are passed to getOption, getItem, isActive and getInputSocket. Items
 * are grouped under the option they belong to, so a calculator first looks up an option by its
 * OPTION_ key and then tests or reads one of that option's ITEM_ entries. The int constants give
 * power-of-two divisors, input bounds and scale factors. Some calculators spell the same keys as
 * literals ("Prescaler", "Operation", "IPERI1CountingClock"), so any changed value here has to be
 * matched there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip1;

public final class IP1Constants {


	/**
	 * IP1INPUTIT equals the package name of this class. The TAUD and TAUJ variants below insert a
	 * taud or tauj segment before the final ip1.
	 */
	public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip1";
	
	public static final String TAUDIP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.taud.ip1";
	
	public static final String TAUJIP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.tauj.ip1";

	
										
	/********************************************************************************/
	// 分频时钟
	/********************************************************************************/		
	/** Option Division */
	public static final String OPTION_PRESCALER = "Prescaler";
	/** Item Division1 */
	public static final String ITEM_PCLK0 = "PCLK1";
	/** Item Division2 */
	public static final String ITEM_PCLK1 = "PCLK2";
	/** Item Division4 */
	public static final String ITEM_PCLK2 = "PCLK4";
	/** Item Division8 */
	public static final String ITEM_PCLK3 = "PCLK8";
	/** Item Division16 */
	public static final String ITEM_PCLK4 = "PCLK16";
	/** Item Division32 */
	public static final String ITEM_PCLK5 = "PCLK32";
	/** Item Division64 */
	public static final String ITEM_PCLK6 = "PCLK64";
	/** Item Division128 */
	public static final String ITEM_PCLK7 = "PCLK128";
	/** Item Division256 */
	public static final String ITEM_PCLK8 = "PCLK256";
	/** Item Division512 */
	public static final String ITEM_PCLK9 = "PCLK512";
	/** Item Division1024 */
	public static final String ITEM_PCLK10 = "PCLK1024";
	/** Item Division2048 */
	public static final String ITEM_PCLK11 = "PCLK2048";
	/** Item Division4096 */
	public static final String ITEM_PCLK12 = "PCLK4096";
	/** Item Division8192 */
	public static final String ITEM_PCLK13 = "PCLK8192";
	/** Item Division16384 */
	public static final String ITEM_PCLK14 = "PCLK16384";
	/** Item Division32768 */
	public static final String ITEM_PCLK15 = "PCLK32768";
	

	

	/******************************************************************/
	// 波特率输入
	/******************************************************************/
	public static final String OPTION_BAUEVALUE = "Bauevalue";
	/**
	 * The option and its only item share one key. IPERI1ClockactualvalueCalculator looks up option
	 * OPTION_BAUEVALUE and then item ITEM_BAUEVALUE inside it to read the divisor it applies under
	 * CK3.
	 */
	public static final String ITEM_BAUEVALUE = "Bauevalue";
	
	/** IPERI1波特率输入组 */
	public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";
	/**
	 * The IPERI1 and TAUJ pairs follow the same pattern, with the option key equal to the item
	 * key, as the plain Bauevalue pair above.
	 */
	public static final String ITEM_IPERI1BAUEVALUE = "IPERI1Bauevalue";
	
	/** TAUJ波特率输入组 */
	public static final String OPTION_TAUJBAUEVALUE = "TAUJBauevalue";
	public static final String ITEM_TAUJBAUEVALUE = "TAUJBauevalue";
	
	
	/** 用于 输入端口 clock input选项卡变化 */
	public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";
	/**
	 * Both IPERI1 calculators fetch this socket with the literal "IPERI1CountingClock", so that
	 * literal must stay equal to this value. The socket's value is read as a Double counting-clock
	 * figure when the actual frequency is computed.
	 */
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";
	public static final String INPUTSOCKET_TAUJCLOCK = "TAUJCountingClock";
	

	/*******************************************************************/
	// 1，边沿检测电平选择
	/*******************************************************************/	
	/** Option EdgeSelect */
	public static final String OPTION_EDGESELECT = "EdgeSelect";
	/** ITEM_FALLING */
	public static final String ITEM_FALLING = "Falling";
	/** ITEM_RISING */
	public static final String ITEM_RISING = "Rising";
	/** ITEM_BOTH */
	public static final String ITEM_BOTH = "Both";
	

	
	/*******************************************************************/
	// 2，溢出方式
	/*******************************************************************/	
	/** Option OVERFLOWselect */
	public static final String OPTION_OVERFLOWSELECT = "OverflowSelect";
	/**
	 * Items of OPTION_OVERFLOWSELECT. The first one is spelled IREM_AUTO, not ITEM_, so refer to
	 * it exactly as written.
	 */
	public static final String IREM_AUTO = "Auto";
	public static final String ITEM_MANUAL = "Manual";
	public static final String ITEM_COUNT = "Count";
	public static final String ITEM_COUNTMANUA = "CountManua";
	

	
	/*******************************************************************/
	// 3， 映射的操作时钟
	/*******************************************************************/	
	/** Option Operation */
	public static final String OPTION_OPERATION = "Operation";
	/**
	 * Items of OPTION_OPERATION. In the IPERI1 clock calculator only ITEM_CK3 changes the result:
	 * it adds the Bauevalue divisor to the frequency and enables a register value.
	 */
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";

	
	
	
	/*******************************************************************/
	// 4， TAUJ IPERI映射选择
	/*******************************************************************/	
	/** Option TAUJTTINSELE */
	public static final String OPTION_TAUJTTINSELE = "TAUJTTINselection";
	/**
	 * These item keys are lowercase, unlike most items in this class. Use the constants rather
	 * than retyped names when testing them.
	 */
	public static final String ITEM_TAUJPORT = "taujport";
	public static final String ITEM_TAUJRTC = "taujrtc";
	public static final String ITEM_TAUJOUT = "taujout";
	
	
	
	
	/******************************************************************/
	// 5, 时间单位间隔计时器
	/******************************************************************/	
	//周期计时器的值
	public static final String OPTION_INTERVALVALUE = "IntervalValue";
	/**
	 * Like the baud group, each interval option holds one item with the same name, in plain,
	 * IPERI1 and TAUJ variants.
	 */
	public static final String ITEM_INTERVALVALUE = "IntervalValue";
	
	/** IPERI1周期选择寄存器 */
	public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";
	public static final String ITEM_IPERI1INTERVALVALUE = "IPERI1IntervalValue";
	
	/** TAUJ周期选择寄存器 */
	public static final String OPTION_TAUJINTERVALVALUE = "TAUJIntervalValue";
	public static final String ITEM_TAUJINTERVALVALUE = "TAUJIntervalValue";
	
	//单位的选择
	public static final String OPTION_INTERVALUNIT= "IntervalUnit";
	/**
	 * Unit items of OPTION_INTERVALUNIT. The third one keeps its ITRM_ spelling.
	 */
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITRM_NS = "ns";
	
	
	/*******************************************************************/
	// 6, Sampling Clock
	/*******************************************************************/	
	//采样时钟选择，采样值
	public static final String OPTION_SAMPLING = "sampling";
	/**
	 * Each sampling item key is "scs" followed by the count, from 1 up to 128 in powers of two.
	 */
	public static final String ITEM_SAMPLING1 = "scs1";
	public static final String ITEM_SAMPLING2 = "scs2";
	public static final String ITEM_SAMPLING4 = "scs4";
	public static final String ITEM_SAMPLING8 = "scs8";
	public static final String ITEM_SAMPLING16 = "scs16";
	public static final String ITEM_SAMPLING32 = "scs32";
	public static final String ITEM_SAMPLING64 = "scs64";
	public static final String ITEM_SAMPLING128 = "scs128";
	
	
	
	/********************************************************************************/
	// 7, 采样确定
	/********************************************************************************/	
	//允许采样确定
	public static final String OPTION_NUMOS = "numos";
	/**
	 * The item keys of OPTION_NUMOS are the digit strings themselves, "2" through "5", not
	 * labelled names.
	 */
	public static final String ITEM_2 = "2";
	public static final String ITEM_3 = "3";
	public static final String ITEM_4 = "4";
	public static final String ITEM_5 = "5";

	
	/********************************************************************************/
	// 8, 中断使能禁止
	/********************************************************************************/	
	/** Option IntEnable */
	public static final String OPTION_INTENABLE = "IntEnable";
	/**
	 * Enable and disable items of OPTION_INTENABLE, tested through isActive like the other items.
	 */
	public static final String ITEM_ENABLE = "Enable";
	public static final String ITEM_DISABLE = "Disable";

	/** Option Replaceinput */
	public static final String OPTION_REPLACEINPUT = "Replaceinput";
	
	/** Option Generates */
	public static final String OPTION_GENERATES = "Generates";
	
	/********************************************************************************/
	// 9, 中断等级选择
	/********************************************************************************/	
	/** Option IntPriority */
	public static final String OPTION_INTPRIORITY = "IntPriority";
	/** Item Level0 */
	public static final String ITEM_INTLEVEL0 = "Level0";
	/** Item Level1 */
	public static final String ITEM_INTLEVEL1 = "Level1";
	/** Item Level2 */
	public static final String ITEM_INTLEVEL2 = "Level2";
	/** Item Level3 */
	public static final String ITEM_INTLEVEL3 = "Level3";
	/** Item Level4 */
	public static final String ITEM_INTLEVEL4 = "Level4";
	/** Item Level5 */
	public static final String ITEM_INTLEVEL5 = "Level5";
	/** Item Level6 */
	public static final String ITEM_INTLEVEL6 = "Level6";
	/** Item Level7 */
	public static final String ITEM_INTLEVEL7 = "Level7";
	/** Item Level8 */
	public static final String ITEM_INTLEVEL8 = "Level8";
	/** Item Level9 */
	public static final String ITEM_INTLEVEL9 = "Level9";
	/** Item Level10 */
	public static final String ITEM_INTLEVEL10 = "Level10";
	/** Item Level11 */
	public static final String ITEM_INTLEVEL11 = "Level11";
	/** Item Level12 */
	public static final String ITEM_INTLEVEL12 = "Level12";
	/** Item Level13 */
	public static final String ITEM_INTLEVEL13 = "Level13";
	/** Item Level14 */
	public static final String ITEM_INTLEVEL14 = "Level14";
	/** Item Level15 */
	public static final String ITEM_INTLEVEL15 = "Level15";
	
	
	/********************************************************************************/
	// 10, 测量结果的计算
	/********************************************************************************/	
	/** Option Actual */
	public static final String OPTION_ACTUAL = "Actual";
	/**
	 * The result-calculation options follow the same pattern, with the option key equal to the
	 * item key, in plain, IPERI1 and TAUJ variants.
	 */
	public static final String ITEM_ACTUAL = "Actual";

	/** IPERI1测量结果计算 */
	public static final String OPTION_IPERI1ACTUAL = "IPERI1Actual";
	public static final String ITEM_IPERI1ACTUAL = "IPERI1Actual";
	
	/** TAUJ测量结果计算 */
	public static final String OPTION_TAUJACTUAL = "TAUJActual";
	public static final String ITEM_TAUJACTUAL = "TAUJActual";	
	
	
	/**
	 * Plugin identifier kept as a full dotted string. Its last segment is inputswm, so it is not
	 * built from this package's name.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm";
	/** 波特率输出框 */
	public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
	/** 允许通道选择 */
	public static final String TAGID_CHANNELNUSED = "Channelnused";
	/** 波特率输出框 */
	public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";
	/** 波特率CDRValue */
	public static final String ITEM_CMCORVALUE = "CDRValue";
	/** 波特率CDRValue */
	public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";
	/** 波特率CDRValue */
	public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";
	/** 边沿选择变化项*/
	public static final String TAGID_CMIBSOURCE = "CMIBSource";
	/** 测量选择 */
	public static final String OPTION_MEASUREMENT = "MeasurementSelect";
	




	
	/** Item Low */
	public static final String ITEM_LOW = "low";
	/** Item High */
	public static final String ITEM_HIGH = "high";
	
	
	/**
	 * DEVIDENUMn equals 2 to the power n and is paired with ITEM_PCLKn in
	 * IPERI1ClockactualvalueCalculator.getDev. The item text always ends in the same number; for
	 * example, ITEM_PCLK3 ("PCLK8") maps to DEVIDENUM3 = 8.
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
	 * Largest divisor. It is reached only through getSubDev, when ITEM_PCLK15 is active.
	 */
	public static final int DEVIDENUM15 = 32768;
	
	
	
	
	/** 用于分频设置 */
	public static final int NUMBERMAX255 = 256;
	/**
	 * Lower bound used together with NUMBERMAX255 (whose value is 256, not 255) in
	 * IPERI1BandactualvalueCalculator. That class bounds the baud input to 1..256 and then stores
	 * the input minus one, giving register values 0..255.
	 */
	public static final int NUMBERMIN1 = 1;
	public static final int MSNUM = 0x03E8;  //1000
	public static final int USNUM = 0x000F4240;//1000000
	/**
	 * 1000000000 still fits below the int limit of 2147483647. Multiplying it by 3 or more in int
	 * arithmetic would overflow.
	 */
	public static final int NSNUM = 0x3B9ACA00; //1000000000
	public static final int MAXNUM0 = 0x000000;
	public static final int MAXNUM3 = 0x000003;
	public static final int MAXNUM6 = 0x000006;

	/**
	 * The private constructor throws IllegalAccessError, so even a reflective call cannot create
	 * an instance. Together with final, this leaves the class usable only for its static fields.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Utility class");
	}
}
