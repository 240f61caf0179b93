/*
 * Holds the string ids shared by the ip2 OSTM code: the setting id and type, channel numbers, and
 * option, item and socket ids. CompareValueCalculator uses the unit option, the unit items and the
 * clock socket id. OSTMTagValueCalculator uses the comparing-value option and item. Several option
 * ids are the same literals the ip1 UI composite passes to getOption, such as comparingValueUnit
 * and priority.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2;

/**
 * Final with a private constructor, so it only serves as a namespace for constants and cannot be
 * instantiated or subclassed.
 */
public final class IP2Constants{
	
	//OSTM设置ID
	public static final String IP2_OSTM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ostm2";
	
	//OSTM ID
	public static final String ID_OSTM = "OSTM";
	
	//OSTM名称
	public static final String NAME_OSTM = "OSTM";
	
	//OSTM类型
	public static final String TYPE_OSTM = "OSTM";
	
	//OSTM通道
	public static final String CHANNEL_0 = "0";
	
	/**
	 * Channel ids are kept as strings; only channels 0, 8 and 9 are defined here.
	 */
	public static final String CHANNEL_8 = "8";
	
	public static final String CHANNEL_9 = "9";
	
	/** 计数时钟信号选择选项 */
	public static final String OPTION_COUNT_CLOCK_SELECT = "countClockSelect"; 
	
	/** 时钟信号模块 */
	public static final String OPTION_COUNT_SIGNAL_MODULE = "clockSignalModule"; 
	
	/** 信号通道 */
	public static final String OPTION_COUNT_SIGNAL_CHANNEL = "clockSignalChannel";
	
	/** OSTM模式设置 */
	public static final String OPTION_OSTM_MODE_SETTING = "OSTMModeSetting";
	
	/** 间隔定时模式 */
	public static final String ITEM_INTERVAL_TIMER = "intervalTimerMode";
	
	/** 自由计数比较模式 */
	public static final String ITEM_FREE_RUNNING = "freeRunningMode";
	
	/** 计数器值重载选项 */
	public static final String OPTION_CNT_RELOADED = "OSTMnCNT_reloaded";
	
	/** 比较值 */
	public static final String OPTION_COMPARE_VALUE = "comparingValue";
	
	/** 比较值 Item */
	public static final String ITEM_COMPARE_VALUE = "comparingValueText";
	
	/** 比较值单位 */
	public static final String OPTION_VALUE_UNIT = "comparingValueUnit"; 
	
	/** 比较值单位-毫秒(ms) */
	public static final String ITEM_UNIT_MS = "ms";
	
	/** 比较值单位-微秒(μs)  */
	public static final String ITEM_UNIT_US = "us";
	
	/** 比较值单位-纳秒(ns)  */
	public static final String ITEM_UNIT_NS = "ns";
	
	/** 比较值单位-计数值  */
	public static final String ITEM_UNIT_COUNT = "count";
	
	/** 输出模式 */
	public static final String OPTION_OUTPUT_MODE = "outputMode";
	
	/** 输出电平设置 */
	public static final String OPTION_OUTPUT_LEVEL = "outputLevel";
	
	/** OSTM[n]中断使能 */
	public static final String OPTION_INT_OSTM_ENABLE = "interruptEnable";
	
	/** 使能 */
	public static final String ITEM_ENABLE = "enable";
	
	/** 禁用 */
	public static final String ITEM_DISABLE = "disable";
	
	/** 开始计数时使能中断 */
	public static final String OPTION_INT_COUNTING_START = "enableInterruptWhenCounting";
	
	/** 优先级Option */
	public static final String OPTION_PRIORITY = "priority";
	
	/** 计数时钟输入 */
	public static final String SOCKET_COUNT_CLOCK = "countClock";
	
	/** INTOSTM信号输出 */
	public static final String SOCKET_INTOSTMO = "intOSTM";
	
	/** 私有构造 */
	private IP2Constants(){}
	
	
	
}
