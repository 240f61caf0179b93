/*
 * Fills a string map describing the 40-pin QFP package, adding pin count, package name and package
 * type on top of the shared toolchain, package path and core type entries.
 */
package com.velrator.smc.device.rx111.internal.platform;

import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rx111.platform.RX111Constants.PROPERTY_PIN_COUNT;

/**
 * Class to define the RX111 40pin QFP package properties
 */
public class RX111_40pinQFPProperties extends RX111_Properties
{
	private static final long serialVersionUID = -1210058324428725487L;

	public RX111_40pinQFPProperties()
    {
        super();

        // The base class sets none of these three keys, so these puts add entries and replace no
        // base value.
        put(PROPERTY_PIN_COUNT, "40");
        put(PROPERTY_PACKAGE_NAME, "PWQN0040KC-A");
        put(PROPERTY_PACKAGE_TYPE, "QFP");
    }
}
