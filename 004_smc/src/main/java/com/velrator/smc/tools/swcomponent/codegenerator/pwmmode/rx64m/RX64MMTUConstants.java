/*
 * Holds the RX64M MTU binding id and the ids of the four MTCLK pins that RX64MMTU matches in
 * isSupportPin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m;

public final class RX64MMTUConstants {
	public static final String RX64MMTU_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.mtu.rx64m";

	public static final String PIN_CLKA = "PinMTCLKA";

	public static final String PIN_CLKB = "PinMTCLKB";

	public static final String PIN_CLKC = "PinMTCLKC";

	public static final String PIN_CLKD = "PinMTCLKD";
	
	/**
	 * Throws, so even reflective instantiation fails.
	 */
	private RX64MMTUConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
