/*
 * Property map for the 64-pin QFP package, built as the base map plus pin count, package name and
 * type.
 */
package com.velrator.smc.device.rx660.internal.platform;

import com.velrator.smc.device.rx660.platform.RX660Constants;

public class RX660_64pinQFPProperties extends RX660_Properties {
    private static final long serialVersionUID = -1318885569392463084L;

    /**
     * Each new instance is a separate map, so changes to one package's map don't affect another.
     */
    public RX660_64pinQFPProperties() {
        super();

        // Package information
        this.put(RX660Constants.propertyPinCount, "64");
        this.put(RX660Constants.propertyPackageName, "PLQP0064KB-C");
        this.put(RX660Constants.propertyPackageType, "QFP");

    }

}
