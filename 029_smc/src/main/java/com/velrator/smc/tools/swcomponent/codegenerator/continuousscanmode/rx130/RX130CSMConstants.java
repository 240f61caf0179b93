/*
 * Holds the strings RX130CSM uses for start triggers: VAL_ entries are option value ids, and TAG_
 * entries are the values bound to the TRSA key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130;

/**
  This class includes some specified constants for RX130CSM
 */
public final class RX130CSMConstants 
{
	/**
	 *  RX130 low ROM
	 */
	public static final String ROME_128K = "128K"; 
	
	/**
	 *  RX130 large ROM
	 */
	public static final String ROME_512K = "512K"; 
	
	/**
	 * RX130 trigger select for Synchronous scanning
	 */
	public static final String VAL_TRGA0N = "TRGA0N";
	public static final String VAL_TRGB0N = "TRGB0N";
	public static final String VAL_TRGAN = "TRGAN";
	public static final String VAL_TRG0N = "TRG0N";
	public static final String VAL_TRG0FN = "TRG0FN";
	public static final String VAL_TRG4AN = "TRG4AN";
	public static final String VAL_TRG4BN = "TRG4BN";
	public static final String VAL_TRG4ABN = "TRG4ABN";
	public static final String VAL_ELC = "ELC";

	/**
	 * RX130 trigger select tag values
	 */
	public static final String TAG_ADTRG = "_0000_AD_TRSA_ADTRG";
	/**
	 * RX130CSM pairs TAG_TRGA0N through TAG_ELC with the VAL_ constants by array index; TAG_ADTRG
	 * is not part of that pairing.
	 */
	public static final String TAG_TRGA0N = "_0100_AD_TRSA_TRG0AN";
	public static final String TAG_TRGB0N = "_0200_AD_TRSA_TRG0BN";
	public static final String TAG_TRGAN = "_0300_AD_TRSA_TRGAN";
	public static final String TAG_TRG0N = "_0400_AD_TRSA_TRG0EN";
	public static final String TAG_TRG0FN = "_0500_AD_TRSA_TRG0FN";
	public static final String TAG_TRG4AN = "_0600_AD_TRSA_TRG4AN";
	public static final String TAG_TRG4BN = "_0700_AD_TRSA_TRG4BN";
	public static final String TAG_TRG4ABN = "_0800_AD_TRSA_TRG4ABN";
	public static final String TAG_ELC = "_0900_AD_TRSA_ELCTRG0N";
	
	/**
	 * Constructor
	 */
	private RX130CSMConstants()
	{
		// Throwing here means even reflective construction fails, so the class serves only through
		// its static fields.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
