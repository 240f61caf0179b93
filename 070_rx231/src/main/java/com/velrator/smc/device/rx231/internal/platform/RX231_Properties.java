/*
 * Base string map of the properties that all RX231 packages share; each package subclass calls
 * this constructor first and then adds its pin, package name and type entries.
 */
package com.velrator.smc.device.rx231.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rx231.platform.RX231Constants;

public class RX231_Properties extends HashMap<String, String>
{
	private static final long serialVersionUID = -7695702876162031017L;

	public RX231_Properties()
	{
		super();
		// Supported toolchain ids, separated by ';'
		put(RX231Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.rxc.toolchain.rxc" + ";" + "com.velrator.smc.toolchain.gccrx.toolchain.gccrx" + ";" + "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		// The path ends with a slash, so a file name can be appended to it directly.
		put(RX231Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RX231/");
		put(RX231Constants.PROPERTY_MCU_CORE_TYPE, "RXv2");
	}
}
