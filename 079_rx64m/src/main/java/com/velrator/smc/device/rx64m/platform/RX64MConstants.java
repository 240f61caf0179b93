/*
 * Names the RX64M group, its series and family, and the map keys, e.g. propertyPinCount equals the
 * "PinCount" key that each package class fills.
 */
package com.velrator.smc.device.rx64m.platform;

public class RX64MConstants {
	public static final String groupName = "RX64M";
	public static final String seriesName = "RX600";
	public static final String familiyName = "RX";
	public static final String propertyPinCount = "PinCount";
	public static final String propertyToolchain = "Toolchain";
	public static final String propertyPackageName = "PackageName";
	public static final String propertyPackagePath = "PackagePath";
	public static final String propertyPackageType = "PackageType";
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";

}
