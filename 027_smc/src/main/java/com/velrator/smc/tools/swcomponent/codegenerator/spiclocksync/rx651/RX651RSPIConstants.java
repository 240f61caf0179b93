package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

/**
 * The class of Constants.
 */
public final class RX651RSPIConstants {
	
	/** The hide constructor of the Constants. */
	private RX651RSPIConstants() {
		// Throws even if the constructor is reached through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/** The Binding ID of the RSPI. */
	public static final String RSPI_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspi.rx651";
	/** The Binding ID of the RSPICMD. */
	public static final String RSPICMD_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspicmd.rx651";
	
	/**
	 * Tag ids whose values RX651RSPI replaces with the per-channel group numbers.
	 */
	public static final String SPEI_GRPNO = "SPEIGrpNo";
	public static final String SPII_GRPNO = "SPIIGrpNo";
	
	public static final String INT_SPII = "SPII";
	public static final String INT_SPEI = "SPEI";
	public static final String INT_SPRI = "SPRI";
	
	public static final String PIN_MISO = "MISO";
	public static final String PIN_MOSI = "MOSI";
	public static final String PIN_RSPCK = "RSPCK";
	
	/**
	 * Used both as the namespace and as the Type value of the group interrupt globals.
	 */
	public static final String GROUP_INTTYPE = "GroupAL0";
}
