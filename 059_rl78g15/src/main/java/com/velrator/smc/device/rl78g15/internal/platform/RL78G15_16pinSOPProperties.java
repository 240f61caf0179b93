/*
 * Fixed properties for the 16-pin SOP package, built in the constructor; it shares pin count "16"
 * with the QFN map, so package name or type is what tells the two apart.
 */
package com.velrator.smc.device.rl78g15.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g15.platform.RL78G15Constants;

public class RL78G15_16pinSOPProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146023177651363L;

	public RL78G15_16pinSOPProperties() {
		this.put(RL78G15Constants.PROPERTY_PIN_COUNT, "16");
		this.put(RL78G15Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;"
				                                    + "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;"
				                                    + "com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
		// "SOP16pin" joins type and pin count, distinguishing it from the other SOP maps.
		this.put(RL78G15Constants.PROPERTY_PACKAGE_NAME, "SOP16pin");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G15/");
		this.put(RL78G15Constants.PROPERTY_PACKAGE_TYPE, "SOP");
	}

}
