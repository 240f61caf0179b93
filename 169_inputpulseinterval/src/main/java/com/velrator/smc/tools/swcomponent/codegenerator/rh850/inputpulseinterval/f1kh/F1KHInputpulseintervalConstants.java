/*
 * Holds the binding id strings that the F1KH TAUB, TAUD and TAUJ allocatables return from
 * getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.f1kh;

public class F1KHInputpulseintervalConstants {

    /**
     * Private and throwing, so the class cannot be instantiated, not even through reflection.
     */
    private F1KHInputpulseintervalConstants() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * TAUD binding id.
     */
    public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.taud.f1kh.ip1";

    /**
     * TAUB binding id.
     */
    public static final String TAUBBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.taub.f1kh.ip1";

    /**
     * TAUJ binding id.
     */
    public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.tauj.f1kh.ip1";

}
