/*
 * Holds the string keys shared by the IP2 input pulse interval component: the setting id and type,
 * the names of input clock sockets, and the option ids with item ids listed after them.
 * ClockPromptCalculator looks up the fCLK socket and the OperationClock and ClockSource options by
 * these keys, OperationClkfIMPCalculator uses the InputSrc option and the fIMP socket, and
 * LabelTextBindingToRange shows results from the former. The class holds only constants, and its
 * private constructor throws so no instance can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2;

/**
 * 
 * IP2 constant class.
 * 
 */
public class IP2Constants
{
	/**
	 * IP2 module component id.
	 */
	public static final String IP2_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2";
	
	// Type
	/**
	 * Constant TAU.
	 */
	public static final String TYPE_TAU = "TAU";
	
	// input socket
	/**
	 * Input clock.
	 */
	public static final String INPUTSOCKET_FCLK = "fCLK";
	
	/**
	 * Input clock.
	 */
	public static final String INPUTSOCKET_FIMP = "fIMP";
	
	/**
	 * Input clock.
	 */
	public static final String INPUTSOCKET_FIL = "fIL";
	
	/**
	 * Input clock.
	 */
	public static final String INPUTSOCKET_FSUB = "fSXL";
	
	/**
	 * Input clock.
	 */
    public static final String INPUTSOCKET_FMAIN_FCLK = "fMAIN_fCLK";
	
	/**
	 * Input clock.
	 */
	public static final String INPUTSOCKET_FSUB_FCLK = "fSUB_fCLK";
	
	// option
	public static final String OPTION_OPERATION_CLOCK = "OperationClock";
	/**
	 * option Operation Clock.
	 */
	public static final String ITEM_CK0 = "CK0";
	
	/**
	 * option Operation Clock.
	 */
	public static final String ITEM_CK1 = "CK1";
	
	/**
	 * option Operation Clock.
	 */
	public static final String ITEM_CK2 = "CK2";
	
	/**
	 * option Operation Clock.
	 */
	public static final String ITEM_CK3 = "CK3";
	
	/**
	 * ClockPromptCalculator parses the input of this option's selected item as a double division
	 * ratio, so that input must be numeric text. The ITEM_FCLK constants do not match their index
	 * (ITEM_FCLK0 is "FCLK1"), so refer to them by constant rather than building a string from a
	 * number.
	 */
	public static final String OPTION_COUNTING_CLOCK = "ClockSource";
	/**
	 * OperationClkfIMPCalculator registers this option as a recalculation trigger, so a new
	 * selection re-runs its fIMP issue check.
	 */
	public static final String OPTION_INPUT = "InputSrc";
	public static final String ITEM_TI = "Tin";
	public static final String ITEM_ELC_INPUT = "ELCInput";
	public static final String ITEM_TRDIOB0_INPUT= "TRDIOB0Input";
	public static final String ITEM_TRDIOC0_INPUT= "TRDIOC0Input";
	public static final String ITEM_TRDIOD0_INPUT= "TRDIOD0Input";
	public static final String ITEM_TRDIOA1_INPUT= "TRDIOA1Input";
	public static final String ITEM_TRDIOB1_INPUT= "TRDIOB1Input";
	public static final String ITEM_TRDIOC1_INPUT= "TRDIOC1Input";
	public static final String ITEM_TRDIOD1_INPUT= "TRDIOD1Input";
	/**
	 * ITEM_FIMP and ITEM_FIL equal the matching socket names, but ITEM_FSUB ("fSUB") differs from
	 * INPUTSOCKET_FSUB ("fSXL"), so item ids and socket names are not interchangeable.
	 */
	public static final String ITEM_FIMP = "fIMP";
	public static final String ITEM_FIL = "fIL";
	public static final String ITEM_FSUB = "fSUB";
	public static final String ITEM_RXD0 = "RxD0";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK0 = "FCLK1";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK1 = "FCLK2";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK2 = "FCLK4";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK3 = "FCLK8";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK4 = "FCLK16";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK5 = "FCLK32";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK6 = "FCLK64";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK7 = "FCLK128";
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK8 = "FCLK256";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK9 = "FCLK512";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK10 = "FCLK1024";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK11 = "FCLK2048";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK12 = "FCLK4096";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK13 = "FCLK8192";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK14 = "FCLK16384";
	
	/**
	 * option OPERATION_COUNTING_CLOCK.
	 */
	public static final String ITEM_FCLK15 = "FCLK32768";
	
	/**
	 * ClockPromptCalculator registers none of the noise filter, edge select or interrupt options
	 * as triggers, so changing them does not by itself make it recompute its prompts.
	 */
	public static final String OPTION_NOISE_FILTER= "NoiseFilter";
	public static final String ITEM_ENABLE= "enable";
	public static final String ITEM_DISABLE= "disable";
	public static final String OPTION_EDGESELECT = "EdgeSelect";
	public static final String ITEM_FALLING = "falling";
	public static final String ITEM_RISING = "rising";
	public static final String ITEM_BOTH = "both";
	public static final String OPTION_START_INT = "StartInt";
	public static final String OPTION_INT_ENABLE = "InterruptEnable";
	public static final String OPTION_INT_PRIORITY = "Priority";
	
	/**
	 * the constructor
	 */
	private IP2Constants()
	{
		 // Throwing here, rather than only hiding the constructor, also blocks instantiation
		 // through reflection; IllegalAccessError is an Error, so a catch of Exception does not
		 // catch it.
		 throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
