/*
 * Holds the string keys used by the IP1 interval timer code. AbstractITIntervalTimer returns the
 * setting ID and type. TimerValueCalculator looks up the fIL and 12bit_supply sockets. The option
 * and item names are looked up by both the calculator and ITComposite. The unit items ms, us, ns
 * and count decide how TimerValueCalculator scales values and how many decimals it keeps.
 * ITComposite binds a control only when its lookup by one of these names returns a non-null
 * option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it;

/**
 * 
 * IP1IntervalTimerのコンスタントクラス。
 *  
 */
public class IP1ITConstants {

	// IT設定ID
	/** IT設定ID */
	public static final String IP1_IT_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.it.ip1";

	// IT Type
	/** typeのインターバル・タイマー */
	public static final String TYPE_IT = "IT";

	// Input Socket
	/** fILシグナルソケット。 */
	public static final String INPUTSOCKET_FIL = "fIL";

	/** 12bit_supplyシグナルソケット。 */
	public static final String INPUTSOCKET_12BIT_SUPPLY = "12bit_supply";

	// Option
	/** インターバル値(IntervalValue)のオブションです。 */
	public static final String OPTION_INTERVAL_VALUE = "IntervalValue";
	/** インターバル値(intervalValueText)のアイテムです。 */
	public static final String ITEM_INTERVAL_VALUE = "intervalValueText";

	/** 単位(IntervalUnit)のオブションです。 */
	public static final String OPTION_INTERVAL_UNIT = "IntervalUnit";
	/** 単位(ms)のアイテムです。 */
	public static final String ITEM_MS = "ms";
	/** 単位(us)のアイテムです。 */
	public static final String ITEM_US = "us";
	/** 単位(ns)のアイテムです。 */
	public static final String ITEM_NS = "ns";
	/** 単位(count)のアイテムです。 */
	public static final String ITEM_COUNT = "count";

	/** 割込み(InterruptEnable)のオブションです。 */
	public static final String OPTION_INT_ENABLE = "InterruptEnable";
	/** 割込み(Priority)のオブションです。 */
	public static final String OPTION_INT_PRIORITY = "Priority";

	/** enableのアイテムです。 */
	public static final String ITEM_ENABLE = "enable";
	/** disableのアイテムです。 */
	public static final String ITEM_DISABLE = "disable";

	// Other
	private IP1ITConstants() {
		// Throwing here makes even a reflective instantiation fail, so the class is used only
		// through its static fields.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
