/*
 * Names the RX72M group, series and family and lists the property keys used by the
 * RX72M_Properties maps; those maps put literal strings, so each key here must stay identical to
 * the string used there.
 */
package com.velrator.smc.device.rx72m.platform;

/**
 * This class contains the constants specific to RX72M specialities
 */
public class RX72MConstants {

	public static final String groupName = "RX72M";

	public static final String seriesName = "RX700";

	public static final String familiyName = "RX";

	public final static String propertyPinCount = "PinCount";

	public final static String propertyToolchain = "Toolchain";

	public final static String propertyPackageName = "PackageName";

	public final static String propertyPackagePath = "PackagePath";

	public final static String propertyPackageType = "PackageType";
	
	public final static String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";
	
	/**
	 * Its value is a comma-separated start and end address pair.
	 */
	public final static String PROPERTY_EXPANSION_RAM_ADDR = "ExpRamAddr";
	
	public final static String PROPERTY_FLOATING_POINT_FORMAT = "FloatingPoint";
	
	/**
	 * The maps store this value as the string "true", not as a boolean.
	 */
	public final static String PROPERTY_DOUBLE_PRECISION_FPU = "DoublePrecisionFPU";
}
