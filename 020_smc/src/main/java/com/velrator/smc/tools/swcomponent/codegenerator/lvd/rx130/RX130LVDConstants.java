/*
 * Holds the string keys shared by the RX130 LVD generator and its settings panel: an option id
 * with its two choices, the value strings listed in each channel's voltage combo, and the tag
 * strings named after the same levels. All are plain identifiers compared as text, so code that
 * matches a selected entry must use exactly these strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130;

public final class RX130LVDConstants {
	/**
	 * The private constructor throws IllegalAccessError, so even a reflective call cannot create
	 * an instance of this static-only holder.
	 */
	private RX130LVDConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	/**
	 * The binding id is the same text as this class's package name.
	 */
	public static final String RX130BINDINGID_LVD = "com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130";
	
	//option for monitor voltage setting
	public static final String OPT_MONITVOLTSET = "MonitVoltSet";
	public static final String VAL_SOURCE = "SourceVolt";
	public static final String VAL_CMPAPIN = "CMPAInput";

	/* channel0 value */
	public static final String VAL_384		= "lvd_384";
	public static final String VAL_282		= "lvd_282";
	public static final String VAL_251		= "lvd_251";
	public static final String VAL_190		= "lvd_190";
	
	/* channel1 and 2 value */
	public static final String VAL_429LVD12		= "lvd_429";
	public static final String VAL_414LVD12		= "lvd_414";
	public static final String VAL_402LVD12		= "lvd_402";
	/**
	 * VAL_384LVD12 holds the same string as VAL_384, so the value "lvd_384" alone does not show
	 * which of the two constants chose it.
	 */
	public static final String VAL_384LVD12		= "lvd_384";
	
	/* lvd channel 1 tag */
	public static final String TAG_429LVD1		= "_00_LVD_LVD1LVL_4_29";
	public static final String TAG_414LVD1		= "_01_LVD_LVD1LVL_4_14";
	public static final String TAG_402LVD1		= "_02_LVD_LVD1LVL_4_02";
	public static final String TAG_384LVD1		= "_03_LVD_LVD1LVL_3_84";
	
	/* lvd channel 2 tag */
	public static final String TAG_429LVD2		= "_00_LVD_LVD2LVL_4_29";
	/**
	 * Both channel tag sets start with prefix _00, so TAG_429LVD1 and TAG_429LVD2 differ only
	 * after the prefix, while the rest of channel 2 steps _10, _20, _30.
	 */
	public static final String TAG_414LVD2		= "_10_LVD_LVD2LVL_4_14";
	public static final String TAG_402LVD2		= "_20_LVD_LVD2LVL_4_02";
	public static final String TAG_384LVD2		= "_30_LVD_LVD2LVL_3_84";
	
	public static final String VAL_310		= "lvd_310";
	public static final String VAL_300		= "lvd_300";
	public static final String VAL_290		= "lvd_290";
	public static final String VAL_279		= "lvd_279";
	public static final String VAL_268		= "lvd_268";
	public static final String VAL_258		= "lvd_258";
	public static final String VAL_248		= "lvd_248";
	public static final String VAL_220		= "lvd_220";
	public static final String VAL_196		= "lvd_196";
	public static final String VAL_186		= "lvd_186";
	

	/* lvd1 tag */
	public static final String TAG_310		= "_04_LVD_LVD1LVL_3_10";
	/**
	 * These channel 1 tags carry on after TAG_384LVD1's _03 and run _04 to _0D, in the same order
	 * as the VAL_310 to VAL_186 block above.
	 */
	public static final String TAG_300		= "_05_LVD_LVD1LVL_3_00";
	public static final String TAG_290		= "_06_LVD_LVD1LVL_2_90";
	public static final String TAG_279		= "_07_LVD_LVD1LVL_2_79";
	public static final String TAG_268		= "_08_LVD_LVD1LVL_2_68";
	public static final String TAG_258		= "_09_LVD_LVD1LVL_2_58";
	public static final String TAG_248		= "_0A_LVD_LVD1LVL_2_48";
	public static final String TAG_220		= "_0B_LVD_LVD1LVL_2_20";
	public static final String TAG_196		= "_0C_LVD_LVD1LVL_1_96";
	public static final String TAG_186		= "_0D_LVD_LVD1LVL_1_86";
	

}
