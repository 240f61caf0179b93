package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c;

/**
 * The U2CIntervaltimer Constants
 * 
 *
 */
public class U2CIntervaltimerConstants {

	/**
	 * the taud binding id
	 */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c.taud";
	
	/**
	 * the tauj binding id
	 */
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c.tauj";
	
	
	/**
	 * the private constructor
	 */
	private U2CIntervaltimerConstants(){
		
		// Throwing here keeps the class from being instantiated, even through reflection, so it
		// only serves its static binding ids.
		throw new IllegalAccessError(
				"Utility class");
		
	}

}
