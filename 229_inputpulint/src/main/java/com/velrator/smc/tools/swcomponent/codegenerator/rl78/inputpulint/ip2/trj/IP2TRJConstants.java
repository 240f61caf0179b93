/*
 * Holds the string ids that the TRJ calculators and composite use to look up the setting, sockets,
 * options and items. The clock socket ids also serve as clock source selection ids, which the
 * calculators compare against.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj;

public class IP2TRJConstants {

	private IP2TRJConstants() {
		// Throwing, rather than only being private, also stops instantiation from inside the class
		// or by reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String IP2_TRJ_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj";
	
	public static final String TYPE_TRJ = "TRJ";

	public static final String INPUTSOCKET_FCLK = "FCLK";

	public static final String INPUTSOCKET_FIL = "FIL";

	public static final String INPUTSOCKET_FSL = "FSL";
	
	public static final String OPTION_COUNTING_CLOCK = "ClockSource";

	public static final String ITEM_ELC = "ELC";
	
	public static final String OPTION_POLARITY = "trjPolarity";
	
	public static final String ITEM_RISING = "risingEdge";
	
	public static final String ITEM_FALLING = "fallingEdge";
	
	public static final String OPTION_NOISE_FILTER = "NoiseFilter";
	
	/**
	 * Looked up in both the noise filter and the interrupt enable options, so each of them needs
	 * an item with this id.
	 */
	public static final String ITEM_ENABLE = "enable";
	
	public static final String ITEM_DISABLE = "disable";
	
	public static final String OPTION_SAMPLE_CLOCK = "SamplingClock";
	
	public static final String OPTION_TRJ0_VALUE = "TRJ0value";
	
	public static final String ITEM_TRJ0_VALUE = "TRJ0ValueText";
	
	public static final String OPTION_INT_ENABLE = "InterruptEnable";
	
	public static final String OPTION_INT_PRIORITY = "Priority";

}
