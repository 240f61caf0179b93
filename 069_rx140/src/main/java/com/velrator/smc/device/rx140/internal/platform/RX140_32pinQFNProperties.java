/*
 * Describes the 32-pin QFN package as a string map: the base constructor stores the shared
 * toolchain, path and core-type entries, then this one adds its own.
 */
package com.velrator.smc.device.rx140.internal.platform;

import com.velrator.smc.device.rx140.platform.RX140Constants;

public class RX140_32pinQFNProperties extends RX140_PProperties
{
    private static final long serialVersionUID = 3727134935564467210L;

    public RX140_32pinQFNProperties()
    {
        super();
        // These keys differ from the base ones, so nothing is overwritten, and the pin count is
        // kept as text.
        put(RX140Constants.PROPERTY_PIN_COUNT, "32");
        put(RX140Constants.PROPERTY_PACKAGE_NAME, "PWQN0032KE-A");
        put(RX140Constants.PROPERTY_PACKAGE_TYPE, "QFN");
    }
}
