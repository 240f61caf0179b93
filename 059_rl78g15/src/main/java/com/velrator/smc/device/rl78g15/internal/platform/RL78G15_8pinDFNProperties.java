/*
 * Fixed properties for the 8-pin DFN package, written into the map by the constructor under the
 * keys from RL78G15Constants; a later put with the same key replaces that value.
 */
package com.velrator.smc.device.rl78g15.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g15.platform.RL78G15Constants;

public class RL78G15_8pinDFNProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146023177651363L;

	public RL78G15_8pinDFNProperties() {
		this.put(RL78G15Constants.PROPERTY_PIN_COUNT, "8");
		// Same semicolon-separated toolchain list as every other package map here, in the same
		// order.
		this.put(RL78G15Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;"
				                                    + "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;"
				                                    + "com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_NAME, "DFN8pin");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G15/");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_TYPE, "DFN");
	}

}
