package com.velrator.smc.tools.swcomponent.fit.serialize;

/**
 * Constants for Fit configuration memento
 * 
 */
public class FitConfigurationMementoConstants {

    /**
     * Channel attribute constant
     */
    public static final String ATT_CONFIGURATION_CHANNEL = "channel";

    /**
     * Constructor
     *     No use
     */
    private FitConfigurationMementoConstants() {
        // No need implement
    }
}
