/*
 * Defines the five key names that every package property map uses, so code writing and reading
 * those maps agrees on spelling.
 */
package com.velrator.smc.device.rl78g24.platform;

/**
 * Silences warnings about string literals not marked for externalization, since these keys are
 * fixed identifiers rather than display text.
 */
@SuppressWarnings("nls")
public class RL78G24Constants {
	// Device platform properties
	public static final String	PROPERTY_PIN_COUNT		= "PinCount";

	/**
	 * The value stored under this key lists toolchain identifiers separated by semicolons.
	 */
	public static final String	PROPERTY_TOOLCHAIN		= "Toolchain";	

    public static final String  PROPERTY_PACKAGE_NAME	= "PackageName";

    /**
     * The value stored under this key is a folder path ending in a slash.
     */
    public static final String  PROPERTY_PACKAGE_PATH	= "PackagePath";

    public static final String  PROPERTY_PACKAGE_TYPE	= "PackageType";
    

    /**
     * Prevent instantiation
     */
    private RL78G24Constants() {
    }

}
