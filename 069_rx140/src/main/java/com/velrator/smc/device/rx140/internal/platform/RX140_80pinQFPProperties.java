/*
 * Describes the 80-pin QFP package as a string map, adding its own three entries to the inherited
 * shared ones.
 */
package com.velrator.smc.device.rx140.internal.platform;

import com.velrator.smc.device.rx140.platform.RX140Constants;

public class RX140_80pinQFPProperties extends RX140_PProperties
{
    private static final long serialVersionUID = -7758068924319432654L;

    public RX140_80pinQFPProperties()
    {
        super();
        // Keys match the other variants, so callers can read any package map the same way.
        put(RX140Constants.PROPERTY_PIN_COUNT, "80");
        put(RX140Constants.PROPERTY_PACKAGE_NAME, "PLQP0080KB-B");
        put(RX140Constants.PROPERTY_PACKAGE_TYPE, "QFP");
    }
}
