/*
 * Key names shared by the device property maps, such as the 292-pin BGA one.
 */
package com.velrator.smc.device.rh850u2b6.platform;

public class RH850U2B6Constants {
	public static final String PROPERTY_PIN_COUNT = "PinCount";
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
	
	/**
	 * The private constructor stops instantiation, so only the constants are used.
	 */
	private RH850U2B6Constants(){
		
	}
}
