/*
 * Describes the 48-pin QFP package as a string map, adding pin count, package name and type to the
 * inherited shared entries.
 */
package com.velrator.smc.device.rx140.internal.platform;

import com.velrator.smc.device.rx140.platform.RX140Constants;

public class RX140_48pinQFPProperties extends RX140_PProperties
{
    private static final long serialVersionUID = 2526153550695553084L;

    public RX140_48pinQFPProperties()
    {
        super();
        // The pin count is text, not a number, like every value in this map.
        put(RX140Constants.PROPERTY_PIN_COUNT, "48");
        put(RX140Constants.PROPERTY_PACKAGE_NAME, "PLQP0048KB-B");
        put(RX140Constants.PROPERTY_PACKAGE_TYPE, "QFP");
    }
}
