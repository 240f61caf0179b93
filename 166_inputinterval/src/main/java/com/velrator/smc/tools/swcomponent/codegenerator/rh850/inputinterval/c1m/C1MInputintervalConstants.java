/*
 * Holds the binding identifiers for the C1M TAUD and TAUJ input interval classes; the private
 * constructor throws, so no instance can exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m;

public final class C1MInputintervalConstants {
    private C1MInputintervalConstants() {
        throw new IllegalAccessError("Utility class");
    }

    public static final String TAUDBINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m.taud";

    public static final String TAUJBINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m.tauj";
}
