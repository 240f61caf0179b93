package com.velrator.smc.device.rx72n.platform;

/**
 * This class provides constants used by RX72N.
 *
 */
public class RX72NConstants {

	/**
	 * RX72N group name.
	 */
	public final static String groupName = "RX72N";

	/**
	 * RX700 series name.
	 */
	public final static String seriesName = "RX700";

	/**
	 * RX family name.
	 */
	public final static String familiyName = "RX";

	// Property names
	/**
	 * Property name for device package pin count.
	 */
	public static final String propertyPinCount = "PinCount";
	/**
	 * Property name for device toolchain.
	 */
	public static final String propertyToolchain = "Toolchain";
	/**
	 * Property name for device package name.
	 */
	public static final String propertyPackageName = "PackageName";
	/**
	 * Property name for device package path.
	 */
	public static final String propertyPackagePath = "PackagePath";
	/**
	 * Property name for device package type.
	 */
	public static final String propertyPackageType = "PackageType";

	/**
	 * Name of the property specifying the MCU core type.
	 * E.g. RXv3
	 */
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";

	/**
	 * Name of the property specifying the expansion RAM area
	 * E.g. 0x00800000,0x0087FFFF
	 */
	public static final String PROPERTY_EXPANSION_RAM_ADDR = "ExpRamAddr";

	/**
	 * Name of the property specifying the floating point format supported
	 * E.g. DP
	 */
	public static final String PROPERTY_FLOATING_POINT_FORMAT = "FloatingPoint";

	/**
	 * Name of the property specifying double precision FPU support.
	 * true if supported, otherwise false
	 */
	public static final String PROPERTY_DOUBLE_PRECISION_FPU = "DoublePrecisionFPU";
}
