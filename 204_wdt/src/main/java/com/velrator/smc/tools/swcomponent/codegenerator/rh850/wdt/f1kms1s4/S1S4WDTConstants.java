/*
 * Holds the binding id that S1S4WDT returns from getBindingId; the class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.f1kms1s4;

public final class S1S4WDTConstants {

    public static final String BINID_WDT = "com.velrator.smc.tools.swcomponent.codegenerator.RH850.wdt.f1kms1s4";

    private S1S4WDTConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

}
