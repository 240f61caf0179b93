/*
 * Shared constants for the C1M input period count detection: binding ids, unit numbers, per-unit
 * interrupt base numbers, and the TAUD type prefix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m;

public class C1MInputPeriodCountDetectionConstants {

	/** TAUD binding id */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m.taud";

	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m.tauj";

	/** TAUD CHANNELS */
	public static final int TAUD_CHANNEL_0 = 0;
	/**
	 * Despite their names, these values serve as unit numbers in the tag calculator's switch.
	 */
	public static final int TAUD_CHANNEL_1 = 1;
	public static final int TAUD_CHANNEL_2 = 2;
	public static final int TAUD_CHANNEL_3 = 3;

	/**
	 * The tag calculator adds the channel number to these bases, so TAUD unit 1 channel 2 gives
	 * 114+2 = 116.
	 */
	public static final int TAUD_INT_BASE_NUM_UNIT_0 = 98;
	public static final int TAUD_INT_BASE_NUM_UNIT_1 = 114;
	public static final int TAUD_INT_BASE_NUM_UNIT_2 = 130;
	public static final int TAUD_INT_BASE_NUM_UNIT_3 = 146;

	public static final int TAUJ_INT_BASE_NUM_UNIT_0 = 90;
	public static final int TAUJ_INT_BASE_NUM_UNIT_1 = 94;

	public static final String DEFINE_TAUD = "TAUD";

	/**
	 * Throws so that the class cannot be instantiated, even by reflection.
	 */
	private C1MInputPeriodCountDetectionConstants() {
		throw new IllegalAccessError("Utility class");
	}
}
