/*
 * Holds the binding id string for the RX651 CRC; the private constructor throws, so the class is
 * never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651;

public final class RX651CRCConstants {
    
    public static final String BINDING_CRC = "com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.rx651";

    private RX651CRCConstants() {
        throw new IllegalAccessError( "Constants class can't be instantiated." );
    }

}
