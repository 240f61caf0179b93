/*
 * Holds the string properties shared by every package variant; each subclass adds its own pin and
 * package keys.
 */
package com.velrator.smc.device.rx26t.internal.platform;

import java.util.HashMap;

public class RX26T_Properties extends HashMap<String, String> {

	private static final long serialVersionUID = 8511532292206682221L;

	public RX26T_Properties() {
		// The three toolchain identifiers sit in one string, separated by semicolons.
		put("Toolchain", "com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;" +
						 "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		put("PackagePath", "resources/devices/RX26T/"); 
		put("MCUCoreType", "RXv3");
	 }
	
}
