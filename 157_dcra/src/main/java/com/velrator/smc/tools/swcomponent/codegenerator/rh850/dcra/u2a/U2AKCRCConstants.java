/*
 * Holds the binding id string that U2AKCRC returns from getBindingId; the private constructor
 * blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.u2a;

public final class U2AKCRCConstants {

    /**
     * binding id
     */
    public static final String U2A_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.u2a";

    private U2AKCRCConstants() {

    }
}
