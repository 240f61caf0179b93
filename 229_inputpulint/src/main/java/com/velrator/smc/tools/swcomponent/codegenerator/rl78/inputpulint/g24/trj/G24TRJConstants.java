package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.trj;

/**
 * <b>G24TRJConstants</b> is used to define the name of the Clock option item
 * in TRJ page for G24.<br>
 */
public class G24TRJConstants
{   
	/**
	 * G24TRJConstants constructor<br>
	 */
	private G24TRJConstants()
	{
		// Constants class must not be instantiated.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/**
	 * G24ClockSourceCalculator divides fCLK by 1, 2 and 8 for these items. Its issue check finds
	 * all three through the substring "FCLK".
	 */
	public static final String ITM_FCLK1 = "FCLK1";
	public static final String ITM_FCLK2 = "FCLK2";
	public static final String ITM_FCLK8 = "FCLK8";
	
	/** The name of the Clock option item: fIL*/
    public static final String ITM_FIL = "FIL";
    /** The name of the Clock option item: fSL*/
    public static final String ITM_FSL = "FSL";
}
