/*
 * Holds the fixed strings and numbers that tie the RX140 LVD model together. Each level has an
 * item id, a numeric value that serves as the item default and is compared between channels, and,
 * for channels 1 and 2, an LVDnLVL tag string. RX140LVD builds its table from these,
 * RX140LVDCodeSource tests the channel 0 ids, and RX140LVDAllocatableProblemChecker compares the
 * values, so a changed id or value must stay consistent across those classes.
 */
package com.velrator.smc.swc.cg.rx.lvd.rx140;

/** 
 * @brief RX140 Constants class, gather the constants required by the implementation RX140 problem check procedure.
 */
public final class RX140LVDConstants 
{
	/**
	 * The constructor throws, so even a reflective instantiation fails; every member is a static
	 * constant.
	 */
	private RX140LVDConstants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}

	/**
	 * Channel 0 ids; RX140LVDCodeSource adds 1, 2 or 3 to the base 8 for ID_285, ID_253 and
	 * ID_190, and adds nothing for ID_385.
	 */
	public final static String ID_385 = "lvd_385";
	
	public final static String ID_285 = "lvd_285";
	
	public final static String ID_253 = "lvd_253";
	
	public final static String ID_190 = "lvd_190";
	
	public final static String ID_169 = "lvd_169";
	
	/**
	 * Only the order of these values matters to checkLVD01LVL, which returns true when the channel
	 * 0 value is below the channel 1 value, e.g. 190 against 280.
	 */
	public final static long VAL_385 = 385;
	
	public final static long VAL_285 = 285;
	
	public final static long VAL_253 = 253;
	
	public final static long VAL_190 = 190;
	
	public final static long VAL_169 = 169;
	
	/**
	 * These ids are shared by channels 1 and 2, and each channel pairs them with its own tag
	 * constant.
	 */
	public final static String ID_416LVD12 = "lvd_416";
	
	public final static String ID_403LVD12 = "lvd_403";
	
	public final static long VAL_416LVD12 = 416;
	
	public final static long VAL_403LVD12 = 403;
	
	/**
	 * Tag strings become the LVDnLVL binding value verbatim in RX140LVD.addLVD12VoltTag.
	 */
	public final static String TAG_416LVD1 = "_01_LVD_LVD1LVL_4_16";
	
	public final static String TAG_403LVD1 = "_02_LVD_LVD1LVL_4_03";
	
	public final static String TAG_416LVD2 = "_10_LVD_LVD2LVL_4_16";
	
	public final static String TAG_403LVD2 = "_20_LVD_LVD2LVL_4_03";
	
	public final static String ID_429 = "lvd_429";
	
	public final static String ID_386 = "lvd_386";
	
	public final static String ID_310 = "lvd_310";
	
	public final static String ID_300 = "lvd_300";
	
	public final static String ID_290 = "lvd_290";
	
	public final static String ID_280 = "lvd_280";
	
	public final static String ID_268 = "lvd_268";
	
	public final static String ID_259 = "lvd_259";
	
	public final static String ID_248 = "lvd_248";
	
	public final static String ID_220 = "lvd_220";
	
	public final static String ID_196 = "lvd_196";
	
	public final static String ID_186 = "lvd_186";
	
	public final static String ID_175 = "lvd_175";
	
	public final static String ID_165 = "lvd_165";
	
	/**
	 * Channel 1 values are compared in checkLVD01LVL against channel 0; a channel 1 value of 248
	 * with channel 0 at 253 makes it return false, since 253 > 248.
	 */
	public final static long VAL_429 = 429;
	
	public final static long VAL_386 = 386;
	
	public final static long VAL_310 = 310;
	
	public final static long VAL_300 = 300;
	
	public final static long VAL_290 = 290;
	
	public final static long VAL_280 = 280;
	
	public final static long VAL_268 = 268;
	
	public final static long VAL_259 = 259;
	
	public final static long VAL_248 = 248;
	
	public final static long VAL_220 = 220;
	
	public final static long VAL_196 = 196;
	
	public final static long VAL_186 = 186;
	
	public final static long VAL_175 = 175;
	
	public final static long VAL_165 = 165;
	
	public final static String TAG_429 = "_00_LVD_LVD1LVL_4_29";
	
	public final static String TAG_386 = "_03_LVD_LVD1LVL_3_86";
	
	public final static String TAG_310 = "_04_LVD_LVD1LVL_3_10";
	
	public final static String TAG_300 = "_05_LVD_LVD1LVL_3_00";
	
	public final static String TAG_290 = "_06_LVD_LVD1LVL_2_90";
	
	public final static String TAG_280 = "_07_LVD_LVD1LVL_2_80";
	
	public final static String TAG_268 = "_08_LVD_LVD1LVL_2_68";
	
	public final static String TAG_259 = "_09_LVD_LVD1LVL_2_59";
	
	public final static String TAG_248 = "_0A_LVD_LVD1LVL_2_48";
	
	public final static String TAG_220 = "_0B_LVD_LVD1LVL_2_20";
	
	public final static String TAG_196 = "_0C_LVD_LVD1LVL_1_96";
	
	public final static String TAG_186 = "_0D_LVD_LVD1LVL_1_86";
	
	public final static String TAG_175 = "_0E_LVD_LVD1LVL_1_75";
	
	public final static String TAG_165 = "_0F_LVD_LVD1LVL_1_65";
	
	/**
	 * Channel 2 ids; ID_432 is the default and initial selection for channel 2 in RX140LVD.
	 */
	public final static String ID_432 = "lvd_432";
	
	public final static String ID_384 = "lvd_384";
	
	public final static String ID_417 = "lvd_417";
	
	/**
	 * checkLVD01LVL compares only channels 0 and 1, so channel 2 values take part in no ordering
	 * check there.
	 */
	public final static long VAL_432 = 432;
	
	public final static long VAL_384 = 384;
	
	public final static long VAL_417 = 417;
	
	public final static String TAG_432 = "_00_LVD_LVD2LVL_4_32";
	
	public final static String TAG_384 = "_30_LVD_LVD2LVL_3_84";
	
	public final static String TAG_417 = "_10_LVD_LVD2LVL_4_17";
}
