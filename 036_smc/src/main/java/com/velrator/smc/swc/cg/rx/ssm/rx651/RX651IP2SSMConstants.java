/*
 * Holds the string constants for the RX651 single scan mode code generator: a binding id, trigger
 * value names, tag names keyed by trigger, and group interrupt names. Each trigger value name has
 * a tag constant of the same suffix. Only GROUP_INTTYPE is read by the other files here, as the
 * GroupBL1 "Type" value in the generated globals.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx651;

public final class RX651IP2SSMConstants {
	
	private RX651IP2SSMConstants() {
		// Throwing, rather than only keeping the constructor private, makes even reflective
		// construction fail, so the class can only serve as a holder of static values.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	

	public static final String RX651BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx651";
	
	/** Trigger */
	public static final String VAL_TRGA0N = "TRGA0N";
	public static final String VAL_TRGA1N = "TRGA1N";
	public static final String VAL_TRGA2N = "TRGA2N";
	public static final String VAL_TRGA3N = "TRGA3N";
	public static final String VAL_TRGA4N = "TRGA4N";
	public static final String VAL_TRGA6N = "TRGA6N";
	public static final String VAL_TRGA7N = "TRGA7N";
	public static final String VAL_TRG0N = "TRG0N";
	public static final String VAL_TRG4AN = "TRG4AN";
	public static final String VAL_TRG4BN = "TRG4BN";
	/**
	 * A single value that names either of two triggers; its tag at TAG_TRG4ANORTRG4BN writes the
	 * pair with an underscore instead of "or", and TRG7ANorTRG7BN follows the same pattern.
	 */
	public static final String VAL_TRG4ANORTRG4BN = "TRG4ANorTRG4BN";
	public static final String VAL_TRG4ABN = "TRG4ABN";
	public static final String VAL_TRG7AN = "TRG7AN";
	public static final String VAL_TRG7BN = "TRG7BN";
	public static final String VAL_TRG7ANORTRG7BN = "TRG7ANorTRG7BN";
	public static final String VAL_TRG7ABN = "TRG7ABN";
	public static final String VAL_TMTRG0AN_0 = "TMTRG0AN_0";
	public static final String VAL_TMTRG0AN_1 = "TMTRG0AN_1";
	public static final String VAL_TPTRGAN = "TPTRGAN";
	public static final String VAL_TPTRG0AN = "TPTRG0AN";
	public static final String VAL_ELC = "ELC";

	/** Tag Definition */
	public static final String TAG_ADTRG = "_0000_AD_TRSA_ADTRG";//0x0000
	/**
	 * Every tag string starts with a four-hex-digit prefix that the trailing comment repeats as a
	 * literal. TAG_ADTRG above is the only tag with no matching VAL_ trigger constant.
	 */
	public static final String TAG_TRGA0N = "_0100_AD_TRSA_TRGA0N";//0x0100
	public static final String TAG_TRGA1N = "_0200_AD_TRSA_TRGA1N";//0x0200
	public static final String TAG_TRGA2N = "_0300_AD_TRSA_TRGA2N";//0x0300
	public static final String TAG_TRGA3N = "_0400_AD_TRSA_TRGA3N";//0x0400
	public static final String TAG_TRGA4N = "_0500_AD_TRSA_TRGA4N";//0x0500
	public static final String TAG_TRGA6N = "_0600_AD_TRSA_TRGA6N";//0x0600
	public static final String TAG_TRGA7N = "_0700_AD_TRSA_TRGA7N";//0x0700
	public static final String TAG_TRG0N = "_0800_AD_TRSA_TRG0N";//0x0800
	public static final String TAG_TRG4AN = "_0900_AD_TRSA_TRG4AN";//0x0900
	public static final String TAG_TRG4BN = "_0A00_AD_TRSA_TRG4BN";//0x0A00
	public static final String TAG_TRG4ANORTRG4BN = "_0B00_AD_TRSA_TRG4AN_TRG4BN";//0x0B00
	public static final String TAG_TRG4ABN = "_0C00_AD_TRSA_TRG4ABN";//0x0C00
	public static final String TAG_TRG7AN = "_0D00_AD_TRSA_TRG7AN";//0x0D00
	public static final String TAG_TRG7BN = "_0E00_AD_TRSA_TRG7BN";//0x0E00
	public static final String TAG_TRG7ANORTRG7BN = "_0F00_AD_TRSA_TRG7AN_TRG7BN";//0x0F00
	public static final String TAG_TRG7ABN = "_1000_AD_TRSA_TRG7ABN";//0x1000
	
	public static final String TAG_TMTRG0AN_0 = "_1D00_AD_TRSA_TMTRG0AN_0";//0x1D00
	public static final String TAG_TMTRG0AN_1 = "_1E00_AD_TRSA_TMTRG0AN_1";//0x1E00

	public static final String TAG_TPTRGAN = "_1F00_AD_TRSA_TPTRGAN";//0x1F00
	public static final String TAG_TPTRG0AN = "_2000_AD_TRSA_TPTRG0AN";//0x2000
	
	/**
	 * Unlike the single VAL_ELC value, this tag name covers two event link triggers in one entry.
	 */
	public static final String TAG_ELC = "_3000_AD_TRSA_ELCTRG0N_ELCTRG1N";//0x3000

	/** Group Interrupt */
	public static final String GROUP_INTTYPE = "GroupBL1";
	/**
	 * The configuration code builds its ISR keys from the literal strings "S12CMPAI" and
	 * "S12CMPBI", which equal these two constants, rather than from the constants themselves.
	 */
	public static final String INT_S12ADCMPAII = "S12CMPAI";
	public static final String INT_S12ADCMPBII = "S12CMPBI";

}
