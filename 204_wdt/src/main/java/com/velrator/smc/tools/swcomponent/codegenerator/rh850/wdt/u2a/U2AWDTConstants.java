/*
 * Holds the binding id and the value ranges used by the U2A WDT range calculators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a;

/**
 * 
 * U2A定数类
 * 
 */
public final class U2AWDTConstants {
	/**
	 * Throwing here blocks instantiation even through reflection.
	 */
	private U2AWDTConstants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/**
	 * 组件BindingID
	 */
	public static final String BINID_WDT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a";
	
	/**
	 * 开始计数值最小值
	 */
	public static final int MIN_START_COUNT = 16;
	
	/**
	 * 开始计数值最大值
	 */
	public static final int MAX_START_COUNT = 65535;
	
	/**
	 * 割込出力时间值最小值
	 */
	public static final int MIN_INT_OUTPUT_TIME = 1;
	
	/**
	 * 割込出力时间值最大值
	 */
	public static final int MAX_INT_OUTPUT_TIME = 65535;
	
}
