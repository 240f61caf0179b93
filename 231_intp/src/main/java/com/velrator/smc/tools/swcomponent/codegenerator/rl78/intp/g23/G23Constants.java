/*
 * Holds the binding IDs for the INTP group and its channels, plus the rising and falling edge name
 * templates. Each template contains "#n", which callers replace with a channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g23;

public final class G23Constants {
	public static final String BINDINGIDINTP="com.velrator.smc.tools.swcomponent.codegenerator.rh78.intp.g23";
	public static final String BINDINGIDINTPN="com.velrator.smc.tools.swcomponent.codegenerator.rl78.intpn.g23";
	public static final String RISINGEGP="_INTP#n_EDGE_RISING_SEL";
	public static final String FALLINGEGP="_INTP#n_EDGE_FALLING_SEL";
	/**
	 * Private constructor to prevent instantiation. 
	 */
	private G23Constants() { throw new IllegalAccessError("Constants class can't be instantiated."); }
}
