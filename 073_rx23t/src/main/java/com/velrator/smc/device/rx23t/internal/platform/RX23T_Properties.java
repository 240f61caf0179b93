/*
 * Builds a string-to-string map of settings common to RX23T devices, filled in the constructor;
 * the pin-package subclasses call this constructor first, then add pin count and package entries.
 */
package com.velrator.smc.device.rx23t.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rx23t.platform.RX23TConstants;

/** RX23T device specific properties class */
public class RX23T_Properties extends HashMap<String,String>
{
	/**
	 * Default serialization UID
	 */
	private static final long serialVersionUID = -4796732313370084978L;

	public RX23T_Properties()
	{
		// Holds three toolchain identifiers in one string, separated by semicolons.
		put(RX23TConstants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.rxc.toolchain.rxc;" +
											"com.velrator.smc.toolchain.gccrx.toolchain.gccrx;" +
											"com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		put(RX23TConstants.PROPERTY_PACKAGE_PATH, "resources/devices/RX23T/");
		put(RX23TConstants.PROPERTY_MCU_CORE_TYPE, "RXv2");
		// Start and end addresses joined by a comma.
		put(RX23TConstants.PROPERTY_EXPANSION_RAM_ADDR, "0x00004000,0x00004A7F");

	}
}
