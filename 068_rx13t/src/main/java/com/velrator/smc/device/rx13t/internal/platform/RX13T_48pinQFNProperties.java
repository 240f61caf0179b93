package com.velrator.smc.device.rx13t.internal.platform;

import com.velrator.smc.device.rx13t.platform.RX13TConstants;

/**
 * This class manages a property table for 48pin QFN package.
 */
public class RX13T_48pinQFNProperties extends RX13T_Properties {

    /**
     * The constant for serialization
     */
    private static final long serialVersionUID = 5932639096244820105L;

    /**
     * Create a new property table for 48pin QFN package.
     */
    public RX13T_48pinQFNProperties()
    {
        // A put replaces any earlier value for the same key, so repeating one of these keys later
        // would silently override it.
        put(RX13TConstants.PROPERTY_PIN_COUNT, "48");
        put(RX13TConstants.PROPERTY_PACKAGE_NAME, "PWQN0048KB-A");
        put(RX13TConstants.PROPERTY_PACKAGE_TYPE, "QFN");
    }

}
