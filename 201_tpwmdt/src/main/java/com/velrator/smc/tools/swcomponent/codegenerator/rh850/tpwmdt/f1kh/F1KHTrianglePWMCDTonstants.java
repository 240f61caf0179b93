/*
 * Holds the binding id strings for two timer types, each with a unit, master and slave entry.
 * BINDINGTAUDID must equal what F1KHTAUDTrianglePWMDT.getBindingId returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

public class F1KHTrianglePWMCDTonstants {
	public  static final String BINDINGTAUDID ="com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taud.f1kh.ip1";
	public  static final String BINDINGTAUDMASTERID ="com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taudmaster.f1kh.ip1";
	public  static final String BINDINGTAUDSLAVEID ="com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taudslave.f1kh.ip1";

	public  static final String BINDINGTAUBID ="com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taub.f1kh.ip1";
	public  static final String BINDINGTAUBMASTERID ="com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taubmaster.f1kh.ip1";
	public  static final String BINDINGTAUBSLAVEID ="com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taubslave.f1kh.ip1";
	/**
	 * The constructor throws, so no instance can be made even through reflection.
	 */
	private F1KHTrianglePWMCDTonstants() {
	    throw new IllegalAccessError("Utility class");
	  }
}
