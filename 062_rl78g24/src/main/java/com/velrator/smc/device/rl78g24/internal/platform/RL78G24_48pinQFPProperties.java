/*
 * Builds the 48-pin QFP property map from five fixed string values keyed by the shared constants.
 */
package com.velrator.smc.device.rl78g24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g24.platform.RL78G24Constants;

public class RL78G24_48pinQFPProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146024177651363L;

	public RL78G24_48pinQFPProperties() {
		put(RL78G24Constants.PROPERTY_PIN_COUNT, "48");
		// Three toolchain identifiers, split by ";".
		put(RL78G24Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		// Joins type "QFP" with count "48pin".
		put(RL78G24Constants.PROPERTY_PACKAGE_NAME, "QFP48pin");
		put(RL78G24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G24/");
		// Must agree with the prefix of the package name.
		put(RL78G24Constants.PROPERTY_PACKAGE_TYPE, "QFP");
	}

}
