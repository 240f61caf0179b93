/*
 * Same scheme for the 16-pin QFN package: the constructor stores five string entries, so the pin
 * count is the text "16" and a reader needing a number has to parse it.
 */
package com.velrator.smc.device.rl78g15.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g15.platform.RL78G15Constants;

public class RL78G15_16pinQFNProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146023177651363L;

	public RL78G15_16pinQFNProperties() {
		this.put(RL78G15Constants.PROPERTY_PIN_COUNT, "16");
		this.put(RL78G15Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;"
				                                    + "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;"
				                                    + "com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		// Name and type differ here, while the resource path is identical for every package map
		// shown for this device.
		this.put(RL78G15Constants.PROPERTY_PACKAGE_NAME, "QFN16pin");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G15/");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_TYPE, "QFN");
	}

}
