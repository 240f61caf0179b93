/*
 * Holds the key strings under which each package properties map stores its values.
 */
package com.velrator.smc.device.rh850f1khd8.platform;

/**
 * Constants related to device platform
 */
public class RH850F1KHD8Constants
{
	/** pin count**/
	public static final String PROPERTY_PIN_COUNT = "PinCount";
	/** toolchain**/
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";

	/**
	 * Keys for the package name, resource path and package type entries.
	 */
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";

	/**
	 * The private constructor stops this class from being instantiated.
	 */
	private RH850F1KHD8Constants()
	{

	}
}
