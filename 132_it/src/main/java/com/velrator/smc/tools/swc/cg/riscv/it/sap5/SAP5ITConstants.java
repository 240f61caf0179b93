/*
 * Holds string constants for the SAP5 interval timer code generators: binding and peripheral
 * identifiers, channel numbers, tag names and an interrupt binding name. SAP5ITLConfigCBody reads
 * TML32_OUTI_BINDING_ID and the two TML32_OUTI_VECT tag names from here. The other values are only
 * declared in this file and are not read by the classes that follow.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

public class SAP5ITConstants {

	/**
	 * The private constructor blocks instantiation, because every member is a static constant.
	 */
	private SAP5ITConstants() {
	}

	public static final String TAU_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.tau.sap5";
	/**
	 * SAP5ITLIntervaltimer keeps the same string in its own private ITL_BINDING_ID_SAP5 field, so
	 * a change here does not reach it.
	 */
	public static final String ITL_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl.sap5";

	public static final String TAU_01 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.tau01";
	public static final String TAU_03 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.tau03";
	public static final String ITL_000 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl000";
	public static final String ITL_001 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl001";
	public static final String ITL_012 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl012";
	public static final String ITL_013 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl013";
	public static final String ITL_00 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl00";
	public static final String ITL_01 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl01";
	public static final String ITL_0 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl0";


	/**
	 * Channel numbers are stored as strings, not ints, and there is no CHANNEL_5.
	 */
	public static final String CHANNEL_1 = "1";
	public static final String CHANNEL_2 = "2";
	public static final String CHANNEL_3 = "3";
	public static final String CHANNEL_4 = "4";
	public static final String CHANNEL_6 = "6";

	public static final String TAU_ENDI_VECT = "TAU_ENDI_VECT";
	public static final String TAU_MODE8_ENDI_VECT = "TAU_MODE8_ENDI_VECT";
	
	public static final String TAU_ENDI_VECT_19 = "TAU_ENDI_VECT_19";
	public static final String TAU_MODE8_ENDI_VECT_19 = "TAU_MODE8_ENDI_VECT_19";
	
	public static final String TAU_ENDI = "TAUm_ENDIn";
	public static final String TAU_MODE8_ENDI = "TAUm_MODE8_ENDIn";

	public static final String TML32_OUTI_VECT = "TML32_OUTI_VECT";
	
	public static final String TML32_OUTI_VECT_19 = "TML32_OUTI_VECT_19";
	
	/**
	 * SAP5ITLConfigCBody matches this as a prefix. It keeps every binding whose id starts with
	 * TML32_OUTI, not only ids equal to it.
	 */
	public static final String TML32_OUTI_BINDING_ID = "TML32_OUTI";
}
