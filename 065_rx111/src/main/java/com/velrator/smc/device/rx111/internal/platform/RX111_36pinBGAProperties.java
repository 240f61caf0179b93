/*
 * Builds the property map for the 36-pin BGA package. The base constructor fills in the shared
 * RX111 entries, and this constructor then adds three package-specific ones.
 */
package com.velrator.smc.device.rx111.internal.platform;

import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PIN_COUNT;

/**
 * Class to define the RX111 36pin BGA package properties
 */
public class RX111_36pinBGAProperties extends RX111_Properties
{
	private static final long serialVersionUID = -1551351342422701487L;

	public RX111_36pinBGAProperties()
    {
        super();

        // The pin count is stored as the string "36", not as a number, because the map holds only
        // String values.
        put(PROPERTY_PIN_COUNT, "36");
        put(PROPERTY_PACKAGE_NAME, "PWLG0036KA-A");
        put(PROPERTY_PACKAGE_TYPE, "BGA");
    }
}
