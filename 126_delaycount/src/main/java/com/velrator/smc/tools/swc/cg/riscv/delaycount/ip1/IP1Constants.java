/*
 * Holds the string keys by which the delay count calculators and issue checker find the PCLKB
 * input socket, their options and the items of those options among an item's peers. Option keys
 * start with OPTION_ and the values they select with ITEM_. The strings must match the ids used by
 * the setting definitions, so changing a value breaks every lookup by that key.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1;

/**
 * @brief the class IP1 Constants
 */
public final class IP1Constants {
	private IP1Constants() {
		// Throwing here also blocks creation through reflection, which could otherwise get past
		// the private constructor.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String	IP1SETID						= "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount.ip1";

	public static final String	INPUTSOCKET_PCLKB				= "PCLKB";

	/* ************* Delay Count ************ */
	public static final String	OPTION_OPERATION_CLOCK			= "OperationClock";
	public static final String	ITEM_CK0						= "CK0";
	public static final String	ITEM_CK1						= "CK1";
	public static final String	ITEM_CK2						= "CK2";
	public static final String	ITEM_CK3						= "CK3";

	public static final String	OPTION_COUNTING_CLOCK			= "ClockSource";
	/**
	 * The ITEM_PCLKB names stand for the ids FCLK1 to FCLK32768. StaticItemIssueChecker treats
	 * ITEM_PCLKB0 as the undivided choice, while DelayTimeCalculator takes the divisor from the
	 * selection's input text, not from these ids.
	 */
	public static final String	ITEM_PCLKB0						= "FCLK1";
	public static final String	ITEM_PCLKB1						= "FCLK2";
	public static final String	ITEM_PCLKB2						= "FCLK4";
	public static final String	ITEM_PCLKB3						= "FCLK8";
	public static final String	ITEM_PCLKB4						= "FCLK16";
	public static final String	ITEM_PCLKB5						= "FCLK32";
	public static final String	ITEM_PCLKB6						= "FCLK64";
	public static final String	ITEM_PCLKB7						= "FCLK128";
	public static final String	ITEM_PCLKB8						= "FCLK256";
	public static final String	ITEM_PCLKB9						= "FCLK512";
	public static final String	ITEM_PCLKB10					= "FCLK1024";
	public static final String	ITEM_PCLKB11					= "FCLK2048";
	public static final String	ITEM_PCLKB12					= "FCLK4096";
	public static final String	ITEM_PCLKB13					= "FCLK8192";
	public static final String	ITEM_PCLKB14					= "FCLK16384";
	public static final String	ITEM_PCLKB15					= "FCLK32768";

	public static final String	OPTION_INPUT					= "InputSrc";
	public static final String	ITEM_TI							= "Tin";
	public static final String	OPTION_MODE_SETTING				= "ModeSetting";
	public static final String	ITEM_16_BITS					= "16bits";
	/**
	 * When this item is active, DelayTimeCalculator limits the register to 255 instead of 65535.
	 */
	public static final String	ITEM_LOWER_8_BITS				= "low8bits";

	public static final String	OPTION_ENNOISE					= "EnNoise";
	public static final String	ITEM_ENABLE						= "enable";
	public static final String	ITEM_DISABLE					= "disable";

	public static final String	OPTION_EDGESELECT				= "EdgeSelect";
	public static final String	ITEM_FALLING					= "falling";
	public static final String	ITEM_RISING						= "rising";
	public static final String	ITEM_BOTH						= "both";

	public static final String	OPTION_INTERVALVALUE			= "CountValue";
	public static final String	OPTION_UNIT						= "Unit";
	/**
	 * The unit items set DelayTimeCalculator's factor: 1000 for ms, 1000000 for us and 1000000000
	 * for ns, while count takes the entered value as ticks.
	 */
	public static final String	ITEM_MS							= "ms";
	public static final String	ITEM_US							= "us";
	public static final String	ITEM_NS							= "ns";
	public static final String	ITEM_COUNT						= "count";

	public static final String	OPTION_START_TRG				= "StartTrg";

	public static final String	OPTION_INT_ENABLE				= "InterruptEnable";
	public static final String	OPTION_INT_PRIORITY				= "Priority";

}
