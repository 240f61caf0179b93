/*
 * Property map for the 80-pin QFP package: the base constructor runs first, then the pin count,
 * package name and type entries are added.
 */
package com.velrator.smc.device.rx660.internal.platform;

import com.velrator.smc.device.rx660.platform.RX660Constants;

public class RX660_80pinQFPProperties extends RX660_Properties {
    private static final long serialVersionUID = 8537073837188565820L;

    public RX660_80pinQFPProperties() {
        super();

        // package information
        this.put(RX660Constants.propertyPinCount, "80");
        this.put(RX660Constants.propertyPackageName, "PLQP0080KB-B");
        this.put(RX660Constants.propertyPackageType, "QFP");

    }

}
