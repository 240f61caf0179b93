/*
 * Builds the same property map as the 292-pin class; only the pin count and package name differ.
 */
package com.velrator.smc.device.rh850u2a8.internal.platform;

import java.util.HashMap;

/**
 * The class stores map of properties for RH850U2A8 373pinBGA device.
 */
public class RH850U2A8_373pinBGAProperties extends HashMap<String, String>
{
	private static final long serialVersionUID = -442146023177651363L;

	public RH850U2A8_373pinBGAProperties() {
		// Kept as text, like every other value, because the map is string to string.
		put("PinCount","373");
		put("Toolchain", "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;"
				+ "com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850;"
				+ "com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;"
				+ "com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");
		// The package path below is shared with the 292-pin variant.
		put("PackageName", "BGA373pin");
		put("PackagePath","resources/devices/RH850U2A8/");
		put("PackageType","BGA");
		put("CPUInformation","PE0,PE1");
	}
}
