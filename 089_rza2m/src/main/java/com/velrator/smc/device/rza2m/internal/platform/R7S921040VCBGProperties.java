/*
 * A mutable string map that the constructor fills with five device properties, keyed by the
 * RZA2MConstants names: pin count, toolchain id, package name, resource path and package type.
 */
package com.velrator.smc.device.rza2m.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rza2m.platform.RZA2MConstants;

public class R7S921040VCBGProperties extends HashMap<String, String> {

	private static final long serialVersionUID = 1061107140038372267L;

	public R7S921040VCBGProperties() {
		super();
		// The pin count is stored as text, so a caller that needs a number must parse it.
		put(RZA2MConstants.PROPERTY_PIN_COUNT, "176"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.gnuarm.noneeabi"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_NAME, "PLBG0176GA-A"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_PATH, "resources/devices/RZA2M/"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_TYPE, "BGA"); //$NON-NLS-1$
	}
}
