/*
 * Describes the 83-pin LGA package variant as a string map that extends the shared RX23W settings
 * with its own pin and package entries.
 */
package com.velrator.smc.device.rx23w.internal.platform;

import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_PIN_COUNT;

public class RX23W_83pinLGAProperties extends RX23W_Properties {
    private static final long serialVersionUID = -394016040625836460L;
    public RX23W_83pinLGAProperties() {
        super();
        
        // Pin count is stored as the text "83", not a number, because the map holds only strings.
        this.put(PROPERTY_PIN_COUNT, "83");
        this.put(PROPERTY_PACKAGE_NAME, "PTLG0083KA-A");
        this.put(PROPERTY_PACKAGE_TYPE, "LGA");
    }
}
