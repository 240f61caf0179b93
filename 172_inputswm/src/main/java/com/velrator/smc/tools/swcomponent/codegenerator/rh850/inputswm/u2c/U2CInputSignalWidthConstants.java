/*
 * Holds the binding id strings for U2C TAUD and TAUJ input signal width measurement. The private
 * constructor throws, so the class can never be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c;

/**
 *  U2C InputSignalWidth Constants.
 */
public class U2CInputSignalWidthConstants {
    /**
     * TAUD binding id.
     */
    public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.taud";
    
    /**
     * TAUJ binding id.
     */
    public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.tauj";
    
    /**
     * Utility class.
     */
    private U2CInputSignalWidthConstants() {
        throw new IllegalAccessError("Utility class");
    }
}
