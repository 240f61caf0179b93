/*
 * Collects the string ids shared by the OSTM components and calculators: the settings id, the
 * "OSTM" id, name and type, and the option, item and socket ids that are looked up in the
 * allocatable's option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1;

public final class IP1Constants {

	/**
	 * AbstractOSTM.getSettingId returns this for every OSTM variant.
	 */
	public static final String IP1_OSTM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1.settings";

	/**
	 * ID_OSTM and NAME_OSTM have the level-0 channel appended in getId and getName, while
	 * TYPE_OSTM is used on its own.
	 */
	public static final String ID_OSTM = "OSTM";
	
	public static final String NAME_OSTM = "OSTM";
	
	public static final String TYPE_OSTM = "OSTM";
		
	public static final String OPTION_OSTM_MODE_SETTING = "OSTMModeSetting";
	
	public static final String ITEM_INTERVAL_TIMER = "intervalTimerMode";
	
	public static final String ITEM_FREE_RUNNING = "freeRunningMode";

	// start options for comparing function in OSTM
	public static final String OPTION_COMPARE_VALUE = "comparingValue";

	/**
	 * Item under comparingValue whose long value OSTMTagValueCalculator writes as eight hex
	 * digits.
	 */
	public static final String ITEM_COMPARE_VALUE = "comparingValueText";

	/**
	 * CompareValueCalculator.getUnit matches this option's selected item id against the four unit
	 * ids below.
	 */
	public static final String OPTION_VALUE_UNIT = "comparingValueUnit";

	public static final String ITEM_UNIT_MS = "ms";

	public static final String ITEM_UNIT_US = "us";

	public static final String ITEM_UNIT_NS = "ns";

	/**
	 * When this item is active, the input is a raw count and no clock conversion is done.
	 */
	public static final String ITEM_UNIT_COUNT = "count";
	// end options for comparing function in OSTM

	// start options for interruption setting
	public static final String OPTION_INT_OSTM_ENABLE = "interruptEnable";

	/**
	 * OSTMOutputValueSocket outputs true only while this item of interruptEnable is active.
	 */
	public static final String ITEM_ENABLE = "enable";

	public static final String ITEM_DISABLE = "disable";

	public static final String OPTION_INT_COUNTING_START = "enableInterruptWhenCounting";

	public static final String OPTION_PRIORITY = "priority";
	// end options for interruption setting

	// start sockets
	public static final String SOCKET_COUNT_CLOCK = "countClock";

	public static final String SOCKET_INTOSTMO = "intOSTM";
	// end sockets

	private IP1Constants() {
	}
}
