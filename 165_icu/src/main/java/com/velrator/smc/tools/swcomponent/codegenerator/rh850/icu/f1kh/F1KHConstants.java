package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh;

/**
 * Constants in the plugins
 *
 */
public final class F1KHConstants
{
    // INTC binding id
    public static final String BINDINGIDICU = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh";
    // INTP binding id
    public static final String BINDINGIDINTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh.intp";

    /**
     * Restrict to create an instance of this class.
     */
    private F1KHConstants()
    {
        // restrict to create an instance.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
