/*
 * Shared string constants for the RX130 group-scan code generator and its UI. The VAL_ names are
 * option selection values, the OPT_ and IN_ names are option IDs, and the TAG_ names are the code
 * tokens that go with the trigger values for groups A and B. The class only holds constants and
 * cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx130.ui;

public final class RX130GRPSConstants
{
	public static final String RX130GRPS_BINID =
		"com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx130";

	public static final String ROME_128K = "128K";

	public static final String ROME_512K="512K";

	public static final String IN_VCC = "VCCSel";

	public static final String VAL_TRGA0N = "TRGA0N";

	public static final String VAL_TRG0BN = "TRG0BN";

	public static final String VAL_TRGAN = "TRGAN";

	public static final String VAL_TRG0N = "TRG0N";

	public static final String VAL_TRG0FN = "TRG0FN";

	public static final String VAL_TRG4AN = "TRG4AN";

	public static final String VAL_TRG4BN = "TRG4BN";

	public static final String VAL_TRG4ABN = "TRG4ABN";

	public static final String VA_ELC = "ELC";

	public static final String VAL_TRIGDESELECTED = "TRIGDESELECTED";

	/**
	 * Group A tags count up in the first two digits of their four-digit prefix (0100 to 0900), in
	 * the same order as the trigger values above.
	 */
	public static final String TAG_TRGA0N_A = "_0100_AD_TRSA_TRG0AN";

	public static final String TAG_TRG0BN_A = "_0200_AD_TRSA_TRG0BN";

	public static final String TAG_TRGAN_A = "_0300_AD_TRSA_TRGAN";

	public static final String TAG_TRG0N_A = "_0400_AD_TRSA_TRG0EN";

	public static final String VAL_TRG0FN_A = "_0500_AD_TRSA_TRG0FN";

	public static final String TAG_TRG4AN_A = "_0600_AD_TRSA_TRG4AN";

	public static final String TAG_TRG4BN_A = "_0700_AD_TRSA_TRG4BN";

	public static final String TAG_TRG4ABN_A = "_0800_AD_TRSA_TRG4ABN";

	public static final String TAG_ELC_A = "_0900_AD_TRSA_ELCTRG0N";

	/**
	 * Group A counterpart of VAL_TRIGDESELECTED, given as a hex literal string rather than a named
	 * tag.
	 */
	public static final String TAG_VAL_TRIGDESELECTED_A = "0x3F00U";

	/**
	 * Group B tags follow the same trigger order as group A, counting up in the last two digits
	 * instead (0001 to 0009).
	 */
	public static final String TAG_TRGA0N_B = "_0001_AD_TRSB_TRG0AN";

	public static final String TAG_TRG0BN_B = "_0002_AD_TRSB_TRG0BN";

	public static final String TAG_TRGAN_B = "_0003_AD_TRSB_TRGAN";

	public static final String TAG_TRG0N_B = "_0004_AD_TRSB_TRG0EN";

	public static final String VAL_TRG0FN_B = "_0005_AD_TRSB_TRG0FN";

	public static final String TAG_TRG4AN_B = "_0006_AD_TRSB_TRG4AN";

	public static final String TAG_TRG4BN_B = "_0007_AD_TRSB_TRG4BN";

	public static final String TAG_TRG4ABN_B = "_0008_AD_TRSB_TRG4ABN";

	public static final String TAG_ELC_B = "_0009_AD_TRSB_ELCTRG0N";

	/**
	 * Group B counterpart of VAL_TRIGDESELECTED, given as a hex literal string.
	 */
	public static final String TAG_VAL_TRIGDESELECTED_B = "0x003FU";

	public static final String OPT_ADSELECT = "ADSelect";

	public static final String VAL_HISPEED = "HiSpeed";

	public static final String VAL_LOWCURRENT = "LowCurrent";

	public static final String OPT_HIPOTENTIAL = "HiPotential";

	public static final String VAL_AVCC0 = "AVCC0";

	public static final String VAL_VREFH0 = "VREFH0";

	public static final String OPT_LOWPOTENTIAL = "LowPotential";

	public static final String VAL_AVSS0 = "AVSS0";

	public static final String VAL_VREFL0 = "VREFL0";

	/**
	 * Wait-time item names, kept as plain strings like the option values.
	 */
	public static final String ITEM_200NSWAIT = "200nsWait";

	public static final String ITEM_4800NSWAIT = "4800nsWait";

	public static final String OPT_ELCCONTROL = "ELCCondition";

	/**
	 * Selection values for the ELCCondition option.
	 */
	public static final String VAL_ALL = "AllScan";

	public static final String VAL_GRPB = "GroupB";

	public static final String VAL_NOTGRPB = "OtherThanB";

	public static final String OPT_DATABUFFER = "DataBuffer";

	/**
	 * Throwing here, not just being private, also stops instantiation through reflection.
	 */
	private RX130GRPSConstants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
