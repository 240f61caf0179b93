package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f25;

/**
 * Constants class used by PCLBUZ F25 module.
 * 
 */
public class F25Constants {
    /**
     * The IPB binding SWC id.
     */
    public static final String RL78F25_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f25"; //$NON-NLS-1$

    /**
     * Create a new instance for F25Constants class.
     */
    private F25Constants() {

    }
}
