/*
 * Shared string keys for the KR settings: the settings id, the option ids with their selectable
 * item ids, and the clock input socket names. The class only holds constants and cannot be
 * instantiated.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1;

public final class KRConstants {

	public static final String KEY_IP1SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.kr.ip1";

	/**
	 * The six pin option ids; each option's selected item is ITEM_CHECK or ITEM_UNCHECK, and both
	 * enable conditions look them up in this order.
	 */
	public static final String OPT_KR0 = "kr0";
	public static final String OPT_KR1 = "kr1";
	public static final String OPT_KR2 = "kr2";
	public static final String OPT_KR3 = "kr3";
	public static final String OPT_KR4 = "kr4";
	public static final String OPT_KR5 = "kr5";

	public static final String ITEM_CHECK = "check";
	public static final String ITEM_UNCHECK = "uncheck";
	
	/**
	 * The selected item id of this option is returned unchanged as the priority tag value.
	 */
	public static final String OPT_PRIORITY = "priority";
	public static final String OPT_KEYRETURNCONTROL = "keyreturncontrol";
	public static final String ITEM_NOTUSERETURN = "notusereturn";
	public static final String ITEM_USERETURN = "usereturn";
	public static final String OPT_DETECTEDGE = "detectionedge";

	public static final String DEFAULT_VECTNUMBER = "";

	/**
	 * Input socket names read by KeyWaitTimeCalculator; ICLK_MAX is used when ICLK reads zero.
	 */
	public static final String ICLK = "ICLK";
	public static final String ICLK_MAX = "ICLK_MAX";
	
	private KRConstants() {

	}

}
