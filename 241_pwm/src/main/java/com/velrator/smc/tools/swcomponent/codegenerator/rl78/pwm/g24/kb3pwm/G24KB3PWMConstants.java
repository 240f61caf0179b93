/*
 * Holds the binding id of the G24 KB3 PWM mode and the two cutoff-source asynchronous binding ids
 * that the problem checker treats specially. The private constructor throws, so the class is never
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3pwm;

public class G24KB3PWMConstants {

    public static final String G24KB3PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3pwm";

    public static final String ASYN_BINDING_CUTOFF_ELC = "CutoffSourceELCAsyn";
    public static final String ASYN_BINDING_CUTOFF_INTP0 = "CutoffSourceINTP0Asyn";

    private G24KB3PWMConstants() {
        throw new IllegalAccessError("Utility class");
    }

}
