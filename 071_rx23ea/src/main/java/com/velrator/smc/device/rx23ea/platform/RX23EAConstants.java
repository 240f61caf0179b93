package com.velrator.smc.device.rx23ea.platform;

/**
 * Constants related to RX23E-A device
 */
public class RX23EAConstants {
	/**
	 * A private constructor to hide the implicit public one
	 */
	private RX23EAConstants() {
		// Nothing to initialize
	}
	
	// Properties keys
	public static final String PROPERTY_PIN_COUNT = "PinCount";
	/**
	 * The string values, not the field names, are the stored map keys, so changing a value changes
	 * the key every put and lookup uses.
	 */
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";

}
