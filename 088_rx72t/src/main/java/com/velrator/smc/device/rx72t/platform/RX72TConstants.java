/*
 * Holds the string keys under which the RX72T property maps store their values; the class only
 * carries constants.
 */
package com.velrator.smc.device.rx72t.platform;

public class RX72TConstants {

	public static final String PROPERTY_TOOLCHAIN = "Toolchain"; //$NON-NLS-1$
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath"; //$NON-NLS-1$
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType";//$NON-NLS-1$
	public static final String PROPERTY_PACKAGE_NAME = "PackageName";//$NON-NLS-1$
	public static final String PROPERTY_PIN_COUNT = "PinCount";//$NON-NLS-1$
	public static final String PROPERTY_MCU_CORE_TYPE = "MCUCoreType"; //$NON-NLS-1$

	/**
	 * A private constructor that throws, so the class can't be instantiated even through
	 * reflection.
	 */
	private RX72TConstants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}
}
