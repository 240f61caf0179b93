/*
 * Describes the second 64-pin QFP package as a string map built on the shared RX140 entries.
 */
package com.velrator.smc.device.rx140.internal.platform;

import com.velrator.smc.device.rx140.platform.RX140Constants;

public class RX140_64pinQFP2Properties extends RX140_PProperties
{
    private static final long serialVersionUID = -6309677088559552869L;

    public RX140_64pinQFP2Properties()
    {
        super();
        put(RX140Constants.PROPERTY_PIN_COUNT, "64");
        // Same pin count and type as the first 64-pin QFP; only this package name differs.
        put(RX140Constants.PROPERTY_PACKAGE_NAME, "PLQP0064GA-A");
        put(RX140Constants.PROPERTY_PACKAGE_TYPE, "QFP");
    }
}
