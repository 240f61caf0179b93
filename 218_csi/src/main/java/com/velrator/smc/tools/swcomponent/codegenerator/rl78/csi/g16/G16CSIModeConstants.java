/*
 * Holds the string ids shared by the CSI mode classes: the setting and binding ids, the substrings
 * that select transmit or receive mode, a channel string and an option id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

public class G16CSIModeConstants {
	/**
	 * Define option id
	 */
	public final static String IP1A_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1a";
	public final static String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16";
	public final static String TRANSMODE = "Trans";
	public final static String RECVMODE = "Recv";
	public final static String CSI00 = "00";
	
	/**
	 * Define Option Id
	 */
	public final static String OPT_SSIPIN = "SSIPin";

	/**
	 * Define Constructor of this class
	 */
	private G16CSIModeConstants() {
		// Throwing here, instead of leaving the constructor empty, also makes any instantiation
		// through reflection fail.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
