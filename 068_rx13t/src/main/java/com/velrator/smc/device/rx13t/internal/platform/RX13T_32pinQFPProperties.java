package com.velrator.smc.device.rx13t.internal.platform;

import com.velrator.smc.device.rx13t.platform.RX13TConstants;

/**
 * This class manages a property table for 32pin QFP package.
 */
public class RX13T_32pinQFPProperties extends RX13T_Properties {

    /**
     * The constant for serialization
     */
    private static final long serialVersionUID = -4660408014517509115L;

    /**
     * Create a new property table for 32pin QFP package.
     */
    public RX13T_32pinQFPProperties()
    {
        // Pin count is stored as a string, like every value in this map, so readers must parse it
        // to get a number.
        put(RX13TConstants.PROPERTY_PIN_COUNT, "32");
        put(RX13TConstants.PROPERTY_PACKAGE_NAME, "PLQP0032GB-A");
        put(RX13TConstants.PROPERTY_PACKAGE_TYPE, "QFP");
    }

}
