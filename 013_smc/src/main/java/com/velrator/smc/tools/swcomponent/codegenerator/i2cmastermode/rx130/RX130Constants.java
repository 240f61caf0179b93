/*
 * Holds the binding identifiers for the RX130 I2C and SCI components; RX130SCI returns the SCI one
 * from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130;

public final class RX130Constants {
    /**
     * The private constructor keeps this holder of static strings from being instantiated.
     */
    private RX130Constants() {

    }

    /**
     * I2CのバインドID。
     */
    public static final String I2CBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.rx130";

    /**
     * SCIのバインドID。
     */
    public static final String SCIBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.rx130";

}
