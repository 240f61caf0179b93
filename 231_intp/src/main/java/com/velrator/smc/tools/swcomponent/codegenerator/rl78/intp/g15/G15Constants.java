package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15;

/**
 * The constants of INTP, G15.
 */
public final class G15Constants {
	
	/** Binding Id */
	public static final String BINDINGIDINTP = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15";
	
	/** INTPn binding ID */
	public static final String BINDINGIDINTPN = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intpn.g15";
	/** PRM INTEDGE_FALLING */
	public static final String FALLINGEGP = "_INTP#n_EDGE_FALLING_SEL";
	/** PRM INTEDGE_RISING */
	public static final String RISINGEGP = "_INTP#n_EDGE_RISING_SEL";
	
	/**
	 * Private constructor for G15Constants class.
	 */
	private G15Constants() {
		// Throwing keeps the class from being created, even through reflection. The "#n" in the
		// macro names is replaced with the channel number by the value calculators.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
