package com.velrator.smc.device.rl78f23.platform;

/**
 * Values must equal the literal keys in the RL78F23_*Properties maps, which do not reference these
 * constants.
 */
public class RL78F23Constants {

	// Keys of the RL78F23 package properties.
	public final static String PROPERTY_PIN_COUNT = "PinCount"; //$NON-NLS-1$

	public final static String PROPERTY_TOOLCHAIN = "Toolchain"; //$NON-NLS-1$
	public final static String PROPERTY_PACKAGE_NAME = "PackageName"; //$NON-NLS-1$
	public final static String PROPERTY_PACKAGE_PATH = "PackagePath"; //$NON-NLS-1$

	public final static String PROPERTY_PACKAGE_TYPE = "PackageType"; //$NON-NLS-1$

	/**
	 * Holds constants only; cannot be instantiated.
	 */
	private RL78F23Constants() {
	}
}
