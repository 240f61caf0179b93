/*
 * Key names for the RX231 property maps, kept in one place so writers and readers use the same
 * strings.
 */
package com.velrator.smc.device.rx231.platform;

public class RX231Constants 
{
	public static final String PROPERTY_PIN_COUNT = "PinCount";
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";
	
	/**
	 * The private constructor stops this holder of constants from being instantiated.
	 */
	private RX231Constants(){};
}
