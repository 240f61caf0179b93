/*
 * Property map for the 100-pin QFP package, adding pin count, package name and package type to the
 * shared base entries.
 */
package com.velrator.smc.device.rx660.internal.platform;

import com.velrator.smc.device.rx660.platform.RX660Constants;

public class RX660_100pinQFPProperties extends RX660_Properties {
    private static final long serialVersionUID = 7895551720202392141L;

    public RX660_100pinQFPProperties() {
        // The base constructor fills toolchain, path and core type first.
        super();

        // package information
        this.put(RX660Constants.propertyPinCount, "100");
        this.put(RX660Constants.propertyPackageName, "PLQP0100KB-B");
        this.put(RX660Constants.propertyPackageType, "QFP");

    }

}
