/*
 * Holds the string constants for the RX64M group scan setting UI. These are trigger-source values,
 * two sets of trigger-source tags (A and B) that pair with those values, and analog channel
 * values. Every trigger value has an A tag, and every value except ADTRG also has a B tag. Adding
 * a trigger value therefore means adding its A tag and, unless it is A-only, its B tag as well.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m.ui;

/**
 * Constants for UI of RX64M Scan Group Setting
 */

public final class RX64MGRPSConstants {

	/**
	 * The private constructor keeps the class from being instantiated from outside, so all members
	 * are reached statically.
	 */
	private RX64MGRPSConstants() {
		// Throwing here, instead of leaving the body empty, also stops instantiation through
		// reflection, which can get past the private modifier.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * This literal equals this class's package name without its trailing ui segment, so renaming
	 * the package does not update it.
	 */
	public static final String RX64MGRPS_BINID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m";

	// Value of trigger source
	public static final String VAL_ADTRG = "ADTRG";
	/**
	 * Each VAL_ string here has a matching TAG_..._A constant, and all but VAL_ADTRG also have a
	 * TAG_..._B constant, named after the same source.
	 */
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
	 * Combined values join two source names with a lowercase "or", so their case differs from the
	 * constant names; any comparison must use the string exactly as written here.
	 */
	public static final String VAL_TRG4ANORTRG4BN = "TRG4ANorTRG4BN";
	public static final String VAL_TRG4ABN = "TRG4ABN";
	public static final String VAL_TRG7AN = "TRG7AN";
	public static final String VAL_TRG7BN = "TRG7BN";
	public static final String VAL_TRG7ANORTRG7BN = "TRG7ANorTRG7BN";
	public static final String VAL_TRG7ABN = "TRG7ABN";
	public static final String VAL_GTADTRA0N = "GTADTRA0N";
	public static final String VAL_GTADTRB0N = "GTADTRB0N";
	public static final String VAL_GTADTRA1N = "GTADTRA1N";
	public static final String VAL_GTADTRB1N = "GTADTRB1N";
	public static final String VAL_GTADTRA2N = "GTADTRA2N";
	public static final String VAL_GTADTRB2N = "GTADTRB2N";
	public static final String VAL_GTADTRA3N = "GTADTRA3N";
	public static final String VAL_GTADTRB3N = "GTADTRB3N";
	public static final String VAL_GTADTRA0NORGTADTRB0N = "GTADTRA0NorGTADTRB0N";
	public static final String VAL_GTADTRA1NORGTADTRB1N = "GTADTRA1NorGTADTRB1N";
	public static final String VAL_GTADTRA2NORGTADTRB2N = "GTADTRA2NorGTADTRB2N";
	public static final String VAL_GTADTRA3NORGTADTRB3N = "GTADTRA3NorGTADTRB3N";
	/**
	 * The _0 and _1 suffixes are part of both the value and the tag names, so these are two
	 * distinct strings rather than one value with an index.
	 */
	public static final String VAL_TMTRG0AN_0 = "TMTRG0AN_0";
	public static final String VAL_TMTRG0AN_1 = "TMTRG0AN_1";
	public static final String VAL_TPTRGAN = "TPTRGAN";
	public static final String VAL_TPTRG0AN = "TPTRG0AN";
	public static final String VAL_ELC = "ELC";
	/**
	 * Unlike every other value, its two tags below are hex literals with C's unsigned suffix
	 * rather than names.
	 */
	public static final String VAL_TRIGDESELECTED = "TRIGDESELECTED";

	// Tag of trigger source
	public static final String TAG_ADTRG = "_0000_AD_TRSA_ADTRG";
	/**
	 * In the A set, each named tag starts with a four-hex-digit code ending in 00. The leading two
	 * digits count up by one per entry, from 00 for ADTRG through 20, in the order the values are
	 * declared above.
	 */
	public static final String TAG_TRGA0N_A = "_0100_AD_TRSA_TRGA0N";
	public static final String TAG_TRGA1N_A = "_0200_AD_TRSA_TRGA1N";
	public static final String TAG_TRGA2N_A = "_0300_AD_TRSA_TRGA2N";
	public static final String TAG_TRGA3N_A = "_0400_AD_TRSA_TRGA3N";
	public static final String TAG_TRGA4N_A = "_0500_AD_TRSA_TRGA4N";
	public static final String TAG_TRGA6N_A = "_0600_AD_TRSA_TRGA6N";
	public static final String TAG_TRGA7N_A = "_0700_AD_TRSA_TRGA7N";
	public static final String TAG_TRG0N_A = "_0800_AD_TRSA_TRG0N";
	public static final String TAG_TRG4AN_A = "_0900_AD_TRSA_TRG4AN";
	public static final String TAG_TRG4BN_A = "_0A00_AD_TRSA_TRG4BN";
	/**
	 * This combined tag lists TRG4BN before TRG4AN, the reverse of its value string and of the
	 * TRG7 combined tag, so tags cannot be built by rewriting value names.
	 */
	public static final String TAG_TRG4ANORTRG4BN_A = "_0B00_AD_TRSA_TRG4BN_TRG4AN";
	public static final String TAG_TRG4ABN_A = "_0C00_AD_TRSA_TRG4ABN";
	public static final String TAG_TRG7AN_A = "_0D00_AD_TRSA_TRG7AN";
	public static final String TAG_TRG7BN_A = "_0E00_AD_TRSA_TRG7BN";
	public static final String TAG_TRG7ANORTRG7BN_A = "_0F00_AD_TRSA_TRG7AN_TRG7BN";
	public static final String TAG_TRG7ABN_A = "_1000_AD_TRSA_TRG7ABN";
	public static final String TAG_GTADTRA0N_A = "_1100_AD_TRSA_GTADTRA0N";
	public static final String TAG_GTADTRB0N_A = "_1200_AD_TRSA_GTADTRB0N";
	public static final String TAG_GTADTRA1N_A = "_1300_AD_TRSA_GTADTRA1N";
	public static final String TAG_GTADTRB1N_A = "_1400_AD_TRSA_GTADTRB1N";
	public static final String TAG_GTADTRA2N_A = "_1500_AD_TRSA_GTADTRA2N";
	public static final String TAG_GTADTRB2N_A = "_1600_AD_TRSA_GTADTRB2N";
	public static final String TAG_GTADTRA3N_A = "_1700_AD_TRSA_GTADTRA3N";
	public static final String TAG_GTADTRB3N_A = "_1800_AD_TRSA_GTADTRB3N";
	public static final String TAG_GTADTRA0NORGTADTRB0N_A = "_1900_AD_TRSA_GTADTRA0N_GTADTRB0N";
	public static final String TAG_GTADTRA1NORGTADTRB1N_A = "_1A00_AD_TRSA_GTADTRA1N_GTADTRB1N";
	public static final String TAG_GTADTRA2NORGTADTRB2N_A = "_1B00_AD_TRSA_GTADTRA2N_GTADTRB2N";
	public static final String TAG_GTADTRA3NORGTADTRB3N_A = "_1C00_AD_TRSA_GTADTRA3N_GTADTRB3N";
	public static final String TAG_TMTRG0AN_0_A = "_1D00_AD_TRSA_TMTRG0AN_0";
	public static final String TAG_TMTRG0AN_1_A = "_1E00_AD_TRSA_TMTRG0AN_1";
	public static final String TAG_TPTRGAN_A = "_1F00_AD_TRSA_TPTRGAN";
	public static final String TAG_TPTRG0AN_A = "_2000_AD_TRSA_TPTRG0AN";
	/**
	 * The ELC tag's leading digits jump from 20 to 30, and the tag names two ELC sources while its
	 * value is the single word ELC.
	 */
	public static final String TAG_ELC_A = "_3000_AD_TRSA_ELCTRG0N_ELCTRG1N";
	/**
	 * This keeps the A-set layout, with 3F in the leading two digits and 00 after, but is written
	 * as a bare literal.
	 */
	public static final String TAG_TRIGDESELECTED_A = "0x3F00U";

	/**
	 * The B set mirrors the A set with the digit pairs swapped and TRSB in place of TRSA: for
	 * example, TRGA0N is _0100_ in A and _0001_ in B.
	 */
	public static final String TAG_TRGA0N_B = "_0001_AD_TRSB_TRGA0N";
	public static final String TAG_TRGA1N_B = "_0002_AD_TRSB_TRGA1N";
	public static final String TAG_TRGA2N_B = "_0003_AD_TRSB_TRGA2N";
	public static final String TAG_TRGA3N_B = "_0004_AD_TRSB_TRGA3N";
	public static final String TAG_TRGA4N_B = "_0005_AD_TRSB_TRGA4N";
	public static final String TAG_TRGA6N_B = "_0006_AD_TRSB_TRGA6N";
	public static final String TAG_TRGA7N_B = "_0007_AD_TRSB_TRGA7N";
	public static final String TAG_TRG0N_B = "_0008_AD_TRSB_TRG0N";
	public static final String TAG_TRG4AN_B = "_0009_AD_TRSB_TRG4AN";
	public static final String TAG_TRG4BN_B = "_000A_AD_TRSB_TRG4BN";
	public static final String TAG_TRG4ANORTRG4BN_B = "_000B_AD_TRSB_TRG4BN_TRG4AN";
	public static final String TAG_TRG4ABN_B = "_000C_AD_TRSB_TRG4ABN";
	public static final String TAG_TRG7AN_B = "_000D_AD_TRSB_TRG7AN";
	public static final String TAG_TRG7BN_B = "_000E_AD_TRSB_TRG7BN";
	public static final String TAG_TRG7ANORTRG7BN_B = "_000F_AD_TRSB_TRG7AN_TRG7BN";
	public static final String TAG_TRG7ABN_B = "_0010_AD_TRSB_TRG7ABN";
	public static final String TAG_GTADTRA0N_B = "_0011_AD_TRSB_GTADTRA0N";
	public static final String TAG_GTADTRB0N_B = "_0012_AD_TRSB_GTADTRB0N";
	public static final String TAG_GTADTRA1N_B = "_0013_AD_TRSB_GTADTRA1N";
	public static final String TAG_GTADTRB1N_B = "_0014_AD_TRSB_GTADTRB1N";
	public static final String TAG_GTADTRA2N_B = "_0015_AD_TRSB_GTADTRA2N";
	public static final String TAG_GTADTRB2N_B = "_0016_AD_TRSB_GTADTRB2N";
	public static final String TAG_GTADTRA3N_B = "_0017_AD_TRSB_GTADTRA3N";
	public static final String TAG_GTADTRB3N_B = "_0018_AD_TRSB_GTADTRB3N";
	public static final String TAG_GTADTRA0NORGTADTRB0N_B = "_0019_AD_TRSB_GTADTRA0N_GTADTRB0N";
	public static final String TAG_GTADTRA1NORGTADTRB1N_B = "_001A_AD_TRSB_GTADTRA1N_GTADTRB1N";
	public static final String TAG_GTADTRA2NORGTADTRB2N_B = "_001B_AD_TRSB_GTADTRA2N_GTADTRB2N";
	public static final String TAG_GTADTRA3NORGTADTRB3N_B = "_001C_AD_TRSB_GTADTRA3N_GTADTRB3N";
	public static final String TAG_TMTRG0AN_0_B = "_001D_AD_TRSB_TMTRG0AN_0";
	public static final String TAG_TMTRG0AN_1_B = "_001E_AD_TRSB_TMTRG0AN_1";
	public static final String TAG_TPTRGAN_B = "_001F_AD_TRSB_TPTRGAN";
	public static final String TAG_TPTRG0AN_B = "_0020_AD_TRSB_TPTRG0AN";
	public static final String TAG_ELC_B = "_0030_AD_TRSB_ELCTRG0N_ELCTRG1N";
	/**
	 * This is the A-set literal with its digit pairs swapped, 3F00 becoming 003F.
	 */
	public static final String TAG_TRIGDESELECTED_B = "0x003FU";

	// Value of Channel
	public static final String VAL_ANX00 = "ANx00";
	/**
	 * ANx00 to ANx07 keep a literal lowercase x where AN108 onward have the digit 1, so lookups
	 * must use these strings exactly.
	 */
	public static final String VAL_ANX01 = "ANx01";
	public static final String VAL_ANX02 = "ANx02";
	public static final String VAL_ANX03 = "ANx03";
	public static final String VAL_ANX04 = "ANx04";
	public static final String VAL_ANX05 = "ANx05";
	public static final String VAL_ANX06 = "ANx06";
	public static final String VAL_ANX07 = "ANx07";
	public static final String VAL_AN108 = "AN108";
	public static final String VAL_AN109 = "AN109";
	public static final String VAL_AN110 = "AN110";
	public static final String VAL_AN111 = "AN111";
	public static final String VAL_AN112 = "AN112";
	public static final String VAL_AN113 = "AN113";
	public static final String VAL_AN114 = "AN114";
	public static final String VAL_AN115 = "AN115";
	public static final String VAL_AN116 = "AN116";
	public static final String VAL_AN117 = "AN117";
	public static final String VAL_AN118 = "AN118";
	public static final String VAL_AN119 = "AN119";
	public static final String VAL_AN120 = "AN120";
	/**
	 * The last two channel values are words rather than AN numbers.
	 */
	public static final String VAL_TEMP = "Temperature";
	public static final String VAL_INTERNAL = "Internal";
}
