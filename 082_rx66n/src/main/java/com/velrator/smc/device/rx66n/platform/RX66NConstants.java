package com.velrator.smc.device.rx66n.platform;

/**
 * Key strings here must equal those the RX66N_Properties classes put, or a map lookup returns
 * null.
 */
public class RX66NConstants {
	public static final String groupName = "RX66N";
	public static final String seriesName = "RX600";
	public static final String familiyName = "RX";
	
	// properties
	public static final String propertyPinCount = "PinCount";
	public static final String propertyToolchain = "Toolchain";
	public static final String propertyPackageName = "PackageName";
	public static final String propertyPackagePath = "PackagePath";
	public static final String propertyPackageType = "PackageType";
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";		// Actual device core, ex: RXv3
	/**
	 * The value is comma-separated, as in "0x00800000,0x0087FFFF".
	 */
	public static final String PROPERTY_EXPANSION_RAM_ADDR = "ExpRamAddr";	// Start and end addresses
	public static final String PROPERTY_FLOATING_POINT_FORMAT = "FloatingPoint";	// Floating-point format, ex: DP
	public static final String PROPERTY_DOUBLE_PRECISION_FPU = "DoublePrecisionFPU";	// "true" if the MCU has a double-precision FPU

}
