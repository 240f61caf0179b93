/*
 * Holds the three binding ids returned by the C1M master, unit and slave allocatables.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

public class C1MOneShotPulseOutputConstants {

    public static final String BINDINGTAUDMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.master.c1m.ip2"; //$NON-NLS-1$
    public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.c1m.ip2"; //$NON-NLS-1$
    public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.slave.c1m.ip2"; //$NON-NLS-1$

    private C1MOneShotPulseOutputConstants() {
        // Throwing here stops even reflective construction of this constants holder.
        throw new IllegalAccessError("Utility class"); //$NON-NLS-1$
    }

}
