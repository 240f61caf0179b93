/*
 * Holds the binding id strings for the S1S4 PWM allocatables, one per unit and role; within the
 * shown files the TAUB unit, TAUB master, TAUB slave and TAUD master read BINDINGID,
 * BINDINGMASTERID, BINDINGSLAVEID and BINDINGTAUDMASTERID from their getBindingId methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4;

public class S1S4PWMConstants
{
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.f1kms1s4";

    public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.taud.f1kms1s4";
    
    public static final String BINDINGTAUJID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.tauj.f1kms1s4";
    
    public static final String BINDINGMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip1.f1kms1s4";

    public static final String BINDINGTAUDMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip1.taud.f1kms1s4";

    public static final String BINDINGTAUJMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.master.ip1.tauj.f1kms1s4";

    public static final String BINDINGSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip1.f1kms1s4";

    public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip1.taud.f1kms1s4";
    
    public static final String BINDINGTAUJSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.slave.ip1.tauj.f1kms1s4";

    private S1S4PWMConstants()
    {
        // Throwing here means even a reflective call cannot produce an instance; the class holds
        // only static constants.
        throw new IllegalAccessError("Utility class");
    }
}
