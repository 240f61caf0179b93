package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui;

/**
 * Holds no constants and cannot be instantiated.
 */
public final class UIConstants
{
    /**
     * Prevents instantiation of this class.
     *
     * @exception IllegalAccessError if an attempt is made to instantiate this
     *            class.
     */
    private UIConstants()
    {
        // Also blocks instantiation through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
