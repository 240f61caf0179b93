/*
 * Holds the string properties shared by the RX261 package maps shown here; each package subclass
 * builds on them by adding its own keys in its constructor.
 */
package com.velrator.smc.device.rx261.internal.platform;

import java.util.HashMap;

public class RX261_Properties extends HashMap<String, String>
{

	private static final long serialVersionUID = -2296262206302313548L;


	public RX261_Properties() 
	{ 
		// Packs the three toolchain identifiers into one value, separated by semicolons.
		put("Toolchain", "com.velrator.smc.toolchain.rxc.toolchain.rxc" + ";"
				+ "com.velrator.smc.toolchain.gccrx.toolchain.gccrx"+ ";" + "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		put("PackagePath", "resources/devices/RX261/");
		put("MCUCoreType", "RXv3");
	}
	
}
