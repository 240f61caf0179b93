/*
 * Gives each RX64M package map the entries that all packages share: the toolchain list, the
 * resource path and the core type.
 */
package com.velrator.smc.device.rx64m.internal.platform;

import java.util.HashMap;

public class RX64M_Properties extends HashMap<String, String> {

	private static final long serialVersionUID = -809980447586836756L;

	/**
	 * Java runs this body before each subclass constructor body, so a subclass that put one of
	 * these keys again would replace the value set here.
	 */
	public RX64M_Properties() {
		// A single value that joins three toolchain IDs with semicolons.
		put("Toolchain", "com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;" +
				"com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		put("PackagePath", "resources/devices/RX64M/");
		put("MCUCoreType", "RXv2");

	}

}
