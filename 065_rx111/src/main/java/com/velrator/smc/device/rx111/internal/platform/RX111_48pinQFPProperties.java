/*
 * Builds the property map for the 48-pin QFP package by running the shared RX111 setup first and
 * then adding this package's pin count, name and type.
 */
package com.velrator.smc.device.rx111.internal.platform;

import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PIN_COUNT;

/**
 * Class to define the RX111 48pin QFP package properties
 */
public class RX111_48pinQFPProperties extends RX111_Properties
{
	/**
	 * Needed because the class is Serializable through HashMap, and a fixed value keeps serialized
	 * maps readable after recompiling.
	 */
	private static final long serialVersionUID = -742842689158994267L;

	public RX111_48pinQFPProperties()
    {
        super();

        put(PROPERTY_PIN_COUNT, "48");
        put(PROPERTY_PACKAGE_NAME, "PLQP0048KB-A");
        put(PROPERTY_PACKAGE_TYPE, "QFP");
    }
}
