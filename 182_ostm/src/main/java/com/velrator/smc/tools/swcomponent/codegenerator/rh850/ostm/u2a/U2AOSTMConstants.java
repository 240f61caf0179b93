/*
 * Holds the U2A OSTM binding id, the channel strings that the U2A classes compare against the
 * level-0 channel, and the output pin name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2a;

/**
 * U2AOSTMConstants class.
 */
public final class U2AOSTMConstants {

    private U2AOSTMConstants() {
    }

    public static final String U2A_OSTM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2a";

    public static final String OSTM_CHANNEL0 = "0";
    public static final String OSTM_CHANNEL8 = "8";
    public static final String OSTM_CHANNEL9 = "9";

    public static final String PIN_OSTM_OUTPUT = "OSTMnO";
}
