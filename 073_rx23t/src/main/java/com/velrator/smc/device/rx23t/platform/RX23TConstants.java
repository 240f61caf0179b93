package com.velrator.smc.device.rx23t.platform;

/**
 * Class for storing the Platform RX23T configuration property names 
 */
public class RX23TConstants 
{
	/**
	 * These strings are the map keys; renaming one orphans values stored under the old key,
	 * including serialized property maps.
	 */
	public static final String PROPERTY_PIN_COUNT				= "PinCount";
	public static final String PROPERTY_TOOLCHAIN				= "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME			= "PackageName";
	public static final String PROPERTY_PACKAGE_PATH			= "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE			= "PackageType";
	public static final String PROPERTY_MCU_CORE_TYPE			= "MCUCoreType";
	public static final String PROPERTY_EXPANSION_RAM_ADDR		= "ExpRamAddr";

	/**
	 * Private constructor.  We do not want anyone instantiating this class.
	 */
	private RX23TConstants()
	{		
	}
}
