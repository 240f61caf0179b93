/*
 * Fills a map describing the 20-pin SOP package with five string entries: pin count, toolchain
 * list, package name, resource folder and package type, all keyed by the names in
 * RL78G24Constants.
 */
package com.velrator.smc.device.rl78g24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g24.platform.RL78G24Constants;

public class RL78G24_20pinSOPProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146023177651363L;

	public RL78G24_20pinSOPProperties() {
		// The pin count is stored as text, so callers must parse "20" before comparing it as a
		// number.
		put(RL78G24Constants.PROPERTY_PIN_COUNT, "20");
		// One value carries three toolchain identifiers joined by semicolons; split on ";" to get
		// each.
		put(RL78G24Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		put(RL78G24Constants.PROPERTY_PACKAGE_NAME, "SOP20pin");
		put(RL78G24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G24/");
		put(RL78G24Constants.PROPERTY_PACKAGE_TYPE, "SOP");
	}

}
