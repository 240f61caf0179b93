/*
 * Builds the string map shared by both RX72T package variants, keyed by RX72TConstants names and
 * preset with the toolchain list, resource path and core type that subclasses extend.
 */
package com.velrator.smc.device.rx72t.internal.platform;

import static com.velrator.smc.device.rx72t.platform.RX72TConstants.PROPERTY_MCU_CORE_TYPE;
import static com.velrator.smc.device.rx72t.platform.RX72TConstants.PROPERTY_PACKAGE_PATH;
import static com.velrator.smc.device.rx72t.platform.RX72TConstants.PROPERTY_TOOLCHAIN;

import java.util.HashMap;

public class RX72T_Properties extends HashMap<String, String>{
	private static final long serialVersionUID = 8387121020846537247L;
	public RX72T_Properties(){
		// One string holds three toolchain ids separated by semicolons, with no trailing
		// separator.
		put(PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.rxc.toolchain.rxc;"
				+ "com.velrator.smc.toolchain.gccrx.toolchain.gccrx;"
				+ "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		// A relative path that ends in a slash.
		put(PROPERTY_PACKAGE_PATH, "resources/devices/RX72T/");
		put(PROPERTY_MCU_CORE_TYPE, "RXv3");
	}
}
