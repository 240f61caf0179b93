/*
 * Holds the localized texts that this package's calculators display or build messages from. When
 * the class is first loaded, Eclipse NLS fills each public static String field from the properties
 * bundle named by BUNDLE_NAME, matching each field name to a key. Callers read the fields
 * directly. For example, the description calculators read TKB3_ex_DescInfo, and the range
 * calculators use errTKBCRRangeIssue as a template whose "xxx" they replace with a register name.
 * If a key is missing from the bundle, NLS gives the field a missing-message text instead of
 * leaving it null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle, resolved on the class path. A messages.properties file
     * beside this class, plus locale variants of it, supplies the values.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.messages"; //$NON-NLS-1$

    /**
     * Each field name must match a bundle key exactly, so renaming a field without renaming its
     * key loses the text.
     */
    public static String TKB3_ex_CountSourceSetting;
    public static String TKB3_ex_PWMOutputSetting;
     public static String TKB3_ex_ClockFrequencyInfo;
     public static String TKB3_ex_PulsePeriod;
     public static String TKB3_ex_DutyTKBOn0;
     public static String TKB3_ex_DutyTKBOn1;
     public static String TKB3_ex_TriggerOutputSetting;
     public static String TKB3_ex_MaximunFrequencySetting;
     public static String TKB3_ex_OutputDitheringSetting;
     public static String TKB3_ex_BatchOverwriteSetting;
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
    public static String TKB3_ex_Space;

    /**
     * Template for dependent-range errors. TKBCR2RangeCalculator and TKBMFRRangeCalculator replace
     * every "xxx" in it with a register name such as TKBCR03.
     */
    public static String errTKBCRRangeIssue;


    public static String TKB3_ex_timerClock;
    public static String TKB3_ex_clockPage;

    static {
        // Runs once during class initialization, before another class can read any field, so the
        // fields already hold their texts when a calculator first uses them.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor means the class is only a holder of static fields and is never
     * instantiated.
     */
    private Messages() {
    }
}
