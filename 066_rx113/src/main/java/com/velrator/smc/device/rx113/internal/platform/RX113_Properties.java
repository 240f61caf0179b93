/*
 * Holds the RX113 entries shared by every package; each package subclass constructor runs this
 * first through super(), then adds its own keys.
 */
package com.velrator.smc.device.rx113.internal.platform;

import java.util.HashMap;

public class RX113_Properties extends HashMap<String, String>
{

	private static final long serialVersionUID = 4469259704596580740L;

	public RX113_Properties()
	{
		super();
		// Three toolchain IDs are packed into this one value, separated by semicolons.
		put("Toolchain", "com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;" + //$NON-NLS-1$
				"com.velrator.smc.toolchain.iccrx.toolchain.iccrx");//$NON-NLS-1$
		put("PackagePath", "resources/devices/RX113/");
		put("MCUCoreType", "RXv1");
	}

}
