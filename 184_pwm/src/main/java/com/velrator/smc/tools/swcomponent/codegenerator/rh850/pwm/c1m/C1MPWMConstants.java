/*
 * Holds the binding ID strings for the C1M PWM unit, master and slave allocatables; C1MTAUDPWM,
 * C1MTAUJPWM and the master and slave classes return them from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m;

public class C1MPWMConstants {

    /** The bindingid. */
    public static final String BINDINGTAUDID =
        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.taud.c1m";

    public static final String BINDINGTAUJID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.tauj.c1m";

    /** The bindingid. */
    public static final String BINDINGTAUDMASTERID =
        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip2.taud.c1m";
    /** The bindingid. */
    public static final String BINDINGTAUDSLAVEID =
        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip2.taud.c1m";

    public static final String BINDINGTAUJMASTERID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip2.tauj.c1m";

    public static final String BINDINGTAUJSLAVEID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip2.tauj.c1m";

    /**
     * Throwing from the private constructor stops instantiation even through reflection, so the
     * class is used only through its static constants.
     */
    private C1MPWMConstants() {
        throw new IllegalAccessError("Utility class");
    }
}
