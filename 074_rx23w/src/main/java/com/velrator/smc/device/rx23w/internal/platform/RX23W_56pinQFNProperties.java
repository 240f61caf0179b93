/*
 * Describes the 56-pin QFN package variant as a string map that extends the shared RX23W settings
 * with its own pin and package entries.
 */
package com.velrator.smc.device.rx23w.internal.platform;

import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_PIN_COUNT;

public class RX23W_56pinQFNProperties extends RX23W_Properties {
    private static final long serialVersionUID = 411212370361930264L;
    public RX23W_56pinQFNProperties() {
        super();
        
        // These puts run after super(), so the three package keys sit alongside the shared
        // toolchain, path and core entries.
        this.put(PROPERTY_PIN_COUNT, "56");
        this.put(PROPERTY_PACKAGE_NAME, "PVQN0056LA-A");
        this.put(PROPERTY_PACKAGE_TYPE, "QFN");
    }
}
