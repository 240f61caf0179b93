/*
 * String-to-string map whose constructor seeds settings shared by the RX24U package variants; the
 * pin-count subclasses then add their own package entries.
 */
package com.velrator.smc.device.rx24u.internal.platform;

import java.util.HashMap;

/**
 * Class which provide a map of required properties.
 */
public class RX24U_Properties extends HashMap<String, String> {
	private static final long serialVersionUID = -5888001075569391933L;

	public RX24U_Properties() {
		// One value holds three toolchain identifiers, separated by semicolons.
		put("Toolchain", "com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;" +
				"com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		put("PackagePath", "resources/devices/RX24U/");
		put("MCUCoreType", "RXv2");
	}
}
