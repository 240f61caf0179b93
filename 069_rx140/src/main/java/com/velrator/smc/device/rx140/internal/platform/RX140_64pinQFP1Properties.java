/*
 * Describes one of two 64-pin QFP packages; both share pin count and type, and only the package
 * name tells them apart.
 */
package com.velrator.smc.device.rx140.internal.platform;

import com.velrator.smc.device.rx140.platform.RX140Constants;

public class RX140_64pinQFP1Properties extends RX140_PProperties
{
    private static final long serialVersionUID = -7758068924319432654L;

    public RX140_64pinQFP1Properties()
    {
        super();
        put(RX140Constants.PROPERTY_PIN_COUNT, "64");
        // This package name is what distinguishes this variant from the other 64-pin QFP class.
        put(RX140Constants.PROPERTY_PACKAGE_NAME, "PLQP0064KB-C");
        put(RX140Constants.PROPERTY_PACKAGE_TYPE, "QFP");
    }
}
