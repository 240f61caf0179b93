package com.velrator.smc.device.rx13t.internal.platform;

import com.velrator.smc.device.rx13t.platform.RX13TConstants;

/**
 * This class manages a property table for 32pin QFN package.
 */
public class RX13T_32pinQFNProperties extends RX13T_Properties {

    /**
     * The constant for serialization
     */
    private static final long serialVersionUID = 546808383422350135L;

    /**
     * Create a new property table for 32pin QFN package.
     */
    public RX13T_32pinQFNProperties()
    {
        // The base constructor has already added toolchain, path and core type, so these puts
        // complete the table with the package values.
        put(RX13TConstants.PROPERTY_PIN_COUNT, "32");
        put(RX13TConstants.PROPERTY_PACKAGE_NAME, "PWQN0032KB-A");
        put(RX13TConstants.PROPERTY_PACKAGE_TYPE, "QFN");
    }

}
