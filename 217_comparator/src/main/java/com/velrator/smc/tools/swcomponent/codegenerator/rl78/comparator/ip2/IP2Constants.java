package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2;

public class IP2Constants {
	/**
	 * Holds only constants, so it is not instantiable.
	 */
	private IP2Constants() {
	}

	/** The Constant PLUGIN_ID. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator";

	/** The setting id*/
	public static final String IP2COMP = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2";
	
	/**
	 * SamplingClockCalculator looks up the literals "fCLK" and "SampleClock" directly, so renaming
	 * these values means changing it too.
	 */
	public static final String OPTION_CLOCK_INPUTSOCKET = "CountingClock";

	public static final String OPTION_FCLK_INPUTSOCKET = "fCLK";

	public static final String OPTION_FCLK_MAX_INPUTSOCKET = "fCLK_MAX";
	/** COMPInput option */
	public static final String OPTION_COMP_INPUT = "CompInput";
	//Item
	public static final String ITEM_IVCMP00 = "IVCMP00";
	public static final String ITEM_IVCMP01 = "IVCMP01";
	public static final String ITEM_IVCMP02 = "IVCMP02";
	public static final String ITEM_IVCMP03 = "IVCMP03";
	/** Reference voltage option*/
	public static final String OPTION_REF_VOLT = "RefVoltage";
	/** Reference voltage Item options*/
	public static final String ITEM_IVREF = "IVREF";
	/**
	 * Item keys are matched by exact string, so this value must stay spelled as "DA_Ouput".
	 * COMPComposite shows its reference label only while this item is selected.
	 */
	public static final String ITEM_INTERNAL_REF = "DA_Ouput";
	/** Stop mode option*/
	public static final String OPTION_STOP_MODE = "StopMode";
	/** Stop mode item options*/
	public static final String ITEM_UNUSED = "Disable";
	/**
	 * ITEM_USED equals ITEM_ENABLE, and ITEM_UNUSED equals ITEM_DISABLE. Since lookups go by
	 * value, each pair reaches the same item.
	 */
	public static final String ITEM_USED = "Enable";
	/** Digital filter enable option */
	public static final String OPTION_ENABLE_FILTER = "DigitalFilter";
	public static final String ITEM_ENABLE = "Enable";
	public static final String ITEM_DISABLE = "Disable";
	/** Sampling clock option */
	public static final String OPTION_SAMPLING = "SampleClock";
	/** Sampling clock item option */
	public static final String ITEM_FCLK16 = "FCLK16";
	public static final String ITEM_FCLK8 = "FCLK8";
	public static final String ITEM_FCLK32 = "FCLK32";

	/** Enable output for CMP pin option */
	public static final String OPTION_ENABLE_VCOUT = "VCOutEnable";
	/** Polarity of out put option */
	public static final String OPTION_POLARITY = "Polarity";
	/** Polarity of out put item option */
	public static final String ITEM_NORMAL = "Normal";
	public static final String ITEM_REVERSED = "Inverted";

	/** Enable interrupt option */
	public static final String OPTION_COMPINT = "COMPInt";
	/** Option for detecting edge input of input signal */
	public static final String OPTION_EDGE_DETECT = "EdgeDetect";
	/**Option for detecting edge input of input signal Item */
	public static final String ITEM_RISING = "Rising";
	public static final String ITEM_FALLING = "Falling";
	public static final String ITEM_BOTH = "Both";

	/** Priority option*/
	public static final String OPTION_PRIORITY = "Priority";
	/** Priority item option*/
	public static final String ITEM_LV_HIGH = "Level0";
	public static final String ITEM_LV1 = "Level1";
	public static final String ITEM_LV2 = "Level2";
	public static final String ITEM_LV_LOW= "Level3";
}
