package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22;

/**
 * PWM Constant data class
 *
 */
public class G22PWMConstants {
    /**
     * Constructor
     */
    private G22PWMConstants() {
        // Throwing here also blocks instantiation through reflection.
        throw new IllegalAccessError("Utility class");
    }

    /** BindingID for TAU */
    public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22.tau";
    /** BindingID for TAU Slave */
    public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22.tauslave";

}
