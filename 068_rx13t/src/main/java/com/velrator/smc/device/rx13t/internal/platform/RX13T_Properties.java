package com.velrator.smc.device.rx13t.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rx13t.platform.RX13TConstants;

/**
 * This class manages a property table for a device.
 */
@SuppressWarnings("nls")
public class RX13T_Properties extends HashMap<String, String> {

    /**
     * The constant for serialization
     */
    private static final long serialVersionUID = 7046182461103358331L;

    /**
     * Create a new property table for a device.
     */
    public RX13T_Properties()
    {
        // Three toolchain IDs joined by semicolons, with no separator after the last ID.
        put(RX13TConstants.PROPERTY_TOOLCHAIN,
                "com.velrator.smc.toolchain.rxc.toolchain.rxc;" + "com.velrator.smc.toolchain.gccrx.toolchain.gccrx;"
                        + "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
        put(RX13TConstants.PROPERTY_PACKAGE_PATH, "resources/devices/RX13T/"); //$NON-NLS-1$
        // These entries run before any subclass constructor, so a subclass put with the same key
        // replaces them.
        put(RX13TConstants.PROPERTY_MCU_CORE_TYPE, "RXv1");
    }
}
