/*
 * Holds the U2C OSTM binding id, the two channel strings "0" and "1" used by the U2C classes, and
 * the output pin name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2c;

/**
 * U2COSTMConstants class.
 */
public final class U2COSTMConstants {

    private U2COSTMConstants() {
    }

    public static final String U2C_OSTM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2c";

    public static final String OSTM_CHANNEL0 = "0";
    public static final String OSTM_CHANNEL1 = "1";

    public static final String PIN_OSTM_OUTPUT = "OSTMnO";
}
