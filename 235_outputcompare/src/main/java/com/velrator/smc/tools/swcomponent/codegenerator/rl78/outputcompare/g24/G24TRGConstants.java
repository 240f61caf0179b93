/*
 * Holds the dependency binding id for the G24 TRG configurator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

/**
 * constant values for G24 TRG<br/>
 * 
 *
 */
public final class G24TRGConstants {
    /**
     * inhibit instantiation<br/>
     */
    private G24TRGConstants() {
        // Throwing here blocks even reflective construction.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * dependency id<br/>
     */
    public static final String TRG_IP2G24_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2.g24";
}
