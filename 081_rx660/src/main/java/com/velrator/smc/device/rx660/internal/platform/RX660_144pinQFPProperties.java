/*
 * Property map for the 144-pin QFP package, layering package entries over the shared base map.
 */
package com.velrator.smc.device.rx660.internal.platform;

import com.velrator.smc.device.rx660.platform.RX660Constants;

public class RX660_144pinQFPProperties extends RX660_Properties {
    private static final long serialVersionUID = 3146676503532043056L;

    /**
     * The pin count goes in as the string "144", so callers must parse it to do arithmetic.
     */
    public RX660_144pinQFPProperties() {
        super();

        // Package information
        this.put(RX660Constants.propertyPinCount, "144");
        this.put(RX660Constants.propertyPackageName, "PLQP0144KA-B");
        this.put(RX660Constants.propertyPackageType, "QFP");

    }

}
