/*
 * Holds localized UI strings for the REMC settings panels through Eclipse NLS. When the class
 * first loads, its static initializer reads the message bundle named by BUNDLE_NAME and assigns
 * each public static String field from the bundle key with the same name. Callers then read the
 * fields directly, so renaming a field without renaming its key leaves that text unresolved (NLS
 * fills it with a missing-message placeholder).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Resolves to the messages properties file in this package, plus any locale-specific variants
	 * that NLS picks by the current locale.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.remc.messages"; //$NON-NLS-1$
	/**
	 * Field names are the bundle keys, so they must match the properties file exactly, including
	 * case.
	 */
	public static String GrpVoltSetting;
	public static String ChkVoltDigflt;
	public static String ClkSrcSel;
	public static String VoltLevel;
	public static String FiltFun;
	public static String IntSetting;
	public static String operMdSetting;
	public static String normal;
	public static String softStdby;
	/**
	 * Priority is followed by sixteen level strings, Level0 to Level15.
	 */
	public static String Priority;
	public static String Level0;
	public static String Level1;
	public static String Level2;
	public static String Level3;
	public static String Level4;
	public static String Level5;
	public static String Level6;
	public static String Level7;
	public static String Level8;
	public static String Level9;
	public static String Level10;
	public static String Level11;
	public static String Level12;
	public static String Level13;
	public static String Level14;
	public static String Level15;
	/**
	 * The keys below use the REMCComposite_ prefix for widget texts of the REMC composite.
	 */
	public static String textE_CLKSetting;

	public static String REMCComposite_btnEnableCompareMatch_text;
	public static String REMCComposite_btnEnableReceiveError_text;
	public static String REMCComposite_btnEnableDataReception_text;
	public static String REMCComposite_btnEnableReceiveBuffer_text;
	public static String REMCComposite_btnEnableHeaderPattern_text;
	public static String REMCComposite_btnEnableData_text;
	public static String REMCComposite_btnEnableSpecialData_text;
	public static String REMCComposite_grpPattenSetting_text;
	public static String REMCComposite_lblHeaderPatternMinimum_text;
	public static String REMCComposite_lblHeaderPatternMaximum_text;
	public static String REMCComposite_lblDataPatternMaximum_text;
	public static String REMCComposite_lblDataPattern_text;
	public static String REMCComposite_lblDataPattern_1_text;
	public static String REMCComposite_lblDataPattern_2_text;
	public static String REMCComposite_lblSpecialDataPattern_text;
	public static String REMCComposite_lblSpecialDataPattern_1_text;
	public static String REMCComposite_lblPatternEndWidth_text;
	public static String REMCComposite_grpCompareMatchSetting_text;
	public static String REMCComposite_lblCompareBitCount_text;
	public static String REMCComposite_lblCompareValue_text;
	public static String REMCComposite_lblDigitalFilterClock_text;
	public static String REMCComposite_grpFunctionSetting_text;
	public static String REMCComposite_lblReceiveModeSelect_text;
	public static String REMCComposite_btnInvertInputSignal_text;
	public static String REMCComposite_grpDataPattern_text;
	public static String REMCComposite_grpSpecialDataPattern_text;
	public static String REMCComposite_grpErrorCaptureSetting_text;
	public static String REMCComposite_btnCaptureTheData_text;
	public static String REMCComposite_btnNotCaptureThe_text;
	public static String REMCComposite_txtxff_text;
	public static String REMCComposite_btnHeaderPattern_text;
	public static String REMCComposite_txtx_text;
	public static String REMCComposite_btnDataPattern_text;
	public static String REMCComposite_btnDataPattern_1_text;
	public static String REMCComposite_btnSpecialDataPattern_text;
	public static String REMCComposite_grpPatternSetting_text;
	public static String REMCComposite_lblActualValue_text;
	/**
	 * A second actual-value label with a separate key, so the two can hold different text.
	 */
	public static String REMCComposite_lblActualValue_text1;
	public static String REMCComposite_err_text;
	/**
	 * The errSource keys hold one message per clock source: sub-clock, IWDT, HOCO and Plckb.
	 */
	public static String REMCComposite_errSourceErrorSub;
	public static String REMCComposite_errSourceErrorIWDT;
	public static String REMCComposite_errSourceErrorHoco;
	public static String REMCComposite_errSourceErrorPlckb;
	/**
	 * The Errorlbl keys are short labels for the sources that error messages refer to, with a
	 * separate timer-0 variant for RX671.
	 */
	public static String ErrorlblIWDT;
	public static String ErrorlblSub;
	public static String ErrorlblPclkb;
	public static String ErrorlblTmr0;
	public static String ErrorlblTmr2;
	public static String ErrorlblFilt;
	public static String REMCComposite_errFrequencyErrorSub;
	public static String ErrorlblTmr0_RX671;
	public static String REMCComposite_lblNormal;
	public static String Overlapwarning;
	
	static {
		// Runs once when the class is first loaded, so reading any field triggers the load and the
		// fields are filled before their first use.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	/**
	 * The private constructor prevents instances; all access is through the static fields.
	 */
	private Messages() {
	}
}
