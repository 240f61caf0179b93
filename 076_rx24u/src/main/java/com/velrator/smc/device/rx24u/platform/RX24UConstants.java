/*
 * String keys matching those put into the RX24U property maps, so callers can look up values
 * without repeating the literals.
 */
package com.velrator.smc.device.rx24u.platform;

public class RX24UConstants {
	/**
	 * Its value may list several toolchains separated by semicolons.
	 */
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
	public static final String PROPERTY_PIN_COUNT = "PinCount";
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";

	private RX24UConstants() {
		// Utility class, not to be instantiated
	}
}
