/*
 * Holds the binding identifiers for the F1KH PWM units TAUB, TAUD and TAUJ. Each unit has three
 * identifiers: one for the unit itself, one for its master channel and one for its slave channel.
 * The TAUB identifiers are returned by getBindingId in F1KHTAUBPWM, F1KHTAUBMaster and
 * F1KHTAUBSlave.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh;

public class F1KHPWMConstants {
	
	/**
	 * TAUB group: unit, master and slave, in that order. The master and slave strings put their
	 * role segment before ip1.
	 */
	public static final String BINDINGTAUBID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.taub.f1kh";
	public static final String BINDINGTAUBMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip1.taub.f1kh";
	public static final String BINDINGTAUBSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip1.taub.f1kh";
	/**
	 * TAUD group, with the same unit, master and slave layout as TAUB.
	 */
	public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.taud.f1kh";
	public static final String BINDINGTAUDMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip1.taud.f1kh";
	public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip1.taud.f1kh";
	/**
	 * TAUJ group, with the same unit, master and slave layout as TAUB.
	 */
	public static final String BINDINGTAUJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.tauj.f1kh";
	public static final String BINDINGTAUJMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip1.tauj.f1kh";
	public static final String BINDINGTAUJSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip1.tauj.f1kh";
	
	/**
	 * Throwing here makes any construction fail, including construction through reflection, so the
	 * class is used only through its static fields.
	 */
	private F1KHPWMConstants() {
		super();
		throw new IllegalAccessError("Utility class");
	}

}
