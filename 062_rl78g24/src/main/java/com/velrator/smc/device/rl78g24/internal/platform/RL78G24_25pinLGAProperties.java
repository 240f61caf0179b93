/*
 * Builds the property map for the 25-pin LGA package; constructing it leaves exactly five entries,
 * all plain strings, in a mutable HashMap.
 */
package com.velrator.smc.device.rl78g24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g24.platform.RL78G24Constants;

public class RL78G24_25pinLGAProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146024177651363L;

	public RL78G24_25pinLGAProperties() {
		// Text, not a number: "25".
		put(RL78G24Constants.PROPERTY_PIN_COUNT, "25");
		put(RL78G24Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		// Editing one of these values without the others can leave the name, the count and the
		// type disagreeing, such as "LGA25pin" with a count other than "25".
		put(RL78G24Constants.PROPERTY_PACKAGE_NAME, "LGA25pin");
		put(RL78G24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G24/");
		put(RL78G24Constants.PROPERTY_PACKAGE_TYPE, "LGA");
	}

}
