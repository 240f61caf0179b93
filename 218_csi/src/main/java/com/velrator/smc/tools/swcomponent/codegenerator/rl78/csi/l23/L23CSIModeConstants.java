/*
 * Holds ids and strings shared by the L23 CSI classes. These are option and item ids looked up in
 * option sources, channel numbers compared with the level-2 channel, and mode substrings matched
 * against filter item ids such as "TransMode".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

/**
 * Constants for the L23 CSI mode.
 */
public class L23CSIModeConstants {

	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23";
	
	public static final String SIPIN = "SI";
	
	public static final String SOPIN = "SO"; 
	
	public static final String TRANSMODE = "Trans";
	
	public static final String RECVMODE = "Recv";
	
	public static final String CHANNEL_0 = "00";
	
	public static final String OPT_SERIALCLOCKINPUT = "SerialClockInput";

	public static final String ITEM_SERIALCLOCKINPUT_SCKPIN = "SCKPin";

	public static final String OPT_SERIALDATAINPUT = "serialDataInput";
	
	public static final String ITEM_SERIALDATAINPUT_SIPIN = "itemSImn";
	
	public static final String OPT_SERIALCLOCKOUTPUT_ELCL = "SCKmnOutput";

	public static final String OPT_SERIALDATAOUTPUT_ELCL = "SOmnOutput";
	
	/**
	 * Throwing here blocks instances even when the constructor is reached through reflection.
	 */
	private L23CSIModeConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
}
