/*
 * Holds the 40-pin QFN package properties as five string pairs set when the map is constructed.
 */
package com.velrator.smc.device.rl78g24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g24.platform.RL78G24Constants;

public class RL78G24_40pinQFNProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146024177651363L;

	public RL78G24_40pinQFNProperties() {
		// Kept as text "40"; numeric use needs parsing.
		put(RL78G24Constants.PROPERTY_PIN_COUNT, "40");
		put(RL78G24Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		// The name follows the pattern type plus count plus "pin", giving "QFN40pin".
		put(RL78G24Constants.PROPERTY_PACKAGE_NAME, "QFN40pin");
		put(RL78G24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G24/");
		put(RL78G24Constants.PROPERTY_PACKAGE_TYPE, "QFN");
	}

}
