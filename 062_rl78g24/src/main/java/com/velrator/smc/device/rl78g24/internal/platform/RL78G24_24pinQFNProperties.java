/*
 * Fills a map for the 24-pin QFN package with the same five keys as the other package maps, so
 * code reading any of them can look up identical property names.
 */
package com.velrator.smc.device.rl78g24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g24.platform.RL78G24Constants;

public class RL78G24_24pinQFNProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146024177651363L;

	public RL78G24_24pinQFNProperties() {
		put(RL78G24Constants.PROPERTY_PIN_COUNT, "24");
		put(RL78G24Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		// The package name joins the type and the count, here "QFN" and "24pin".
		put(RL78G24Constants.PROPERTY_PACKAGE_NAME, "QFN24pin");
		put(RL78G24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G24/");
		// The type matches the prefix of the package name above.
		put(RL78G24Constants.PROPERTY_PACKAGE_TYPE, "QFN");
	}

}
