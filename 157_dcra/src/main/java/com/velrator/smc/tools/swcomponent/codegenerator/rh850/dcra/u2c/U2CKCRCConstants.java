/*
 * Holds the binding id string that U2CKCRC returns from getBindingId; the private constructor
 * blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.u2c;

public final class U2CKCRCConstants {

    /**
     * binding id
     */
    public static final String U2C_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.u2c";

    private U2CKCRCConstants() {

    }
}
