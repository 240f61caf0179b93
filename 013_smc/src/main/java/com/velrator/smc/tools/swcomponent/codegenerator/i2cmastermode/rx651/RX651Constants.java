/*
 * Holds the binding identifier strings for the RX651 I2C and SCI variants of I2C master mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx651;

public final class RX651Constants {
    
    public static final String I2CBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.rx651";
    public static final String SCIBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.rx651";
    
    /**
     * A private constructor, so the class serves only as a holder of static constants.
     */
    private RX651Constants() {
        //empty constructor
    }
}
