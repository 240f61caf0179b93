/*
 * A string map that starts with five RZA2MConstants properties for this part. Its entries are
 * identical to those of R7S921043VCBGProperties.
 */
package com.velrator.smc.device.rza2m.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rza2m.platform.RZA2MConstants;

/**
 * Like every HashMap, this map stays open to put and remove after construction, so its entries can
 * change later.
 */
public class R7S921053VCBGProperties extends HashMap<String, String> {

	private static final long serialVersionUID = 1161107140038782277L;

	public R7S921053VCBGProperties() {
		super();
		put(RZA2MConstants.PROPERTY_PIN_COUNT, "324"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.gnuarm.noneeabi"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_NAME, "PRBG0324GA-A"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_PATH, "resources/devices/RZA2M/"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_TYPE, "BGA"); //$NON-NLS-1$
	}
}
