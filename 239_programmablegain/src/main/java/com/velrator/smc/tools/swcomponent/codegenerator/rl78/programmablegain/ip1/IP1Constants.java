package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1;

/**
 * Programmable gain parameter constants class.
 * contains all the constant strings.
 *
 */
public final class IP1Constants {
	/*
	* NOTE: Don't change any of the constant value.
	* The constant value of ID is dependent with its
	* corresponding template file.
	*/
	/**
	 * Setting id.
	 */
	public static final String IP1SETID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1";
	
	/**
	 * Binding id.
	 */
	public static final String IP1BINDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.g24";


	/**
	 * Programmable gain amp parameter page Option enum.
	 * this option
	 */
	public static final String OPTION_GND_RES_SETTING = "GNDOfFeedbackResSetting";
	/**
	 * Vss item.
	 */
	public static final String ITEM_VSS = "vss";
	/**
	 * PGA GND item.
	 */
	public static final String ITEM_PGAGND = "pgaGnd";
	/**
	 * Programmable gain amp parameter page Option enum.
	 * this option
	 */
	public static final String OPTION_ANALOG_INPUT = "anaInputChannel";
	/**
	 * PGAI0 item.
	 */
	public static final String ITEM_ANALOG_INPUT_PGAI0 = "pgaI0";
	/**
	 * PGAI1 item.
	 */
	public static final String ITEM_ANALOG_INPUT_PGAI1 = "pgaI1";
	/**
	 * PGAI2 item.
	 */
	public static final String ITEM_ANALOG_INPUT_PGAI2 = "pgaI2";
	/**
	 * PGAI3 item.
	 */
	public static final String ITEM_ANALOG_INPUT_PGAI3 = "pgaI3";
	/**
	 * PGAI4 item.
	 */
	public static final String ITEM_ANALOG_INPUT_PGAI4 = "pgaI4";
	/**
	 * Programmable gain amp parameter page Option enum.
	 * this option
	 */
	public static final String OPTION_AMP_FACT_SELECT = "ampFactorSelect";
	/**
	 * Amplification factor select x4 item.
	 */
	public static final String ITEM_AMP_FACT_SELECT_X4 = "x4";
	/**
	 * Amplification factor select x8 item.
	 */
	public static final String ITEM_AMP_FACT_SELECT_X8 = "x8";
	/**
	 * Amplification factor select x16 item.
	 */
	public static final String ITEM_AMP_FACT_SELECT_X16 = "x16";
	/**
	 * Amplification factor select x32 item.
	 */
	public static final String ITEM_AMP_FACT_SELECT_X32 = "x32";
	/**
	 * Programmable gain amp parameter page Option enum.
	 * this option
	 */
	public static final String OPTION_OUT_VOL = "outputVoltage";
	/**
	 * Enable item.
	 */
	public static final String ITEM_ENABLE = "enable";
	/**
	 * Disable item.
	 */
	public static final String ITEM_DISABLE = "disable";

	/**
	 * Clock input socket.
	 */
	public static final String FCLK = "fCLK";

	/**
	 * Maximum clock input socket.
	 */
	public static final String FCLK_MAX = "fCLK_MAX";
	
	/**
	 * Default Constructor
	 */
	private IP1Constants() {
		// Throwing here also stops instantiation through reflection, not only through ordinary
		// code. All members are static constants whose values must stay as they are.
		throw new IllegalAccessError(
				"Constants class can't be instantiated.");
	}
}
