/*
 * Holds the binding IDs for the F1KM S1/S4 multi-PWM allocatables. There is one group of three
 * (function, master, slave) for each timer kind: the unqualified IDs used by the TAUB classes,
 * then TAUD, then TAUJ. Each class returns one of these IDs from getBindingId, so changing a
 * string here changes what that class binds to.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

public class S1S4MultiPWMConstants {
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.f1kms1s4"; //$NON-NLS-1$
    public static final String BINDINGMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master.ip1.f1kms1s4"; //$NON-NLS-1$
    public static final String BINDINGSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave.ip1.f1kms1s4"; //$NON-NLS-1$
    public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.taud.f1kms1s4"; //$NON-NLS-1$
    public static final String BINDINGTAUDMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master.ip1.taud.f1kms1s4"; //$NON-NLS-1$
    public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave.ip1.taud.f1kms1s4"; //$NON-NLS-1$
    public static final String BINDINGTAUJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.tauj.f1kms1s4"; //$NON-NLS-1$
    public static final String BINDINGTAUJMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master.ip1.tauj.f1kms1s4"; //$NON-NLS-1$
    public static final String BINDINGTAUJSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave.ip1.tauj.f1kms1s4"; //$NON-NLS-1$

    /**
     * Throwing here blocks instantiation even through reflection, because the class only holds
     * constants.
     */
    private S1S4MultiPWMConstants() {
        throw new IllegalAccessError("Utility class");
    }
}
