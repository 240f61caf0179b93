/*
 * Fills a string map with the five properties of the 233-pin BGA package, using the keys from
 * RH850F1KHD8Constants and the same resource path as the other packages.
 */
package com.velrator.smc.device.rh850f1khd8.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rh850f1khd8.platform.RH850F1KHD8Constants;

public class RH850F1KHD8_233pinBGAProperties extends HashMap<String, String>
{

	private static final long serialVersionUID = -442146023177651363L;

	public RH850F1KHD8_233pinBGAProperties()
	{
		put(RH850F1KHD8Constants.PROPERTY_PIN_COUNT,"233");
		// The same four semicolon-separated toolchain identifiers as the other packages.
		put(RH850F1KHD8Constants.PROPERTY_TOOLCHAIN,"com.velrator.smc.toolchain.ccrh.toolchain.ccrh;com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850;com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");

		put(RH850F1KHD8Constants.PROPERTY_PACKAGE_NAME,"FPBGA233pin");
		put(RH850F1KHD8Constants.PROPERTY_PACKAGE_PATH,"resources/devices/RH850F1KHD8/");
		put(RH850F1KHD8Constants.PROPERTY_PACKAGE_TYPE,"BGA");
		
	}
}
