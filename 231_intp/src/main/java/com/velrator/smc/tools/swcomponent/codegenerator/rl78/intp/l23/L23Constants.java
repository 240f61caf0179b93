/*
 * Holds the binding ids and tag-name patterns for this device family. The edge calculators replace
 * the "#n" in each pattern with the channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23;

public final class L23Constants {	
	public static final String BINDINGIDINTPN = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intpn.l23";
	public static final String BINDINGIDINTP = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23";
	public static final String RISINGEGP = "_INTP#n_EDGE_RISING_SEL";
	public static final String FALLINGEGP = "_INTP#n_EDGE_FALLING_SEL";
	/**
	 * The constructor throws, so even reflective instantiation fails.
	 */
	private L23Constants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
