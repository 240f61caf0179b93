/*
 * Holds the two binding id strings for the G24 event link controller and its link selectors; the
 * private constructor throws, so no instance can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24;

public final class G24Constants {

    public static final String BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.elc.g24"; //$NON-NLS-1$
    public static final String ELSELR_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.elselr.g24"; //$NON-NLS-1$

    private G24Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }
}
