package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f25;

/**
 * The constants of INTP, F25.
 */
public final class F25Constants {
	
	/** Binding Id */
	public static final String BINDINGIDINTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh78.intp.ip2.f25";
	
	/** INTPn binding ID */
	public static final String BINDINGIDINTPN = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intpn.ip2.f25";
	/** PRM INTEDGE_FALLING */
	public static final String FALLINGEGP = "_INTP#n_EDGE_FALLING_SEL";
	/** PRM INTEDGE_RISING */
	public static final String RISINGEGP = "_INTP#n_EDGE_RISING_SEL";
	/** PRM INTPn REQUEST DISABLED */
	public static final String REQUESTDISABLE = "_INTP#n_REQUEST_DISABLED";
	
	/** String constant for enable INTPn. */
	public static final String INTPn = "enableINTP";
	/** String constant for enable request. */
	public static final String REQUEST_ENABLE = "enablerequest";
	/** String constant for enable. */
	public static final String USED = "enable";
	
	/**
	 * Private constructor for constants class.
	 */
	private F25Constants() {
		// Throwing, rather than only hiding the constructor, also stops instantiation through
		// reflection. The "#n" in the macro names above is replaced with the channel number by the
		// value calculators.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
