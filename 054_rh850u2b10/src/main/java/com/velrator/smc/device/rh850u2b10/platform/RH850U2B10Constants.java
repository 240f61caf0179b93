package com.velrator.smc.device.rh850u2b10.platform;

/**
 * Keys shared by every package property map; changing a value here changes the key each variant is
 * stored under, so every reader of those maps must use these constants.
 */
public class RH850U2B10Constants {

	/** The property pin count. */
	public static final String PROPERTY_PIN_COUNT = "PinCount";
	
		/** The property path of package file. */
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	
		/** The property suit to the toolchain. */
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	
	/** The property name of package files. */
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";

		/** The property type of package files. */
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
	
	/**
	 * Private constructor to disable object to be initialized.
	 */
	private RH850U2B10Constants() {
		// hide constructor, this class will be used only for constants
	}
}
