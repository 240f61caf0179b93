/*
 * Shared keys: the tool id, the tag and id pair that finds the tool's saved settings, and the
 * per-core item and used keys.
 */
package com.velrator.smc.tools.system;

/**
 * MultiCore Constants
 */
public class MultiCoreConstants {

    public static final String TOOL = "tool";
    public static final String MULTICORE = "Multicore";
    public static final String SYSTEM = "System";
    public static final String ITEM = "item";
    public static final String USED = "used";

    /**
     * private Constructor
     */
    private MultiCoreConstants() {
    }
}
