/*
 * A string map that starts with five RZA2MConstants properties for this part. Its entries are
 * identical to those of R7S921041VCBGProperties.
 */
package com.velrator.smc.device.rza2m.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rza2m.platform.RZA2MConstants;

public class R7S921051VCBGProperties extends HashMap<String, String> {

	private static final long serialVersionUID = 1061107140038562267L;

	public R7S921051VCBGProperties() {
		// super() leaves an empty map, so the five puts that follow are its only initial content.
		super();
		put(RZA2MConstants.PROPERTY_PIN_COUNT, "256"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.gnuarm.noneeabi"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_NAME, "PLBG0256KA-B"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_PATH, "resources/devices/RZA2M/"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_TYPE, "BGA"); //$NON-NLS-1$
	}
}
