/*
 * Holds the binding id and TCLK pin ids for the RX64M TPU. The private constructor throws, so the
 * class can never be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m;

final public class RX64MTPUConstants {
	//Define the id for RX64M TPU
	public final static String RX64MTPU_BINDING ="com.velrator.smc.tools.swcomponent.codegenerator.normalmode.tpu.rx64m";


	//pins
	public final static String PIN_CLKA = "PinTCLKA";
	/**
	 * These ids serve as case labels in RX64MTPU.initializePin, so they must remain compile-time
	 * constants.
	 */
	public final static String PIN_CLKB = "PinTCLKB";
	public final static String PIN_CLKC = "PinTCLKC";
	public final static String PIN_CLKD = "PinTCLKD";
	
	private RX64MTPUConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
