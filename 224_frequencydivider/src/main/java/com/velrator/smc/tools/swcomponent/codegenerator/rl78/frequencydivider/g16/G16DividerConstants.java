package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g16;

/**
 * Constants of the G16 Divider.
 */
public class G16DividerConstants {
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g16.tau";

    /**
     * Utility class do not have constructor.
     */
    private G16DividerConstants() {
        // Throws even when called by reflection, so no instance of this constants holder can
        // exist.
        throw new IllegalAccessError("Utility class");
    }
}
