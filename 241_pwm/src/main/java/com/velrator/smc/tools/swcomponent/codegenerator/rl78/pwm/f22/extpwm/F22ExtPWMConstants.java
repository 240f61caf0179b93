/*
 * Holds the string ids the F22 external PWM code shares: the package id, the TRD0 and TRD1
 * peripheral binding ids matched in F22ExtPWM.initializePeripheral, the two reset-pin ids, the pin
 * slow-mode tag ids and the synchronous and asynchronous binding ids.
 * ExtPWMAllocatableProblemChecker compares the CutoffSourceINTP0Asyn id against binding ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm;

/**
 * RL78/F22 external pwm common constants.
 */
public class F22ExtPWMConstants {

    // Coding name
    public static final String F22EXTPWMID                               = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm";

    public static final String BINDING_TRD0                     = "TRD0";
    public static final String BINDING_TRD1                     = "TRD1";
    public static final String RL78F22                           = "RL78F22";

    // Pins
    public static final String PIN_BINDING_TRD0RES                     = "TRD0RES";
    public static final String PIN_BINDING_TRD1RES                      = "TRD1RES";

    // Tags
    public static final String TAG_BINDING_DISABLE_TRDIOD0_PIN_SLOW_MODE             = "disableTRDIOD0PinSlowMode";
    public static final String TAG_BINDING_ENABLE_TRDIOD0_PIN_SLOW_MODE             = "enableTRDIOD0PinSlowMode";
    public static final String TAG_BINDING_DISABLE_TRDIOD1_PIN_SLOW_MODE             = "disableTRDIOD1PinSlowMode";
    public static final String TAG_BINDING_ENABLE_TRDIOD1_PIN_SLOW_MODE             = "enableTRDIOD1PinSlowMode";

    //SYN/ASYN
    public static final String SYN_BINDING_TRD_INTP0                    = "synINTP0";


    public static final String ASYN_BINDING_CUTOFF_INTP0                    = "CutoffSourceINTP0Asyn";

    private F22ExtPWMConstants() {
        // Throwing here makes even reflective instantiation fail; the class is only a holder for
        // constants.
        throw new IllegalAccessError("Utility class");
    }
}
