package com.velrator.smc.device.rx24t.internal.platform;

import java.util.HashMap;

public class RX24T_Properties extends HashMap<String, String> {

	/**
	 * SVUID for RX24T Properties
	 */
	private static final long serialVersionUID = 2585321694289637512L;

	/**
	 * Toolchain holds three toolchain IDs joined by semicolons in one string.
	 */
	public RX24T_Properties() {
		super();
		// Note: Names must match RX24TConstants
		put("Toolchain",
				"com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		// Relative path ending in a slash, shared by all RX24T packages.
		put("PackagePath", "resources/devices/RX24T/");
		put("MCUCoreType", "RXv2");
		// PinCount, PackageName and PackageType are set by the package subclasses
	}
}
