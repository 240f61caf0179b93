/*
 * A string map that starts with five RZA2MConstants properties for this part. Its entries are
 * identical to those of R7S921053VCBGProperties.
 */
package com.velrator.smc.device.rza2m.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rza2m.platform.RZA2MConstants;

public class R7S921043VCBGProperties extends HashMap<String, String> {

	private static final long serialVersionUID = 1361107140038782277L;

	public R7S921043VCBGProperties() {
		super();
		put(RZA2MConstants.PROPERTY_PIN_COUNT, "324"); //$NON-NLS-1$
		// The toolchain id is identical in all seven property maps, so every listed part uses one
		// toolchain.
		put(RZA2MConstants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.gnuarm.noneeabi"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_NAME, "PRBG0324GA-A"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_PATH, "resources/devices/RZA2M/"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_TYPE, "BGA"); //$NON-NLS-1$
	}
}
