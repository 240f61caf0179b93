package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/
/**
 * This class is used for storing string for information.
 */
public final class G22Constants
{
    /** G22 ELC binding id */
    public static final String BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.elc.g22"; //$NON-NLS-1$
    /** G22 ELSELR binding id */
    public static final String ELSELR_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.elselr.g22";//$NON-NLS-1$
    
    /**
     * Throws rather than only being private, so even reflective instantiation fails.
     */
    private G22Constants()
    {
        // Holds only the two binding ids, which must stay distinct so the ELC and its links bind
        // separately.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
