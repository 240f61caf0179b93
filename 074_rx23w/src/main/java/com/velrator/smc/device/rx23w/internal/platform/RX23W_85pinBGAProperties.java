/*
 * Describes the 85-pin BGA package variant as a string map that extends the shared RX23W settings
 * with its own pin and package entries.
 */
package com.velrator.smc.device.rx23w.internal.platform;

import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx23w.platform.RX23WConstants.PROPERTY_PIN_COUNT;

public class RX23W_85pinBGAProperties extends RX23W_Properties {
    private static final long serialVersionUID = 5781990730865068440L;
    public RX23W_85pinBGAProperties() {
        super();
        
        // These keys differ from the base ones, so nothing set in super() is overwritten here.
        this.put(PROPERTY_PIN_COUNT, "85");
        this.put(PROPERTY_PACKAGE_NAME, "PTBG0085KB-A");
        this.put(PROPERTY_PACKAGE_TYPE, "BGA");
    }
}
