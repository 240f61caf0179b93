/*
 * Holds the keys under which the package property maps store their values; the private constructor
 * blocks instantiation.
 */
package com.velrator.smc.device.rx110.platform;

public class RX110Constants {
	private RX110Constants()
	{
	}
	public static final String PROPERTY_PIN_COUNT = "PinCount";
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";
}
