package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3;

/**
 * String ids for the fCLK socket, options and items shared by the calculators and the UI. Each
 * value must equal the id used in the setting definitions, since lookups go by these strings.
 * Renaming a constant is harmless; changing its value breaks the lookup. The ITEM_FCLKn names are
 * indexed from zero, while their strings carry the division ratio 2 to the n, so ITEM_FCLK3 is
 * "FCLK8" and ITEM_FCLK15 is "FCLK32768". Unit items "ms", "us" and "ns" select the scale factors
 * 1000, 1000000 and 1000000000 in DelayTimeCalculator, and "count" bypasses time conversion
 * entirely. "low8bits" limits the register maximum to 255; any other mode gives 65535.
 */
public final class IP3Constants {

	/**
	 * コンストラクタ.
	 */
	private IP3Constants(){
		// Throws even when reached by reflection, so this holder is never instantiated.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/** IP3　BSP 固有情報 略称 ID */
	public static final String IP3SETID		= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3";

	/** IP3　BSP 固有情報 BIND ID */
	public static final String IP3BINDID	= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3.g24";

	/** Input Socket : fCLK */
	public static final String INPUTSOCKET_FCLK	= "fCLK";

	/** Option : OPERATION_CLOCK */
	public static final String OPTION_OPERATION_CLOCK	= "OperationClock";

	/** item : ITEM CK0 */
	public static final String ITEM_CK0		= "CK0";

	/** item : ITEM CK1 */
	public static final String ITEM_CK1		= "CK1";

	/** item : ITEM CK2 */
	public static final String ITEM_CK2		= "CK2";

	/** item : ITEM CK3 */
	public static final String ITEM_CK3		= "CK3";

	/** Option : OPTION_COUNTING_CLOCK */
	public static final String OPTION_COUNTING_CLOCK	= "ClockSource";

	/** item : ITEM_FCLK0 */
	public static final String ITEM_FCLK0	= "FCLK1";

	/** item : ITEM_FCLK1 */
	public static final String ITEM_FCLK1	= "FCLK2";

	/** item : ITEM_FCLK2 */
	public static final String ITEM_FCLK2	= "FCLK4";

	/** item : ITEM_FCLK3 */
	public static final String ITEM_FCLK3	= "FCLK8";

	/** item : ITEM_FCLK4 */
	public static final String ITEM_FCLK4	= "FCLK16";

	/** item : ITEM_FCLK5 */
	public static final String ITEM_FCLK5	= "FCLK32";

	/** item : ITEM_FCLK6 */
	public static final String ITEM_FCLK6	= "FCLK64";

	/** item : ITEM_FCLK7 */
	public static final String ITEM_FCLK7	= "FCLK128";

	/** item : ITEM_FCLK8 */
	public static final String ITEM_FCLK8	= "FCLK256";

	/** item : ITEM_FCLK9 */
	public static final String ITEM_FCLK9	= "FCLK512";

	/** item : ITEM_FCLK10 */
	public static final String ITEM_FCLK10	= "FCLK1024";

	/** item : ITEM_FCLK11 */
	public static final String ITEM_FCLK11	= "FCLK2048";

	/** item : ITEM_FCLK12 */
	public static final String ITEM_FCLK12	= "FCLK4096";

	/** item : ITEM_FCLK13 */
	public static final String ITEM_FCLK13	= "FCLK8192";

	/** item : ITEM_FCLK14 */
	public static final String ITEM_FCLK14	= "FCLK16384";

	/** item : ITEM_FCLK15 */
	public static final String ITEM_FCLK15	= "FCLK32768";

	/** Option : OPTION_INPUT */
	public static final String OPTION_INPUT	= "InputSrc";

	/** item : ITEM_TI */
	public static final String ITEM_TI	= "Tin";

	/** item : ITEM_ELC */
	public static final String ITEM_ELC	= "ELCInput";

	/** item : ITEM_TRDIOB0 */
	public static final String ITEM_TRDIOB0	= "Trdiob0";

	/** item : ITEM_TRDIOC0 */
	public static final String ITEM_TRDIOC0	= "Trdioc0";

	/** item : ITEM_TRDIOD0 */
	public static final String ITEM_TRDIOD0	= "Trdiod0";

	/** item : ITEM_TRDIOA1 */
	public static final String ITEM_TRDIOA1	= "Trdioa1";

	/** item : ITEM_TRDIOB1 */
	public static final String ITEM_TRDIOB1	= "Trdiob1";

	/** item : ITEM_TRDIOC1 */
	public static final String ITEM_TRDIOC1	= "Trdioc1";

	/** item : ITEM_TRDIOD1 */
	public static final String ITEM_TRDIOD1	= "Trdiod1";

	/** Option : OPTION_MODE_SETTING */
	public static final String OPTION_MODE_SETTING	= "ModeSetting";

	/** item : ITEM_16_BITS */
	public static final String ITEM_16_BITS	= "16bits";

	/** item : ITEM_LOWER_8_BITS */
	public static final String ITEM_LOWER_8_BITS	= "low8bits";

	/** Option : OPTION_ENNOISE */
	public static final String OPTION_ENNOISE	= "EnNoise";

	/** item : ITEM_ENABLE */
	public static final String ITEM_ENABLE	= "enable";

	/** item : ITEM_DISABLE */
	public static final String ITEM_DISABLE	= "disable";

	/** Option : OPTION_EDGESELECT */
	public static final String OPTION_EDGESELECT	= "EdgeSelect";

	/** item : ITEM_FALLING */
	public static final String ITEM_FALLING	= "falling";

	/** item : ITEM_RISING */
	public static final String ITEM_RISING	= "rising";

	/** item : ITEM_BOTH */
	public static final String ITEM_BOTH	= "both";

	/** Option : OPTION_INTERVALVALUE */
	public static final String OPTION_INTERVALVALUE	= "CountValue";

	/** Option : OPTION_UNIT */
	public static final String OPTION_UNIT	= "Unit";

	/** item : ITEM_MS */
	public static final String ITEM_MS	= "ms";

	/** item : ITEM_US */
	public static final String ITEM_US	= "us";

	/** item : ITEM_NS */
	public static final String ITEM_NS	= "ns";

	/** item : ITEM_COUNT */
	public static final String ITEM_COUNT	= "count";

	/** Option : OPTION_START_TRG */
	public static final String OPTION_START_TRG	= "StartTrg";

	/** Option : OPTION_INT_ENABLE */
	public static final String OPTION_INT_ENABLE	= "InterruptEnable";

	/** Option : OPTION_INT_PRIORITY */
	public static final String OPTION_INT_PRIORITY	= "Priority";

	/** item : ITEM_HIGH */
	public static final String ITEM_HIGH	= "High";

	/** item : ITEM_LEVEL1 */
	public static final String ITEM_LEVEL1	= "Level1";

	/** item : ITEM_LEVEL2 */
	public static final String ITEM_LEVEL2	= "Level2";

	/** item : ITEM_LOW */
	public static final String ITEM_LOW	= "Low";

}
