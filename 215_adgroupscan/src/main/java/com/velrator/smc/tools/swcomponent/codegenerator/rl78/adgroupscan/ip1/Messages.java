/*
 * Supplies the localized texts for this A/D group-scan setting. The first time the class is used,
 * NLS.initializeMessages fills each public static String field from the bundle entry whose key
 * equals the field's name. Field names and bundle keys must therefore be kept the same, or a field
 * does not get its translated text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * This is the base name of the properties bundle. Locale-specific files use the same name plus
     * the usual locale suffix.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.messages"; //$NON-NLS-1$

    public static String GroupScanAD_AddAverageInputChannel;
    public static String GroupScanAD_AdvancedSetting;
    public static String GroupScanAD_AnalogInputChannelSetting;
    public static String GroupScanAD_BasicSetting;
    public static String GroupScanAD_ConversionStartTrigger;
    public static String GroupScanAD_StartTriggerInfo;
    public static String GroupScanAD_DataRegisterSetting;
    public static String GroupScanAD_DisconnectionDetectAssist;
    public static String GroupScanAD_AnalogBlockStandyState;
    public static String GroupScanAD_HighPotentialRefVoltage;
    public static String GroupScanAD_InputSamplingTime;
    public static String GroupScanAD_InterruptSetting;
    public static String GroupScanAD_lengthStr;
    public static String GroupScanAD_LowPotentialRefVoltage;
    public static String GroupScanAD_SampleHoldCircuitSetting;
    public static String GroupScanAD_SelfDiagnosis;
    public static String GroupScanAD_GroupAConversionTime;
    public static String GroupScanAD_GroupBConversionTime;
    public static String GroupScanAD_ANInUnused;
    public static String GroupScanAD_ANInGroupA;
    public static String GroupScanAD_ANInGroupB;
    public static String GroupScanAD_GroupScanPrioritySetting;
    public static String GroupScanAD_us;
    public static String GroupScanAD_ActualValue;
    /**
     * SampleHoldTimeCalculator passes this text as the parameter of the issue it raises when the
     * divided clock is under 2,000,000.
     */
    public static String GroupScanAD_ADCLKErrMessage;
    public static String ContinuousScanAD_ClockSetting;
    public static String ContinuousScanAD_ClockActualInfo;
    public static String textFSLError;
    public static String samplingAndHoldErrMessage;
    public static String groupScanAD_ADCLKMaxValueErrMessage;

    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, because only the static fields are meant to be used.
     */
    private Messages() {
    }
}
