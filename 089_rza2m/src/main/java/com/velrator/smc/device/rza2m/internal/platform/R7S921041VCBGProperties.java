/*
 * A string map that starts with the same five RZA2MConstants properties as
 * R7S921051VCBGProperties. It differs from R7S921040VCBGProperties only in its pin count and
 * package name.
 */
package com.velrator.smc.device.rza2m.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rza2m.platform.RZA2MConstants;

public class R7S921041VCBGProperties extends HashMap<String, String> {

	/**
	 * This fixed id keeps serialized instances readable while the class shape stays the same. Its
	 * value differs from the ids of the sibling property classes.
	 */
	private static final long serialVersionUID = 1061107140038782267L;

	public R7S921041VCBGProperties() {
		super();
		put(RZA2MConstants.PROPERTY_PIN_COUNT, "256"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.gnuarm.noneeabi"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_NAME, "PLBG0256KA-B"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_PATH, "resources/devices/RZA2M/"); //$NON-NLS-1$
		put(RZA2MConstants.PROPERTY_PACKAGE_TYPE, "BGA"); //$NON-NLS-1$
	}
}
