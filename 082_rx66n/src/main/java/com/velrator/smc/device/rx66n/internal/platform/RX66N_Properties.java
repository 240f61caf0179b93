/*
 * Keeps the settings common to every RX66N package as string keys and values in a HashMap; each
 * package subclass runs this constructor first, then adds its own keys.
 */
package com.velrator.smc.device.rx66n.internal.platform;

import java.util.HashMap;

public class RX66N_Properties extends HashMap<String,String> {

	private static final long serialVersionUID = 8640063827171286435L;

	public RX66N_Properties()
	{
		// A single string that holds three toolchain ids, separated by semicolons.
		put("Toolchain", "com.velrator.smc.toolchain.rxc." + "toolchain." + "rxc" + ";" + "com.velrator.smc.toolchain.gccrx." + "toolchain." + "gccrx" + ";" + "com.velrator.smc.toolchain.iccrx." + "toolchain." + "iccrx");
		put("PackagePath", "resources/devices/RX66N/");
		put("MCUCoreType", "RXv3");
		put("ExpRamAddr", "0x00800000,0x0087FFFF");
		put("FloatingPoint","DP");
		// "true" if the MCU supports double-precision FPU instructions
		put("DoublePrecisionFPU", "true");
		
		
	}

}
