/*
 * Holds the RX64M LVD binding id, which is the same string RX64MLVD returns from getBindingId, and
 * the six voltage-level ids. The class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m;

/**
 * LVD component constants.
 * 
 */
public final class RX64MLVDConstants {

	private RX64MLVDConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/** LVD component ID. */
	public static final String BINDINGID_LVD = "com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m";


	//lvd voltage level
	public static final String VAL_294 = "lvd_294";
	public static final String VAL_287 = "lvd_287";
	public static final String VAL_280 = "lvd_280";
	public static final String VAL_299 = "lvd_299";
	public static final String VAL_292 = "lvd_292";
	public static final String VAL_285 = "lvd_285";		
}
