/*
 * Defines the key strings under which the RX24T property maps store package, toolchain and core
 * values, so lookups with these constants find them.
 */
package com.velrator.smc.device.rx24t.platform;

public class RX24TConstants {

	/**
	 * Private so the class is never instantiated.
	 */
	private RX24TConstants() {}

	public static final String PROPERTY_PIN_COUNT = "PinCount";
	
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
	
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";
}
