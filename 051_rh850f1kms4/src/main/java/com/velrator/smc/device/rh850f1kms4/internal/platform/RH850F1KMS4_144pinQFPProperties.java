/*
 * Builds a string-keyed map for the 144-pin QFP package variant. The constructor stores the pin
 * count, the toolchain ids separated by ';', the package name, the resource folder and the package
 * type. It uses the keys from RH850F1KMS4Constants, so any reader must look values up with those
 * keys.
 */
package com.velrator.smc.device.rh850f1kms4.internal.platform;

import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PACKAGE_PATH;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PIN_COUNT;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_TOOLCHAIN;

import java.util.HashMap;

public class RH850F1KMS4_144pinQFPProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146023177651363L;

	public RH850F1KMS4_144pinQFPProperties() {
		// The pin count is kept as the text "144" because the map holds only strings, so it must
		// be parsed before doing any arithmetic with it.
		put(PROPERTY_PIN_COUNT, "144");
		put(PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.ccrh.toolchain.ccrh" + ";" //$NON-NLS-1$ //$NON-NLS-2$
								+ "com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850" + ";" //$NON-NLS-1$ //$NON-NLS-2$
								+ "com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850" + ";" //$NON-NLS-1$ //$NON-NLS-2$
								+ "com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850"); //$NON-NLS-1$ //$NON-NLS-2$
		put(PROPERTY_PACKAGE_NAME, "LQFP144pin");
		// The folder value ends with '/', so a file name can be appended directly to it without
		// adding a separator.
		put(PROPERTY_PACKAGE_PATH, "resources/devices/RH850F1KMS4/");
		put(PROPERTY_PACKAGE_TYPE, "QFP");
	}
}
