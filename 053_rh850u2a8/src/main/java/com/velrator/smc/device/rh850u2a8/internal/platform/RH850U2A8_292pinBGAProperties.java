/*
 * Fills a string map, at construction, with fixed package properties for the 292-pin BGA variant,
 * keyed by the same strings as the PROPERTY_ constants in RH850U2A8Constants.
 */
package com.velrator.smc.device.rh850u2a8.internal.platform;

import java.util.HashMap;

/**
 * The class stores map of properties for RH850U2A8 292pinBGA device.
 */
public class RH850U2A8_292pinBGAProperties extends HashMap<String, String>
{
	private static final long serialVersionUID = -442146023177651363L;

	public RH850U2A8_292pinBGAProperties() {
		put("PinCount","292");
		// One value holds four toolchain identifiers joined by semicolons, so readers must split
		// on ';'.
		put("Toolchain", "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;"
				+ "com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850;"
				+ "com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;"
				+ "com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");
		put("PackageName", "BGA292pin");
		put("PackagePath","resources/devices/RH850U2A8/");
		put("PackageType","BGA");
		// Two core names in one value, separated by a comma.
		put("CPUInformation","PE0,PE1");
	}
}
