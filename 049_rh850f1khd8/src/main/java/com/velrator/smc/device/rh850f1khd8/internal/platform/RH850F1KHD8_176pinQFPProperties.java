/*
 * Fills a string map with the five properties of the 176-pin QFP package, keyed by the names in
 * RH850F1KHD8Constants, so a new instance is ready to read with no further setup.
 */
package com.velrator.smc.device.rh850f1khd8.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rh850f1khd8.platform.RH850F1KHD8Constants;

public class RH850F1KHD8_176pinQFPProperties extends HashMap<String, String>
{

	private static final long serialVersionUID = -442146023177651363L;

	public RH850F1KHD8_176pinQFPProperties()
	{
		put(RH850F1KHD8Constants.PROPERTY_PIN_COUNT,"176");
		// One value holds four toolchain identifiers joined by semicolons, so a reader must split
		// on ';' to get them.
		put(RH850F1KHD8Constants.PROPERTY_TOOLCHAIN,"com.velrator.smc.toolchain.ccrh.toolchain.ccrh;com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850;com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");

		put(RH850F1KHD8Constants.PROPERTY_PACKAGE_NAME,"LQFP176pin");
		put(RH850F1KHD8Constants.PROPERTY_PACKAGE_PATH,"resources/devices/RH850F1KHD8/");
		put(RH850F1KHD8Constants.PROPERTY_PACKAGE_TYPE,"QFP");
		
	}
}
