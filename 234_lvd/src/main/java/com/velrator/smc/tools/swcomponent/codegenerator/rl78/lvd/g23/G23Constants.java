/*
 * Holds the binding id of the G23 LVD component; the private constructor throws, so the class
 * cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23;

public final class G23Constants {
    /** RL78 G23 LVD */
    public static final String G23_LVD_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23";

    //
    // Private Constructor
    //
    private G23Constants()
    {
        super();
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
