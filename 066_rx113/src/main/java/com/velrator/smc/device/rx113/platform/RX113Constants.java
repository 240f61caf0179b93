package com.velrator.smc.device.rx113.platform;

/**
 * This class includes constants used for RX113
 */
public class RX113Constants
{
	/**
	 * These keys must match the literal strings put by the RX113 property maps, which spell them
	 * out rather than using these constants.
	 */
	public final static String PROPERTY_PIN_COUNT = "PinCount";//$NON-NLS-1$
	public final static String PROPERTY_TOOLCHAIN = "Toolchain";//$NON-NLS-1$
	public final static String PROPERTY_PACKAGE_NAME = "PackageName";//$NON-NLS-1$
	public final static String PROPERTY_PACKAGE_PATH = "PackagePath";//$NON-NLS-1$
	public final static String PROPERTY_PACKAGE_TYPE = "PackageType";//$NON-NLS-1$
	public final static String PROPERTY_MCU_CORE_TYPE = "MCUCoreType";


	/**
	 * A private constructor prevents instantiation of {@link RX113Constants}.
	 */
	private RX113Constants()
	{

	}
}
