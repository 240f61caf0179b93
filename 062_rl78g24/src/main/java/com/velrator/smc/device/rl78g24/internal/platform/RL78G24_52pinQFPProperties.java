/*
 * Supplies the 52-pin QFP package properties as a five-entry string map filled by the constructor.
 */
package com.velrator.smc.device.rl78g24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g24.platform.RL78G24Constants;

public class RL78G24_52pinQFPProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146024177651363L;

	public RL78G24_52pinQFPProperties() {
		// Stored as the string "52".
		put(RL78G24Constants.PROPERTY_PIN_COUNT, "52");
		// Semicolons separate the three toolchain identifiers.
		put(RL78G24Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		// Built from type "QFP" plus "52pin".
		put(RL78G24Constants.PROPERTY_PACKAGE_NAME, "QFP52pin");
		put(RL78G24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G24/");
		put(RL78G24Constants.PROPERTY_PACKAGE_TYPE, "QFP");
	}

}
