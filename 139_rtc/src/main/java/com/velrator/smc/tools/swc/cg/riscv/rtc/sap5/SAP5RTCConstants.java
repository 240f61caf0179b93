/*
 * Holds the string ids this RTC package shares: the binding id, the two vector tag ids
 * VectTagCalculator switches on, and the alarm interrupt id.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.sap5;

public final class SAP5RTCConstants {

	private SAP5RTCConstants(){};
	/**
	 * internal binding id of RTC.
	 */
	public static final String RTC_BINDING_SAP5 = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.rtc.sap5";
	
	public static final String  RTC_ALM_PDR_VECT = "RTC_ALM_PDR_VECT";
	public static final String  RTC_ALM_PDR_VECT_19 = "RTC_ALM_PDR_VECT_19";
	/**
	 * Interrupt id passed to getBinding in SAP5RTC.updateIntVectNo.
	 */
	public static final String  RTC_ALM = "RTC_ALM";
}
