/*
 * Gives the 373-pin BGA variant the same six keys as the other package maps. Only the pin count
 * and package name differ from the 292-pin and 516-pin values. The toolchains, resource path,
 * package type and core list match.
 */
package com.velrator.smc.device.rh850u2a16.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rh850u2a16.platform.RH850U2A16Constants;

public class RH850U2A16_373pinBGAProperties extends HashMap<String, String> {
	private static final long serialVersionUID = -442146023177651363L;

	// Initialize the Map class with properties specified to each package variant of the product
	public RH850U2A16_373pinBGAProperties() {
		put(RH850U2A16Constants.PROPERTY_PIN_COUNT,"373");
		// Splitting this value on ';' yields the same four toolchain identifiers that the other
		// two variants list.
		put(RH850U2A16Constants.PROPERTY_TOOLCHAIN, "com.velrator.smc.toolchain.ccrh.toolchain.ccrh;com.velrator.smc.toolchain.iccrh850.toolchain.iccrh850;com.velrator.smc.toolchain.ghsrh850.toolchain.ghsrh850;com.velrator.smc.toolchain.commonrh850.toolchain.commonrh850");

		put(RH850U2A16Constants.PROPERTY_PACKAGE_NAME, "BGA373pin");
		put(RH850U2A16Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RH850U2A16/");
		put(RH850U2A16Constants.PROPERTY_PACKAGE_TYPE, "BGA");
		// The four core names are kept in one string, so a caller has to split on ',' to get them
		// one by one.
		put(RH850U2A16Constants.PROPERTY_MULTICORE_CPUINF,"PE0,PE1,PE2,PE3");
	}
}
