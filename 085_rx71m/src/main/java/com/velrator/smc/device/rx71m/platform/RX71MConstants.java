/*
 * Holds the RX71M group, series and family names, plus the string keys under which the property
 * map classes store their entries.
 */
package com.velrator.smc.device.rx71m.platform;

public class RX71MConstants {

	public static final String groupName = "RX71M";
	public static final String seriesName = "RX700";
	public static final String familiyName = "RX";
	/**
	 * The property classes store their entries under these key strings, so changing one changes
	 * the key in every map built from them.
	 */
	public static final String propertyPinCount = "PinCount";
	public static final String propertyToolchain = "Toolchain";
	public static final String propertyPackageName = "PackageName";
	public static final String propertyPackagePath = "PackagePath";
	public static final String propertyPackageType = "PackageType";
	public static final String PROPERTY_MCU_CORE_TYPE ="MCUCoreType";
}
