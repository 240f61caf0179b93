/*
 * Creates the 32-pin QFN property map, with five string entries set in its constructor under the
 * shared key constants.
 */
package com.velrator.smc.device.rl78g24.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g24.platform.RL78G24Constants;

public class RL78G24_32pinQFNProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146024177651363L;

	public RL78G24_32pinQFNProperties() {
		put(RL78G24Constants.PROPERTY_PIN_COUNT, "32");
		// Because the map is a HashMap, a later put with this key replaces the list instead of
		// adding to it.
		put(RL78G24Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		put(RL78G24Constants.PROPERTY_PACKAGE_NAME, "QFN32pin");
		// Every package map shown points at this same RL78G24 resource folder.
		put(RL78G24Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G24/");
		put(RL78G24Constants.PROPERTY_PACKAGE_TYPE, "QFN");
	}

}
