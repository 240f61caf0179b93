/*
 * Names the device group, series and family, and holds the keys used in the package property maps.
 */
package com.velrator.smc.device.rx26t.platform;

public class RX26TConstants {

	public final static String groupName = "RX26T";
	public final static String seriesName = "RX200";
	public final static String familiyName = "RX";

	/**
	 * These key strings must match the literal keys that the property classes put, because those
	 * classes do not use these constants.
	 */
	public final static String propertyPinCount = "PinCount";
	public static final String propertyToolchain = "Toolchain";
	public static final String propertyPackageName = "PackageName";
	public static final String propertyPackagePath = "PackagePath";
	public static final String propertyPackageType = "PackageType";
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";

}
