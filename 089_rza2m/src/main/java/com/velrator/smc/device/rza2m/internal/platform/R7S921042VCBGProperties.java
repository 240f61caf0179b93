/*
 * A string map that starts with five RZA2MConstants properties for this part. Its entries are
 * identical to those of R7S921052VCBGProperties.
 */
package com.velrator.smc.device.rza2m.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rza2m.platform.RZA2MConstants;

public class R7S921042VCBGProperties extends HashMap<String, String> {

	private static final long serialVersionUID = 1061237140038372267L;

	public R7S921042VCBGProperties() {
		super();
		put(RZA2MConstants.PROPERTY_PIN_COUNT, "272"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.gnuarm.noneeabi"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_NAME, "PRBG0272GA-A"); //$NON-NLS-1$
		// This relative path ends with a slash, so a file name can be appended to it directly. It
		// is the same in all seven property maps.
		put(RZA2MConstants.PROPERTY_PACKAGE_PATH, "resources/devices/RZA2M/"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_TYPE, "BGA"); //$NON-NLS-1$
	}
}
