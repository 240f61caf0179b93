/*
 * Fixed properties for the 8-pin SOP package, held as a string map populated in the constructor
 * with the same five keys as the other package maps.
 */
package com.velrator.smc.device.rl78g15.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g15.platform.RL78G15Constants;

public class RL78G15_8pinSOPProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146023177651363L;

	public RL78G15_8pinSOPProperties() {
		this.put(RL78G15Constants.PROPERTY_PIN_COUNT, "8");
		this.put(RL78G15Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;"
				                                    + "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;"
				                                    + "com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		// Pin count "8" matches the DFN map; "SOP8pin" and type "SOP" keep the two distinct.
		this.put(RL78G15Constants.PROPERTY_PACKAGE_NAME, "SOP8pin");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G15/");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_TYPE, "SOP");
	}

}
