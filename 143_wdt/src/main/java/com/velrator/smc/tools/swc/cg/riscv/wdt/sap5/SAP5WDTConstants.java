package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

/**
 * Holds only static strings; the private constructor prevents instances.
 */
public class SAP5WDTConstants {

	/**
	 * constructor
	 */
	private SAP5WDTConstants() {
	}

	/** The binding id of the component. */
	public static final String BINDING_ID_WDT = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.wdt.sap5";
	/** WDT_NMIUNDF vector number macro name */
	public static final String WDT_NMIUNDF_VECT = "WDT_NMIUNDF_VECT";
	/**
	 * Tag id whose value is the NMIUNDF vector plus 19, computed in WDTVectTagCalculator.
	 */
	public static final String WDT_NMIUNDF_VECT_19 = "WDT_NMIUNDF_VECT_19";

	/** The function ID of interrupt WDT */
	public static final String WDT_NMIUNDF = "WDT_NMIUNDF";
}
