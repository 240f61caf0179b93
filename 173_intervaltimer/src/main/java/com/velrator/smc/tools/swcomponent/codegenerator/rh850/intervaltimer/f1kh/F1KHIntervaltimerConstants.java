/*
 * Holds the binding-id strings returned by getBindingId in the F1KH TAUB, TAUD and TAUJ interval
 * timer classes; the class itself cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kh;

public class F1KHIntervaltimerConstants {
	
	/**
	 * Binding id returned by F1KHTAUBIntervaltimer.getBindingId; TAUD and TAUJ use the two
	 * constants below.
	 */
	public static final String BINDINGID="com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kh.taub.ip1";
    
	/**
     * The identification of binding of TAUD.
     */
    public static final String TAUDBINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kh.taud.ip1";
    
    /**
     * The identification of binding of TAUJ.
     */
    public static final String TAUJBINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kh.tauj.ip1";
    
	/**
	 * Throws even when reached through reflection, so no instance can ever be created.
	 */
	private F1KHIntervaltimerConstants(){
		throw new IllegalAccessError("Utility class");
	}
}
