/*
 * Holds the localized texts used by the calculators of this package as public static String
 * fields, which Eclipse NLS fills once from the properties bundle below when the class is first
 * loaded. Callers read the fields directly. For example, the operation-mode calculators use
 * TKB3_ex_DescInfo and the clear-condition descriptions, and the range calculators use
 * errTKBCRRangeIssue. Nothing is computed here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS{
	/**
	 * Base name of the properties bundle. NLS matches each key to the field of the same name, so
	 * renaming a field without renaming its key loses that text.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.messages"; //$NON-NLS-1$

	/**
	 * Private because the class is only used through its static fields.
	 */
	private Messages() {
	}

	public static String TKB3_ex_CountSourceSetting;
	public static String TKB3_ex_PWMOutputSetting;
	public static String TKB3_ex_ClockFrequencyInfo;
	public static String TKB3_ex_PulsePeriod;
	public static String TKB3_ex_DutyTKBOn0;
	public static String TKB3_ex_DutyTKBOn1;
	public static String TKB3_ex_TriggerOutputSetting;
	public static String TKB3_ex_MaximunFrequencySetting;
	public static String TKB3_ex_BatchOverwriteSetting;
	public static String TKB3_ex_OutputDitheringSetting;
	public static String TKB3_ex_RestartFunctionSetting;
	public static String TKB3_ex_RestartInfo;
	public static String TKB3_ex_InfoSetINTP0;
	public static String TKB3_ex_InfoSetINTP20;
	public static String TKB3_ex_InfoSetINTP21;
	public static String TKB3_ex_InfoSetCOMP0;
	public static String TKB3_ex_InfoSetCOMP1;
	public static String TKB3_ex_InfoSetCOMP2;
	public static String TKB3_ex_InfoSetCOMP3;
	public static String TKB3_ex_InfoSetTRD;

	public static String TKB3_ex_OutputSetting;		
	public static String TKB3_ex_OutputSmoothSetting;	
	public static String TKB3_ex_OutputSmoothMessage;	
	public static String TKB3_ex_OutputGateSetting;	
	public static String TKB3_ex_TRDSkippingSetting;	
	public static String TKB3_ex_TKBOn0ForcedOutputStopSetting;
	public static String TKB3_ex_TKBO0Fun2OperationModeDescType1;
	public static String TKB3_ex_TKBO0Fun2OperationModeDescType2;
	public static String TKB3_ex_DescInfo;
	public static String TKB3_ex_TKBO0Fun1ClearConditionDescType1;
	public static String TKB3_ex_TKBO0Fun1ClearConditionDescType2;
	public static String TKB3_ex_TKBO0Fun1ClearConditionDescType3;
	public static String TKB3_ex_TKBO0Fun1ClearConditionDescType4;
	public static String TKB3_ex_TKBO1Fun1ClearConditionDescType1;
	public static String TKB3_ex_TKBO1Fun1ClearConditionDescType2;
	public static String TKB3_ex_TKBO1Fun1ClearConditionDescType3;
	public static String TKB3_ex_TKBO1Fun1ClearConditionDescType4;
	public static String TKB3_ex_TKBOn1ForcedOutputStopSetting;
	public static String TKB3_ex_Fun1Trigger;
	public static String TKB3_ex_Fun2Trigger;
	public static String TKB3_ex_PulseCharMeasurementSetting;
	public static String TKB3_ex_InterruptSetting;
	public static String TKB3_ex_MasterTKB0;
	public static String TKB3_ex_SlaveTKB1;
	public static String TKB3_ex_SlaveTKB2; 
	public static String TKB3_ex_SlaveClockError;
	public static String TKB3_ex_Space;
	
	/**
	 * Error text for a TKBCR range whose bound has an error. The range calculators replace the
	 * token xxx in it with TKBCR, the channel and a register digit, such as TKBCR03.
	 */
	public static String errTKBCRRangeIssue;
	
	public static String TKB3_ex_timerClock;
	public static String TKB3_ex_clockPage;
 
	static {
		// Runs during class initialization, so every field is assigned before any caller can read
		// it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
