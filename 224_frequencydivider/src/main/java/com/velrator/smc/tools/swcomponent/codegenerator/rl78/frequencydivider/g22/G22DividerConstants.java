package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g22;

/**
 * Constants of the G22 Divider.
 */
public class G22DividerConstants {
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g22.tau";

    /**
     * Utility class do not have constructor.
     */
    private G22DividerConstants() {
        // Throws even if called by reflection, so the class can never be instantiated.
        throw new IllegalAccessError("Utility class");
    }
}
