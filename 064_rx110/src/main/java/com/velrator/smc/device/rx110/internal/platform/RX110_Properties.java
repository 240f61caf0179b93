/*
 * Builds a string map of entries common to every package variant; subclasses run this constructor
 * implicitly, then add their own package-specific keys.
 */
package com.velrator.smc.device.rx110.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rx110.platform.RX110Constants;

public class RX110_Properties extends HashMap<String, String>
{
	private static final long serialVersionUID = 3208519430328897611L;

	public RX110_Properties()
	{
		// One value packs three toolchain identifiers, separated by semicolons.
		put(RX110Constants.PROPERTY_TOOLCHAIN,"com.velrator.smc.toolchain.rxc.toolchain.rxc;com.velrator.smc.toolchain.gccrx.toolchain.gccrx;com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
		put(RX110Constants.PROPERTY_PACKAGE_PATH,"resources/devices/RX110/");
		put(RX110Constants.PROPERTY_MCU_CORE_TYPE, "RXv1");
	}
}
