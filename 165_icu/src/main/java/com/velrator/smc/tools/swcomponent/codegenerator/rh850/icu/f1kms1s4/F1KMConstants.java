package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4;

/**
 * Constants in the plugins
 *
 */
public final class F1KMConstants
{
    // INTC binding id
    public static final String BINDINGIDICU = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4";
    // INTP binding id
    public static final String BINDINGIDINTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4.intp";

    /**
     * Restrict to create an instance of this class.
     */
    private F1KMConstants()
    {
        // restrict to create an instance.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
