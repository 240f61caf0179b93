package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b;

public final class U2BABFGConstants {
	/**
	 * Private so the class is never instantiated; it only holds constants.
	 */
	private U2BABFGConstants(){
		
	}
	
	/** RH850U2B ABFG component id */
	public static final String U2B_ABFG_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b";

	/** RH850U2B ABFG boundary flag component id */
	public static final String U2B_ABFG_BOUNDARY_FLAG_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b.boundaryflag";
	
	/** RH850U2B6 device group */
	public static final String DEVICE_RH850U2B6 = "RH850U2B6";
	/** RH850U2B10 device group */
	public static final String DEVICE_RH850U2B10 = "RH850U2B10";
	/** interrupt binding id and function id prefix */
	public static final String INT_FUNC_ID = "INTAIRINTREQ";
	/**
	 * Followed by the request number to form the interrupt function id: channel 20 maps to request
	 * 14, giving AIR_INTAIRINTREQ14.
	 */
	public static final String INT_FUNC_ID_PREFIX = "AIR_INTAIRINTREQ";
}
