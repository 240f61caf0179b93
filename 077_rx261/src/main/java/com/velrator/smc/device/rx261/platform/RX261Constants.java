/*
 * Names the RX261 group, series and family, and gives the keys under which the package property
 * maps store their values.
 */
package com.velrator.smc.device.rx261.platform;

public class RX261Constants
{
	// Group Name
	public static final String groupName = "RX261";
	public static final String seriesName = "RX200";
	public static final String familiyName = "RX";
	
	public static final String propertyPinCount = "PinCount";
	public static final String propertyToolchain = "Toolchain";
	public static final String propertyPackageName = "PackageName";
	public static final String propertyPackagePath = "PackagePath";
	public static final String propertyPackageType = "PackageType";
	/**
	 * Key for the core type, which the base properties set to RXv3 for every package.
	 */
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";
}
