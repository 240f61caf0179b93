package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.sap5;

/**
 * Holds constants only; the private constructor prevents instances.
 */
public class SAP5KRConstants {

	private SAP5KRConstants() {
	}
	
	/**
	 * Binding ID of SWM KR(RISCV series)
	 */
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.kr.sap5";
	
	/**
	 * Vector number tags
	 */
	public static final String KEY_INTKR_VECT = "KEY_INTKR_VECT";
	/**
	 * This tag's value is the KEY_INTKR vector number plus 19, as computed in VectTagCalculator.
	 */
	public static final String KEY_INTKR_VECT_19 = "KEY_INTKR_VECT_19";
	
	/**
	 * KR interrupt function id
	 */
	public static final String KEY_INTKR = "KEY_INTKR";
}
