package com.velrator.smc.device.rx13t.internal.platform;

import com.velrator.smc.device.rx13t.platform.RX13TConstants;

/**
 * This class manages a property table for 48pin QFP package.
 */
public class RX13T_48pinQFPProperties extends RX13T_Properties {

    /**
     * The constant for serialization
     */
    private static final long serialVersionUID = -6179381785458494000L;

    /**
     * Create a new property table for 48pin QFP package.
     */
    public RX13T_48pinQFPProperties()
    {
        // This table has the same pin count as the 48-pin QFN table; only package name and type
        // tell the two apart.
        put(RX13TConstants.PROPERTY_PIN_COUNT, "48");
        put(RX13TConstants.PROPERTY_PACKAGE_NAME, "PLQP0048KB-B");
        put(RX13TConstants.PROPERTY_PACKAGE_TYPE, "QFP");
    }

}
