package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Message class for IP1
 * 
 */
public class Messages extends NLS {
    /**
     * NLS fills each public static String field by matching its name to a key in the bundle with
     * this name. Renaming a field therefore needs the same change to the key.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1.messages"; //$NON-NLS-1$

    // basic setting
    public static String SingleScanAD_BasicSetting;

    public static String SingleScanAD_AnalogInputChannelSetting;

    // sample hold circuit
    public static String SingleScanAD_SampleHoldCircuitSetting;

    public static String SingleScanAD_InterruptSetting;

    // analog input sampling time
    public static String SingleScanAD_InputSamplingTime;

    public static String SingleScanAD_TotalConversionTime;

    public static String SingleScanAD_us;
    
    public static String SingleScanAD_ActualValue;

    // string for length tooltip
    public static String SingleScanAD_lengthStr;

    // advanced setting
    public static String SingleScanAD_AdvancedSetting;

    // analog block standby state
    public static String SingleScanAD_AnalogBlockStandyState;

    // high-potential reference voltage
    public static String SingleScanAD_HighPotentialRefVoltage;

    // low-potential reference voltage
    public static String SingleScanAD_LowPotentialRefVoltage;

    // add average input channel
    public static String SingleScanAD_AddAverageInputChannel;

    // self diagnosis
    public static String SingleScanAD_SelfDiagnosis;

    // Disconnection detection assist
    public static String SingleScanAD_DisconnectionDetectAssist;

    // data register
    public static String SingleScanAD_DataRegisterSetting;

    // conversion start trigger
    public static String SingleScanAD_ConversionStartTrigger;

    // start trigger information
    public static String SingleScanAD_StartTriggerInfo;

    // ADCLK error message
    public static String SingleScanAD_ADCLKErrMessage;

    /**
     * These ContinuousScanAD keys are read from this bundle too, so they must exist in it under
     * these exact names.
     */
    public static String ContinuousScanAD_ClockSetting;

    public static String ContinuousScanAD_ClockActualInfo;

    public static String textFSLError;

    public static String SamplingAndHoldErrMessage;
    public static String SingleScanAD_ADCLKMaxValueErrMessage;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * All members are static and filled when the class loads, so no instance is needed.
     */
    private Messages() {
        // this constructor is prohibit.
    }
}
