/*
 * Base property map for the RX660 packages: a string-to-string HashMap holding the toolchain list,
 * device resource path and core type that each package subclass extends.
 */
package com.velrator.smc.device.rx660.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rx660.platform.RX660Constants;

public class RX660_Properties extends HashMap<String, String> {
    private static final long serialVersionUID = -4554169670187789719L;

    public RX660_Properties() {
        // Starts empty; the three shared entries follow, and subclasses add their package keys
        // after this constructor returns.
        super();

        // Toolchain ids, separated by ';'
        this.put(RX660Constants.propertyToolchain,
                "com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;com.velrator.smc.toolchain.iccrx.toolchain.iccrx");

        // Package path
        this.put(RX660Constants.propertyPackagePath, "resources/devices/RX660/");

        // Core type
        this.put(RX660Constants.PROPERTY_MCU_CORE_TYPE, "RXv3");

    }

}
