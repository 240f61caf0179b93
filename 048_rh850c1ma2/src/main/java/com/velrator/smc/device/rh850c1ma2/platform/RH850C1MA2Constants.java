/*
 * Holds the key strings shared by the package property maps, so code that fills a map and code
 * that reads it use identical keys.
 */
package com.velrator.smc.device.rh850c1ma2.platform;

public class RH850C1MA2Constants {
	
	public final static String PROPERTY_PIN_COUNT = "PinCount";
	
	public final static String PROPERTY_TOOLCHAIN = "Toolchain";
	
	public final static String PROPERTY_PACKAGE_NAME = "PackageName";
	
	public final static String PROPERTY_PACKAGE_PATH = "PackagePath";
	
	public final static String PROPERTY_PACKAGE_TYPE = "PackageType";
	
	/**
	 * Private, so no instance can be made outside the class.
	 */
	private RH850C1MA2Constants() {
		
	}

}
