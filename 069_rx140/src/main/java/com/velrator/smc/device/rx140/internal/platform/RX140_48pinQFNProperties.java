/*
 * Describes the 48-pin QFN package as a string map built on the shared entries that the base
 * constructor stores.
 */
package com.velrator.smc.device.rx140.internal.platform;

import com.velrator.smc.device.rx140.platform.RX140Constants;

public class RX140_48pinQFNProperties extends RX140_PProperties
{
    private static final long serialVersionUID = 4521047068941747352L;

    public RX140_48pinQFNProperties()
    {
        super();
        // These three keys are the only ones that differ between package variants; the rest come
        // from the base class.
        put(RX140Constants.PROPERTY_PIN_COUNT, "48");
        put(RX140Constants.PROPERTY_PACKAGE_NAME, "PWQN0048KC-A");
        put(RX140Constants.PROPERTY_PACKAGE_TYPE, "QFN");
    }
}
