/*
 * Holds the string keys that the RZA2M property maps use to store pin count, toolchain, package
 * name, package path and package type.
 */
package com.velrator.smc.device.rza2m.platform;

public class RZA2MConstants {
	/**
	 * Each key is a case-sensitive string, so lookups must use these constants or the exact same
	 * text.
	 */
	public static final String PROPERTY_PIN_COUNT	  = "PinCount"; //$NON-NLS-1$
	public static final String PROPERTY_TOOLCHAIN 	  = "Toolchain"; //$NON-NLS-1$
	public static final String PROPERTY_PACKAGE_NAME  = "PackageName"; //$NON-NLS-1$
	public static final String PROPERTY_PACKAGE_PATH  = "PackagePath"; //$NON-NLS-1$
	public static final String PROPERTY_PACKAGE_TYPE  = "PackageType"; //$NON-NLS-1$
	/**
	 * Private constructor.
	 */
	private RZA2MConstants() {

	}
}
