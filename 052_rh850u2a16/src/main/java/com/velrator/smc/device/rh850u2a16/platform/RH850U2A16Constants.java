/*
 * Holds the six key strings under which each package property map stores its values, so writers
 * and readers use matching names.
 */
package com.velrator.smc.device.rh850u2a16.platform;

public class RH850U2A16Constants {

	/**
	 * Editing a key value here renames that entry in all three variant maps at once.
	 */
	public static final String PROPERTY_PIN_COUNT = "PinCount";
	public static final String PROPERTY_TOOLCHAIN = "Toolchain";
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath";
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";
	public static final String PROPERTY_MULTICORE_CPUINF = "CPUInformation";

	// Prevent instantiation
	private RH850U2A16Constants() {
		// Nothing(Including making instances) is needed to be done here
	}
}
