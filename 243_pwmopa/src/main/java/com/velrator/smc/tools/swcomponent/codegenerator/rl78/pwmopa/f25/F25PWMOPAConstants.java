/*
 * Holds static constants for this device group: the binding id, pin counts and the two
 * cutoff-source binding ids that the problem checker handles specially. The private constructor
 * blocks instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f25;

public class F25PWMOPAConstants {

    private F25PWMOPAConstants() {
    };

    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f25";//$NON-NLS-1$

    // Pin count
    public static final int PIN_COUNT_48 = 48;
    public static final int PIN_COUNT_64 = 64;
    public static final int PIN_COUNT_80 = 80;
    public static final int PIN_COUNT_100 = 100;

    /**
     * PWMOPAAllocatableProblemChecker compares binding ids with these two values and applies its
     * cutoff-source rule when one matches.
     */
    public static final String ASYN_BINDING_CUTOFF_SOURCE_INTP0 = "CutoffSourceINTP0Asyn";//$NON-NLS-1$
    public static final String ASYN_BINDING_CUTOFF_SOURCE_ELC = "CutoffSourceELCAsyn";//$NON-NLS-1$
}
