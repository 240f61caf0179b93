/*
 * Holds the ids shared by the mode class and its UI: setting and binding ids, the substrings
 * tested against the filter's mode selection, the two channels that keep serial clock input, and
 * that option's id and item ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22;

public class G22CSIModeConstants {

	private G22CSIModeConstants() {
		// Throwing keeps even a reflective call from creating an instance.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String IP1A_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1a.g22"; // $NON-NLS-1$

	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22"; // $NON-NLS-1$

	/**
	 * Tested with contains against the selected filter item id, for example "TransMode" or
	 * "RecvMode".
	 */
	public static final String TRANSMODE = "Trans";
	public static final String RECVMODE = "Recv";
	
	public static final String CSI00 = "00";
    public static final String CSI01 = "01";
    
    public static final String OPT_SERIAL_CLOCK = "SerialClockInput";
    public static final String ITEM_SCKPIN = "SCKPin";
    public static final String ITEM_TIO1PIN = "TO01Pin";
}
