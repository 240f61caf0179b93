/*
 * Single lazily created instance that turns a frequency item id into its number; for example
 * "mainOSCFrequency16" gives 16, and both 240 modes give 240.
 */
package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.output.IResourceValueProvider;

public class U2CResourceValueProvider implements IResourceValueProvider {

	private static U2CResourceValueProvider provider = null;

	private U2CResourceValueProvider() {

	}

	/**
	 * The instance is built on the first call and reused after that.
	 */
	public static U2CResourceValueProvider getInstance() {
		if (provider == null) {
			provider = new U2CResourceValueProvider();
		}
		return provider;
	}

	@Override
	public double getResourceValue(String itemId) {
		if (itemId == null) {
			return 0;
		}

		switch (itemId) {
			case "mainOSCFrequency8":
				return 8;
			case "mainOSCFrequency16":
				return 16;
			case "mainOSCFrequency20":
				return 20;
			case "mainOSCFrequency24":
				return 24;
			case "CPUFrequency120":
				return 120;
			case "CPUFrequency240ModeA":
				return 240;
			case "CPUFrequency240ModeB":
				return 240;
			case "CPUFrequency160":
				return 160;
			case "CPUFrequency320":
				return 320;
		}
		// A null or unlisted id yields 0.
		return 0;
	}
}
