/*
 * Describes the 30-pin SOP package as a string map whose five entries are set once in the
 * constructor, keyed by the shared constants.
 */
package com.velrator.smc.device.rl78g24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g24.platform.RL78G24Constants;

public class RL78G24_30pinSOPProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146024177651363L;

	public RL78G24_30pinSOPProperties() {
		put(RL78G24Constants.PROPERTY_PIN_COUNT, "30");
		// The same three toolchain identifiers, separated by semicolons, appear in every package
		// map shown.
		put(RL78G24Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		put(RL78G24Constants.PROPERTY_PACKAGE_NAME, "SOP30pin");
		put(RL78G24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G24/");
		// Shares the "SOP" type with the 20-pin map, which differs only in count and name.
		put(RL78G24Constants.PROPERTY_PACKAGE_TYPE, "SOP");
	}

}
