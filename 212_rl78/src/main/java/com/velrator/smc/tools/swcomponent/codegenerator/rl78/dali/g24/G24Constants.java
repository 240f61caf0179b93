package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

/**
 * Binding ids and time multipliers shared by the g24 DALI calculators.
 */
public final class G24Constants {

    public final static String DALI_DEVICE_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24"; //$NON-NLS-1$
	 public final static String DALI_GEAR_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.daligear.g24"; //$NON-NLS-1$
	public final static String DALI =  "DALI";   //$NON-NLS-1$
	
	/**
	 * The VT1 to VT5 calculators multiply their count by this value, so a count of 10 shows
	 * 65.000.
	 */
	public final static double TIMEVALUE = 6.5;
	public final static double RSLENTIMEVALUE = 3.25;

    /**
     * Private constructor prevents instantiating a class that can not be instantiated.
     */
    private G24Constants() {
        // Throws even if the constructor is reached by reflection.
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }

}
