/*
 * Holds the RX23W settings common to the package variant maps as string keys and values. Each
 * variant subclass calls this constructor first, then adds its package-specific keys.
 */
package com.velrator.smc.device.rx23w.internal.platform;

import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_MCU_CORE_TYPE;
import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_PACKAGE_PATH;
import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_TOOLCHAIN;

import java.util.HashMap;

public class RX23W_Properties extends HashMap<String, String> {
    private static final long serialVersionUID = 7085822874163613943L;
    public RX23W_Properties() {
        super();
        
        // The toolchain value is one string with three identifiers separated by semicolons, not
        // three separate entries.
        this.put(PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;" +
                "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
        this.put(PROPERTY_PACKAGE_PATH, "resources/devices/RX23W/");
        this.put(PROPERTY_MCU_CORE_TYPE, "RXv2");
    }
}
