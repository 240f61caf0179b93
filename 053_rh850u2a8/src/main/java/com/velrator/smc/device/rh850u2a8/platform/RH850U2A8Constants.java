/*
 * Holds the key strings used to look up entries in the per-package property maps.
 */
package com.velrator.smc.device.rh850u2a8.platform;

public class RH850U2A8Constants {

	/** Package properties */
	public static final String PROPERTY_PIN_COUNT   	 = "PinCount";
	public static final String PROPERTY_TOOLCHAIN    	 = "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME 	 = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH 	 = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE     = "PackageType";
	/**
	 * The key reads "CPUInformation"; its value in those maps is a comma-separated core list.
	 */
	public static final String PROPERTY_MULTICORE_CPUINF = "CPUInformation";

	/**
	 * Private so the class is never instantiated.
	 */
	private RH850U2A8Constants() {
	}
}
