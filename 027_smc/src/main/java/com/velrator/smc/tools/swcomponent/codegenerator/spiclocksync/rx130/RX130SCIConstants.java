/*
 * String ids that RX130SCI compares against: its binding id, plus the interrupt and tag ids it
 * skips in transmit-only mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130;

public final class RX130SCIConstants {

	private RX130SCIConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String SCI_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.sci.rx130";

	public static final String INT_ERI = "ERI";
	public static final String INT_RXI = "RXI";

	public static final String ERI_EN = "ERI_EN";

}
