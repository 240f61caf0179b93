/*
 * Builds a string-keyed map for the 233-pin BGA package variant. The constructor records the pin
 * count, the ';'-separated toolchain ids, the package name, the resource folder and the package
 * type "BGA", all under the keys from RH850F1KMS4Constants. Nothing is computed here; every value
 * is a fixed literal.
 */
package com.velrator.smc.device.rh850f1kms4.internal.platform;

import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PACKAGE_NAME;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PACKAGE_PATH;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PACKAGE_TYPE;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_PIN_COUNT;
import static com.velrator.smc.device.rh850f1kms4.platform.RH850F1KMS4Constants.PROPERTY_TOOLCHAIN;

import java.util.HashMap;

public class RH850F1KMS4_233pinBGAProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146023177651363L;

	public RH850F1KMS4_233pinBGAProperties() {
		put(PROPERTY_PIN_COUNT, "233");
		// The ids appear in a fixed order (ccrh, iccrh850, ghsrh850, commonrh850), and splitting
		// on ';' preserves that order.
		put(PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.ccrh.toolchain.ccrh" + ";" //$NON-NLS-1$ //$NON-NLS-2$
								+ "com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850" + ";" //$NON-NLS-1$ //$NON-NLS-2$
								+ "com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850" + ";" //$NON-NLS-1$ //$NON-NLS-2$
								+ "com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850"); //$NON-NLS-1$ //$NON-NLS-2$
		put(PROPERTY_PACKAGE_NAME, "FPBGA233pin");
		put(PROPERTY_PACKAGE_PATH, "resources/devices/RH850F1KMS4/");
		// The type is "BGA" rather than "QFP", matching the "FPBGA" prefix of the package name
		// above.
		put(PROPERTY_PACKAGE_TYPE, "BGA");
	}
}
