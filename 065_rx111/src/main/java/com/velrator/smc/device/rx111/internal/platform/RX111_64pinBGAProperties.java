/*
 * Builds the property map for the 64-pin BGA package. The base constructor puts in the toolchain
 * list, package path and core type, and this constructor adds the package-specific entries.
 */
package com.velrator.smc.device.rx111.internal.platform;

import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PIN_COUNT;

/**
 * Class to define the RX111 64pin BGA package properties
 */
public class RX111_64pinBGAProperties extends RX111_Properties
{

	private static final long serialVersionUID = -93652784934279489L;

	public RX111_64pinBGAProperties()
    {
        super();

        // The 64-pin QFP map has the same "64" pin count, so callers must check the package type
        // or name to tell the two apart.
        put(PROPERTY_PIN_COUNT, "64");
        put(PROPERTY_PACKAGE_NAME, "PWLG0064KA-A");
        put(PROPERTY_PACKAGE_TYPE, "BGA");
    }
}
