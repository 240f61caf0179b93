/*
 * Builds the property map for the 64-pin QFP package, with the shared RX111 entries coming from
 * the base constructor and three package entries added afterwards.
 */
package com.velrator.smc.device.rx111.internal.platform;

import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PIN_COUNT;

/**
 * Class to define the RX111 64pin QFP package properties
 */
public class RX111_64pinQFPProperties extends RX111_Properties
{

	private static final long serialVersionUID = -357820089177636843L;

	public RX111_64pinQFPProperties()
    {
        super();

        put(PROPERTY_PIN_COUNT, "64");
        put(PROPERTY_PACKAGE_NAME, "PLQP0064KB-A");
        // The 40-pin and 48-pin maps also use "QFP", so the type alone does not identify a package
        // without the pin count.
        put(PROPERTY_PACKAGE_TYPE, "QFP");
    }
}
