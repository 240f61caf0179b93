/*
 * Holds the group names and the string keys under which the package property maps store their
 * values.
 */
package com.velrator.smc.device.rx671.platform;

public class RX671Constants {
	//RX671 properties
	public static final String groupName = "RX671";
	public static final String seriesName = "RX600";
	public static final String familiyName = "RX";
	/**
	 * Each key below is the literal used in the maps, so renaming one breaks lookups of stored
	 * entries.
	 */
	public static final String propertyPinCount = "PinCount";
	public static final String propertyToolchain = "Toolchain";
	public static final String propertyPackageName = "PackageName";
	public static final String propertyPackagePath = "PackagePath";
	public static final String propertyPackageType = "PackageType";
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";
	public static final String PROPERTY_FLOATING_POINT_FORMAT = "FloatingPoint";
	public static final String PROPERTY_DOUBLE_PRECISION_FPU = "DoublePrecisionFPU";
}
