/*
 * Builds a string-keyed map that describes the 100-pin QFP package variant of the device. The
 * constructor fills it under the key names from RH850F1KMS4Constants: pin count, accepted
 * toolchain ids, package name, resource folder and package type. The values are then read back
 * with ordinary get calls on those same keys.
 */
package com.velrator.smc.device.rh850f1kms4.internal.platform;

import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PACKAGE_PATH;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PIN_COUNT;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_TOOLCHAIN;

import java.util.HashMap;

public class RH850F1KMS4_100pinQFPProperties extends HashMap<String, String> {
	/**
	 * Java serialization checks this version stamp when a saved instance of this map is read back,
	 * since HashMap is serializable.
	 */
	private static final long serialVersionUID = -442146023177651363L;

	public RH850F1KMS4_100pinQFPProperties() {
		put(PROPERTY_PIN_COUNT, "100");
		// The four toolchain ids are joined by ';' with no separator after the last one, so
		// splitting the value on ';' gives exactly four entries.
		put(PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.ccrh.toolchain.ccrh" + ";" //$NON-NLS-1$ //$NON-NLS-2$
								+ "com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850" + ";" //$NON-NLS-1$ //$NON-NLS-2$
								+ "com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850" + ";" //$NON-NLS-1$ //$NON-NLS-2$
								+ "com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850"); //$NON-NLS-1$ //$NON-NLS-2$
		put(PROPERTY_PACKAGE_NAME, "LQFP100pin");
		put(PROPERTY_PACKAGE_PATH, "resources/devices/RH850F1KMS4/");
		put(PROPERTY_PACKAGE_TYPE, "QFP");
	}
}
