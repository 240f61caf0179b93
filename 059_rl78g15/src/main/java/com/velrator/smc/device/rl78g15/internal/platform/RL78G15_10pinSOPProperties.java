/*
 * Describes the 10-pin SOP package as a string map filled entirely in the constructor, keyed by
 * the shared names in RL78G15Constants; being an ordinary HashMap, it stays mutable after
 * construction.
 */
package com.velrator.smc.device.rl78g15.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g15.platform.RL78G15Constants;

public class RL78G15_10pinSOPProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146023177651363L;

	public RL78G15_10pinSOPProperties() {
		this.put(RL78G15Constants.PROPERTY_PIN_COUNT, "10");
		// Three toolchain identifiers packed into one value, separated by semicolons with none at
		// the end.
		this.put(RL78G15Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;"
				                                    + "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;"
				                                    + "com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_NAME, "SOP10pin");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G15/");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_TYPE, "SOP");
	}

}
