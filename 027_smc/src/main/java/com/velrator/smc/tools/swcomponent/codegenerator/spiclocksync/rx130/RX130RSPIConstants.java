package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130;

/**
 * @brief This constant class is to maintain all the constants which are used in
 *        RX130RSPI
 */
public final class RX130RSPIConstants {

	/**
	 * Default private constructor to restrict this classs to be instantiable.
	 * This method will throw an error if anyone tries to instantiate this class
	 *
	 */
	private RX130RSPIConstants() {
		// Throwing here also blocks reflective instantiation. The class holds only string IDs that
		// are compared against option, tag and binding IDs.
		throw new IllegalAccessError(
				"Constants class can't be instantiated.");
	}

	/** Rspi binding */
	public static final String RSPI_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspi.rx130";

	/** Rspi command binding */
	public static final String RSPICMD_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspicmd.rx651";

	/** SPII interrupt binding ID */
	public static final String INT_SPII = "SPII";

	/** SPEI interrupt binding ID */
	public static final String INT_SPEI = "SPEI";

	/** SPRI interrupt binding ID */
	public static final String INT_SPRI = "SPRI";

	/** SPEI_EN tag ID */
	public static final String SPEI_EN = "SPEI_EN";

	/** Pin setting for MISO */
	public static final String PIN_MISO = "MISO";

	/** Pin setting for MOSI */
	public static final String PIN_MOSI = "MOSI";

	/** Pin setting for RSPCK */
	public static final String PIN_RSPCK = "RSPCK";
}
