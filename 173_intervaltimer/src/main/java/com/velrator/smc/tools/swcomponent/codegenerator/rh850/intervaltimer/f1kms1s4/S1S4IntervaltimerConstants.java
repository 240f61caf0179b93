/*
 * Holds the three binding id strings used by the timer classes in this package: TAUD and TAUJ use
 * their own, while TAUB uses the general one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kms1s4;

public class S1S4IntervaltimerConstants {

    /**
     * The throwing private constructor stops instantiation, even through reflection.
     */
    private S1S4IntervaltimerConstants() {
        throw new IllegalAccessError("Utility class");
    }

    public static final String TAUDBINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.taud.ip1.f1kms1s4";

    public static final String TAUJBINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.tauj.ip1.f1kms1s4";

    public static final String BINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.f1kms1s4";
}
