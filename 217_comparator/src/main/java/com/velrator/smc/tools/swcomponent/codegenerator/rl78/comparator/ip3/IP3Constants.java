package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3;

/**
 * Constants used in the generation code of IP3 "comparator"
 */
@SuppressWarnings("nls")
public class IP3Constants
{
	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator";

	/* BEGIN Setting file IDs */
	public static final String IP3COMP = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3";

	/* BEGIN IP3 COMP properties */
	/**
	 * Constant for the ID of the COMP fCLK InputSocket, an input gets connected
	 * here to get fCLK
	 */
	public static final String OPTION_FCLK_INPUTSOCKET = "fCLK";
	
	/**
	 * Constant for the ID of the COMP fCLK_MAX InputSocket, an input gets
	 * connected here to get fCLK_MAX
	 */
	public static final String OPTION_FCLK_MAX_INPUTSOCKET = "fCLK_MAX";	

	/**
	 * Constant for the ID of the COMP sampling frequency InputSocket, an
	 * input gets connected here to get the actual value
	 */
	
	public static final String OPTION_SAMPLING_FREQ_INPUTSOCKET = "Sampling_Freq";
	
	/**
	 * SamplingClockCalculator looks up this socket and recalculates whenever its value changes.
	 */
	public static final String OPTION_FREQ_SELECTOR_INPUTSOCKET = "Freq_Selector";

	public static final String OPTION_COMP_INPUT = "CompInput";

	public static final String ITEM_PGAO = "PGAO";

	public static final String ITEM_IVCMP03 = "IVCMP3";
	
	public static final String OPTION_REF_VOLT = "RefVoltage";
	
	public static final String ITEM_IVREF = "IVREF";
	
	public static final String ITEM_IVREF1 = "IVREF1";
	
	public static final String ITEM_ANO0 = "DA_Ouput";
	
	public static final String ITEM_ANO1 = "DA_Ouput1";
	
	public static final String ITEM_ANO2 = "DA_Ouput2";
	
	/**
	 * Item ids for this option are Rising, Falling and Both.
	 */
	public static final String OPTION_EDGE_SETTING = "EdgeSelect";

	public static final String ITEM_RISING = "Rising";

	public static final String ITEM_FALLING = "Falling";

	public static final String ITEM_BOTH = "Both";

	public static final String OPTION_ENABLE_FILTER = "DigitalFilter";

	public static final String ITEM_ENABLE = "Enable";

	public static final String ITEM_DISABLE = "Disable";

	/**
	 * The selection here (FCLK or FCLK8) sets the divisor SamplingClockCalculator applies to the
	 * sampling frequency.
	 */
	public static final String OPTION_SAMPLING = "SampleClock";

	public static final String ITEM_FCLK = "FCLK";

	public static final String ITEM_FCLK8 = "FCLK8";
	
	public static final String ITEM_TO01 = "TO01Output";
	
	public static final String OPTION_ENABLE_VCOUT = "VCOutEnable";

	public static final String OPTION_POLARITY = "Polarity";

	public static final String ITEM_NORMAL = "Normal";

	/**
	 * The constant is named REVERSED but holds the id "Inverted"; refer to the constant rather
	 * than the literal.
	 */
	public static final String ITEM_REVERSED = "Inverted";

	public static final String OPTION_INT_FOR_RX = "IntForRXTimer";

	public static final String OPTION_COMPINT = "COMPInt";

	public static final String OPTION_PRIORITY = "Priority";

	/**
	 * The constant names map Level0 to the high end of the priority range and Level3 to the low
	 * end.
	 */
	public static final String ITEM_LV_HIGH = "Level0";

	public static final String ITEM_LV1 = "Level1";

	public static final String ITEM_LV2 = "Level2";

	public static final String ITEM_LV_LOW = "Level3";

	public static final String OPTION_USE_TIMERWINDOW = "TimerWindowEnable";

	/**
	 * Holder of constants only; the private constructor prevents instantiation.
	 */
	private IP3Constants()
	{

	}
}
