package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj;

/**
 * <p>
 * Constants of TRJ
 * </p>
 *
 */
public class TRJIP2Constants {
	
	/**
	 * INPUTSOCKET_FCLK is "FCLK" here but "fCLK" in IP2Constants, and OPT_CLOCK_SOURCE shares
	 * "ClockSource" with IP2Constants.OPTION_COUNTING_CLOCK.
	 */
	private TRJIP2Constants ()
	{
		// Throwing here also stops instantiation through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/** IP2 TRJ setting id */
	public static final String IP2_TRJ_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj";
	
	/** IP2 type TRJ */
	public static final String TYPE_TRJ = "TRJ";
	
	/** Input socket FCLK */
	public static final String INPUTSOCKET_FCLK ="FCLK";
	
	/** Input socket FIL */
	public static final String INPUTSOCKET_FIL ="FIL";
	
	/** Input socket FSL */
	public static final String INPUTSOCKET_FSL ="FSL";
	
	/** Clock Source */
	public static final String OPT_CLOCK_SOURCE = "ClockSource";
	
	/** Item ELC */
	public static final String ITM_ELC = "ELC";
	
	/** Selected TRJPulseWidth */
	public static final String OPT_TRJPULSE_WIDTH = "TRJPulseWidth";
	
	/** Actual TRJPulseWidth */
	public static final String ITM_TRJPULSE_WIDTH = "TRJPulseWidthText";
	
	/** Polarity Level */
	public static final String OPT_POLARITY_LEVEL = "PolarityLevel";
	
	/** Sampling Frequency */
	public static final String OPT_SAMPLING_FREQ = "SamplingClock";
	
	/** Interrupt Enable */
	public static final String OPT_INT_ENABLE = "InterruptEnable";
	
	/** Interrupt Priority */
	public static final String OPT_INT_PRIORITY = "Priority";
	
	/** enable */
	public static final String ITM_ENABLE = "enable";
	
	/** disable */
	public static final String ITM_DISABLE = "disable";
	
	/** TRJIO0 noise filter */
	public static final String OPT_TRJIO0 = "NoiseFilter";
}
