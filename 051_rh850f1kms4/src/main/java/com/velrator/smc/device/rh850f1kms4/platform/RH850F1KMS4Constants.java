package com.velrator.smc.device.rh850f1kms4.platform;

public class RH850F1KMS4Constants {

	/**
	 * Direct instances of this class are prevented.
	 */
	private RH850F1KMS4Constants() {
	}

	/**
	 * Every package properties class uses these strings as its map keys. Renaming one changes
	 * every lookup.
	 */
	public static final String PROPERTY_PIN_COUNT = "PinCount"; //$NON-NLS-1$
	public static final String PROPERTY_TOOLCHAIN = "Toolchain"; //$NON-NLS-1$
	public static final String PROPERTY_PACKAGE_NAME = "PackageName"; //$NON-NLS-1$
	public static final String PROPERTY_PACKAGE_PATH = "PackagePath"; //$NON-NLS-1$
	public static final String PROPERTY_PACKAGE_TYPE = "PackageType"; //$NON-NLS-1$

}
