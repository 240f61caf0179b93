/*
 * Holds the binding ids for the common DTC and its channels; the private constructor stops
 * instances being made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a;

public final class U2ADTCConstants
{
    public static final String U2A_DTC_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.u2a.bindings";
    public static final String U2A_DTC_BINDING_CHAN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.channel.u2a.bindings";

    private U2ADTCConstants(){

    }
}
