/*
 * Fills a String-to-String map with the values every RX72M package shares; subclass constructors
 * then add their package keys.
 */
package com.velrator.smc.device.rx72m.internal.platform;

import java.util.HashMap;

public class RX72M_Properties extends HashMap<String, String> {

	private static final long serialVersionUID = -3602088814698336558L;
	
	public RX72M_Properties() {
		// Three toolchain identifiers joined by semicolons, with no trailing separator.
		put("Toolchain", "com.velrator.smc.toolchain.rxc.toolchain.rxc;"
						   + "com.velrator.smc.toolchain.gccrx.toolchain.gccrx;"
						   + "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		put("PackagePath", "resources/devices/RX72M/");
		put("MCUCoreType", "RXv3");
		// Comma-separated start and end addresses, spanning 0x80000 bytes (512 KiB).
		put("ExpRamAddr", "0x00800000,0x0087FFFF");
		put("FloatingPoint", "DP");
		put("DoublePrecisionFPU", "true");
	}
}
