package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.u2a;

/**
 * Constant information of SOMI for RH850U2A
 * 
 *
 */
public final class U2ASOMIConstants {

    /**
     * 
     * Constant of binding id for {@link U2ASOMI}
     * 
     * @see U2ASOMI#getBindingId()
     */
    public static final String U2A_SOMI_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.u2a";

    /**
     * Holds constants only, and the private constructor keeps it from being instantiated.
     */
    private U2ASOMIConstants() {
    }

}
