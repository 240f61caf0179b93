/*
 * Property map for the 48-pin QFP package; its three keys differ from the base keys, so nothing
 * inherited is overwritten.
 */
package com.velrator.smc.device.rx660.internal.platform;

import com.velrator.smc.device.rx660.platform.RX660Constants;

public class RX660_48pinQFPProperties extends RX660_Properties {
    private static final long serialVersionUID = -5574144468057757616L;

    /**
     * HashMap.put would replace an existing value if a key were shared with the base map.
     */
    public RX660_48pinQFPProperties() {
        super();

        // package information
        this.put(RX660Constants.propertyPinCount, "48");
        this.put(RX660Constants.propertyPackageName, "PLQP0048KB-B");
        this.put(RX660Constants.propertyPackageType, "QFP");

    }

}
