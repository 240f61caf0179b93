/*
 * Holds the binding id strings for the TAUJ and TAUD variants. The TAUD id is the one returned by
 * the TAUD detection class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

@SuppressWarnings("squid:S00100")
public class U2CInputPeriodCountDetectionConstants {

    public static final String TAUJBINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c.tauj";
    public static final String TAUDBINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c.taud";

    private U2CInputPeriodCountDetectionConstants() {
        // Throwing here prevents instances even through reflection.
        throw new IllegalAccessError("Utility class");
    }
}
