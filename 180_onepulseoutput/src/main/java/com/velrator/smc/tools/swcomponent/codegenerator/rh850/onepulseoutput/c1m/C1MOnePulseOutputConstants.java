/*
 * Holds the binding identifier that C1MTAUDOnePulseOutput returns from getBindingId; the throwing
 * private constructor blocks instantiation, even through reflection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.c1m;

public final class C1MOnePulseOutputConstants {

    public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.c1m.taud";


    private C1MOnePulseOutputConstants() {
        throw new IllegalAccessError("Utility class");
    }

}
