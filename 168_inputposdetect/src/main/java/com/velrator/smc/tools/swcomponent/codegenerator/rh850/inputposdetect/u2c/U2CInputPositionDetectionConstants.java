/*
 * Holds shared constants for U2C input position detection: binding ids, per-unit base numbers and
 * unit indices. It cannot be instantiated, because the private constructor throws.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

/**
 * Constant class for InputPositionDetection
 * 
 */
public class U2CInputPositionDetectionConstants {

	/** TAUD class binding id constant.*/
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.u2c.taud";
	
	/** TAUJ class binding id constant.*/
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.u2c.tauj";
	
	/**
	 * The TAUJ bases step by 4 (90, 94), and the TAUD bases step by 16 (98 to 146).
	 */
	public static final int TAUJ_INT_BASE_NUM_UNIT_0 = 90;
	
	public static final int TAUJ_INT_BASE_NUM_UNIT_1 = 94;
	
	public static final int TAUD_INT_BASE_NUM_UNIT_0 = 98;
	
	public static final int TAUD_INT_BASE_NUM_UNIT_1 = 114;	
	
	public static final int TAUD_INT_BASE_NUM_UNIT_2 = 130;
	
	public static final int TAUD_INT_BASE_NUM_UNIT_3 = 146;	
	/**
	 * Constructor function.
	 */
	private U2CInputPositionDetectionConstants() {
		throw new java.lang.IllegalAccessError("Utility class");
	}
	
	/**
	 * IntChannelTagValueCalculator compares the Level0 unit number against these values, so they
	 * act as unit indices.
	 */
	public static final int TAUD_CHANNEL_0 = 0;
	public static final int TAUD_CHANNEL_1 = 1;
	public static final int TAUD_CHANNEL_2 = 2;
	public static final int TAUD_CHANNEL_3 = 3;
	
	public static final String DEFINE_TAUD = "TAUD";
}
