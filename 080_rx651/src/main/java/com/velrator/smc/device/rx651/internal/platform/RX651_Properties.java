package com.velrator.smc.device.rx651.internal.platform;

import java.util.HashMap;

/**
 * This class contains the standard properties of the RX651 device.
 */
public class RX651_Properties extends HashMap<String, String>
{
	private static final long serialVersionUID = 890315401122516301L;

	public RX651_Properties()
	{
		super();
		// Supported toolchains, separated by ';'
		put("Toolchain",
				"com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;com.velrator.smc.toolchain.iccrx.toolchain.iccrx");

		put("PackagePath", "resources/devices/RX651/");
		put("MCUCoreType", "RXv2");
	}

	/**
	 * Called from ExpRAM subclass constructors; the other package classes never set ExpRamAddr, so
	 * get() returns null for them.
	 */
	protected void addExpansionRamProperty()
	{
		// The value holds two addresses separated by a comma, lower first.
		put("ExpRamAddr", "0x00800000,0x0085FFFF");
	}

}
