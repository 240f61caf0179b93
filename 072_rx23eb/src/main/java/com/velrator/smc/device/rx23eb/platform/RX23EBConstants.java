/*
 * Names the map keys that the property classes fill, so lookups need not repeat literal strings.
 */
package com.velrator.smc.device.rx23eb.platform;

public class RX23EBConstants {
	
	/**
	 * Each value must match a key written by the property constructors, or a lookup returns null.
	 */
	public final static String PROPERTY_PIN_COUNT = "PinCount";
	public final static String PROPERTY_TOOLCHAIN = "Toolchain";	
	public final static String PROPERTY_PACKAGE_NAME = "PackageName";
	public final static String PROPERTY_PACKAGE_PATH = "PackagePath";
	public final static String PROPERTY_PACKAGE_TYPE = "PackageType";
	public final static String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";
	
	
	private RX23EBConstants()
	{
		
	}
}
