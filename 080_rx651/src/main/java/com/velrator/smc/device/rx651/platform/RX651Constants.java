/*
 * Holds the key strings that the RX651 property maps use, so lookups such as PinCount or
 * ExpRamAddr avoid repeating literals.
 */
package com.velrator.smc.device.rx651.platform;

public class RX651Constants
{
	public static final String PROPERTY_PIN_COUNT = "PinCount";
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";
	public static final String PROPERTY_EXPANSION_RAM_ADDR = "ExpRamAddr";
	
	/**
	 * The private constructor prevents instances, because the class only holds constants.
	 */
	private RX651Constants(){}

}
