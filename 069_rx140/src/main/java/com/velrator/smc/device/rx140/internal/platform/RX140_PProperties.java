/*
 * Holds the entries shared by the RX140 package classes as a string map; each of those
 * constructors calls this one first, then puts its own pin count, package name and package type.
 */
package com.velrator.smc.device.rx140.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rx140.platform.RX140Constants;

public class RX140_PProperties extends HashMap<String, String>
{
    private static final long serialVersionUID = 5016634181664228775L;

    public RX140_PProperties()
    {
        super();
        // Three toolchain identifiers packed into one value, separated by semicolons, so callers
        // must split it.
        put(RX140Constants.PROPERTY_TOOLCHAIN,
            "com.velrator.smc.toolchain.rxc.toolchain.rxc;" +
            "com.velrator.smc.toolchain.gccrx.toolchain.gccrx;" +
            "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
        put(RX140Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RX140/");
        put(RX140Constants.PROPERTY_MCU_CORE_TYPE, "RXv2");
    }
}
