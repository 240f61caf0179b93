/*
 * Describes the 44-pin QFP package with the usual five string entries under the shared property
 * keys.
 */
package com.velrator.smc.device.rl78g24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g24.platform.RL78G24Constants;

public class RL78G24_44pinQFPProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146024177651363L;

	public RL78G24_44pinQFPProperties() {
		put(RL78G24Constants.PROPERTY_PIN_COUNT, "44");
		// Semicolon-separated list of three toolchain identifiers.
		put(RL78G24Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		// "QFP" and "44pin" joined make the name.
		put(RL78G24Constants.PROPERTY_PACKAGE_NAME, "QFP44pin");
		put(RL78G24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G24/");
		// The 44-, 48-, 52- and 64-pin maps all use "QFP".
		put(RL78G24Constants.PROPERTY_PACKAGE_TYPE, "QFP");
	}

}
