package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c;

/**
 * [Purpose]DTC Constants resource id of each family
 *
 * [Module]DTC
 *
 * [Class]U2CDTCConstants
 */
public final class U2CDTCConstants {

    /**
     * Not instantiable.
     */
    private U2CDTCConstants() {
    }

    /**
     * Binding id of the common unit, returned by U2CDTC.getBindingId.
     */
    public static final String U2C_DTC_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.u2c.bindings";
    /**
     * Binding id of each channel, returned by U2CDTCn.getBindingId.
     */
    public static final String U2C_DTC_BINDING_CHAN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.channel.u2c.bindings";

}
