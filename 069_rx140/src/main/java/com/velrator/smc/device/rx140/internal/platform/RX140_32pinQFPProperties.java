/*
 * Describes the 32-pin QFP package as a string map: the inherited shared entries are filled first,
 * then pin count, package name and type are added.
 */
package com.velrator.smc.device.rx140.internal.platform;

import com.velrator.smc.device.rx140.platform.RX140Constants;

public class RX140_32pinQFPProperties extends RX140_PProperties
{
    private static final long serialVersionUID = -1288485455072096354L;

    public RX140_32pinQFPProperties()
    {
        super();
        // Values are plain strings, so readers parse the pin count themselves.
        put(RX140Constants.PROPERTY_PIN_COUNT, "32");
        put(RX140Constants.PROPERTY_PACKAGE_NAME, "PLQP0032GB-A");
        put(RX140Constants.PROPERTY_PACKAGE_TYPE, "QFP");
    }
}
