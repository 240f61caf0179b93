/*
 * Holds the settings shared by every RX130 package as string pairs, filled in before any
 * pin-specific subclass adds its keys.
 */
package com.velrator.smc.device.rx130.internal.platform;

import java.util.HashMap;

public class RX130_Properties extends HashMap<String, String> {

	private static final long serialVersionUID = -4568224680478422817L;
	
	public RX130_Properties() {
		// Several toolchain identifiers share one value, separated by semicolons, so readers must
		// split it.
		this.put("Toolchain", "com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;" +
                "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		this.put("PackagePath", "resources/devices/RX130/");
		this.put("MCUCoreType", "RXv1");
	}

}
