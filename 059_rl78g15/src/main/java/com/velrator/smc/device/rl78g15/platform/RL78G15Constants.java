/*
 * Defines the key strings used by every package properties map, so code that stores and reads
 * those maps agrees on names such as "PinCount".
 */
package com.velrator.smc.device.rl78g15.platform;

public class RL78G15Constants {

	public static final String PROPERTY_PIN_COUNT = "PinCount";
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
	
	/**
	 * A private constructor prevents instances; only the static keys are used.
	 */
	private RL78G15Constants() {

	}

}
