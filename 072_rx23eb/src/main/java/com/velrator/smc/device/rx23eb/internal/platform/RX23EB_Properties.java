/*
 * Holds the string settings shared by the six package subclasses here, each of which runs this
 * constructor before adding its own keys.
 */
package com.velrator.smc.device.rx23eb.internal.platform;

import java.util.HashMap;

public class RX23EB_Properties extends HashMap<String, String>
{

	private static final long serialVersionUID = 6752045037539673286L;

	public RX23EB_Properties()
	{
		// One value holds three toolchain identifiers separated by semicolons.
		this.put("Toolchain", "com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		this.put("PackagePath", "resources/devices/RX23E-B/");
		this.put("MCUCoreType", "RXv2");
	}
}
