package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g15;

/**
 * Constants class used by PCLBUZ G15 module.
 * 
 * 
 */
public class G15Constants {
    /**
     * The PCLBUZ G15 SWC id.
     */
    public static final String RL78G15_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g15"; //$NON-NLS-1$

    /**
     * Create a new instance for G15Constants class.
     */
    private G15Constants() {

    }
}
