/*
 * Holds the binding identifiers that the F1KH multi-PWM classes return from getBindingId. There
 * are three for the TAUB unit and its master and slave children, and three matching ones with a
 * taud segment for the TAUD unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh;

public class F1KHMultiPWMContants {
	public static final String BINDINGMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master.ip1.f1kh";
	public static final String BINDINGSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave.ip1.f1kh";
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.f1kh";
	public static final String BINDINGTAUDMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master.ip1.taud.f1kh";
	public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave.ip1.taud.f1kh";
	public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.taud.f1kh";
	
	/**
	 * The private constructor throws, so no instance can be created, not even through reflection.
	 */
	private F1KHMultiPWMContants() {
	    throw new IllegalAccessError("Utility class");
	}

}
