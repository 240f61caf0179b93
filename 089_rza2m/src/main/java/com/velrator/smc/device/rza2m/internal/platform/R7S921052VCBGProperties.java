/*
 * A string map that starts with five RZA2MConstants properties for this part. Its entries are
 * identical to those of R7S921042VCBGProperties.
 */
package com.velrator.smc.device.rza2m.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rza2m.platform.RZA2MConstants;

public class R7S921052VCBGProperties extends HashMap<String, String> {

	private static final long serialVersionUID = 1061237141138372267L;

	public R7S921052VCBGProperties() {
		super();
		put(RZA2MConstants.PROPERTY_PIN_COUNT, "272"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.gnuarm.noneeabi"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_NAME, "PRBG0272GA-A"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_PATH, "resources/devices/RZA2M/"); //$NON-NLS-1$
		// All seven maps store the same package type, so only pin count and package name tell the
		// packages apart.
		put(RZA2MConstants.PROPERTY_PACKAGE_TYPE, "BGA"); //$NON-NLS-1$
	}
}
