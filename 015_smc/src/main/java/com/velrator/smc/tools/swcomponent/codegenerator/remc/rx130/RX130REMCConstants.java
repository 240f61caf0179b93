/*
 * Holds the binding id string for RX130 REMC; RX130REMC returns it from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx130;

/**
 * <!-- begin-user-doc -->
 * REMC_CONSTANTS
 * 
 * <!-- end-user-doc -->

 */


public final class RX130REMCConstants {
	/**
	 * REMC binding id.
	 */
    public static final  String BINDINGID_REMC = "com.velrator.smc.tools.swcomponent.codegenerator.remc.rx130";
    private RX130REMCConstants() {
        super();
        // Throws if ever invoked, for example through reflection, so no instance can exist.
        throw new IllegalAccessError("Constants class can't be instantiated."); 
    }
}
