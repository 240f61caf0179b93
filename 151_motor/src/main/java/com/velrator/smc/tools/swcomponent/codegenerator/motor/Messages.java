/*
 * Holds the user-interface strings of the motor code generator pages as public static String
 * fields. NLS.initializeMessages fills them when the class is first loaded, from the properties
 * bundle named by BUNDLE_NAME and any locale-specific variants beside it. Each field name is also
 * the key looked up in that bundle, so renaming a field without renaming its key leaves it with
 * the library's missing-message placeholder instead of its text. Callers just read the fields,
 * such as adPinIssueMessage in ADPinIssueChecker; the static initializer runs before any field can
 * be read, so there is no setup call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor;

import org.eclipse.osgi.util.NLS;

/**
 * I18N.
 * 
 */
public class Messages extends NLS {
    
    /** bundle name.*/
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.motor.messages"; //$NON-NLS-1$

    /**
     * Section titles for the master and slave channel settings, the timer setting and the A/D
     * converter setting; like every field below, the value comes only from the bundle entry of the
     * same name.
     */
    public static String MasterSlaveSetting_text;
    public static String MasterChannel_text;
    public static String SlaveChannel1_text;
    public static String SlaveChannel2_text;
    public static String SlaveChannel3_text;
    public static String TimerSetting_text;
    public static String AdConverterSetting_text;
    /**
     * Labels and units shown beside the pin, PWM frequency and dead-time inputs of the timing
     * group.
     */
    public static String grpTiming;
    public static String lblPins;
    public static String lblPwmFrequency;
    public static String lblKhz;
    public static String lblDeadTime;
    public static String lblUs;
    public static String grpPeriodSetting;
    /**
     * Filter caption and its three entries; a change to the set of filter entries needs a matching
     * field here and a key in the bundle.
     */
    public static String filterName;
    public static String filterItemBldc3ph;   
    public static String filterItemStmFast;
    public static String filterItemStmSlow;
    /**
     * Labels of the timer interrupt group: trigger, timing, level, skipping and the
     * current-control interval.
     */
    public static String grpTimerInterruptSetting;
    public static String lblInterruptTrigger;
    public static String lblInterruptTiming;
    public static String lblInterruptLevel;
    public static String lblInterruptSkipping;
    public static String lblCurrentControlInterval;
    /**
     * Labels of the A/D conversion group: the detected input pin, the analog input channel and the
     * interrupt priority.
     */
    public static String grpAdConversionSetting;
    public static String lblDetectedInputPin;
    public static String lblAnalogInputChannel;
    public static String lblAdInterruptPriority;
    
    /**
     * Register, period and actual-value labels of the settings composite; the names keep the
     * composite-and-widget key style that the bundle must repeat exactly.
     */
    public static String MOTORSettingsComposite_lblTgraReg_text;
	public static String MOTORSettingsComposite_lblGtprReg_text;
	public static String MOTORSettingsComposite_lblPeriodVal_text;
	public static String MOTORSettingsComposite_lblActualVal_text;
	/**
	 * Interval texts kept as separate keys, so each can be translated on its own.
	 */
	public static String textAdIntvl;
	public static String textCreIntvl;
	public static String textTroIntvl;
	/**
	 * Clock division rate text and its counter clock label.
	 */
	public static String MOTORSettingsComposite_txtClockDivRate_text;
	public static String MOTORSettingsComposite_lblCounterClockDivision_text;
	
	/**
	 * Sample-and-hold caption of the A/D settings.
	 */
	public static String ad_SAMPLEHOLD_text;
	/**
	 * One entry per ad_AN key; the numbering has gaps (no 008 to 015, no 212 to 215), and only the
	 * keys declared here are loaded, so a new entry needs both a field and a bundle key.
	 */
	public static String ad_AN000;
	public static String ad_AN001;
	public static String ad_AN002;
	public static String ad_AN003;
	public static String ad_AN004;
	public static String ad_AN005;
	public static String ad_AN006;
	public static String ad_AN007;
	public static String ad_AN016;
	public static String ad_AN017;
	public static String ad_AN100;
	public static String ad_AN101;
	public static String ad_AN102;
	public static String ad_AN103;
	public static String ad_AN104;
	public static String ad_AN105;
	public static String ad_AN106;
	public static String ad_AN107;
	public static String ad_AN108;
	public static String ad_AN109;
	public static String ad_AN110;
	public static String ad_AN111;
	public static String ad_AN112;
	public static String ad_AN113;
	public static String ad_AN114;
	public static String ad_AN115;
	public static String ad_AN116;
	public static String ad_AN117;
	public static String ad_AN118;
	public static String ad_AN119;
	public static String ad_AN120;
	public static String ad_AN200;
	public static String ad_AN201;
	public static String ad_AN202;
	public static String ad_AN203;
	public static String ad_AN204;
	public static String ad_AN205;
	public static String ad_AN206;
	public static String ad_AN207;
	public static String ad_AN208;
	public static String ad_AN209;
	public static String ad_AN210;
	public static String ad_AN211;
	public static String ad_AN216;
	public static String ad_AN217;	
	
	/**
	 * Sixteen level entries, level_00 to level_15, with two-digit suffixes; Level0 to Level15
	 * further down are a separate set of keys.
	 */
	public static String level_00;
	public static String level_01;
	public static String level_02;
	public static String level_03;
	public static String level_04;
	public static String level_05;
	public static String level_06;
	public static String level_07;
	public static String level_08;
	public static String level_09;
	public static String level_10;
	public static String level_11;
	public static String level_12;
	public static String level_13;
	public static String level_14;
	public static String level_15;
	
	/**
	 * Fifteen skipping entries, intSkip1 to intSkip15, starting at one rather than zero.
	 */
	public static String intSkip1;
	public static String intSkip2;
	public static String intSkip3;
	public static String intSkip4;
	public static String intSkip5;
	public static String intSkip6;
	public static String intSkip7;
	public static String intSkip8;
	public static String intSkip9;	
	public static String intSkip10;
	public static String intSkip11;
	public static String intSkip12;
	public static String intSkip13;
	public static String intSkip14;
	public static String intSkip15;
	
	/**
	 * Pin check-box and active-level button captions of the slow composite, one key per widget,
	 * including the _1 duplicates that name second widgets with the same caption.
	 */
	public static String MOTORSettingsStmSlowComposite_chkPinUp_text;
	public static String MOTORSettingsStmSlowComposite_chkPinUn_text;
	public static String MOTORSettingsStmSlowComposite_chkPinVp_text;
	public static String MOTORSettingsStmSlowComposite_chkPinVn_text;
	public static String MOTORSettingsStmSlowComposite_chkPinWp_text;
	public static String MOTORSettingsStmSlowComposite_chkPinWn_text;
	public static String MOTORSettingsStmSlowComposite_lblPins_text;
	public static String MOTORSettingsStmSlowComposite_lblActive_text;
	public static String MOTORSettingsStmSlowComposite_btnA_text;
	public static String MOTORSettingsStmSlowComposite_btnAn_text;
	public static String MOTORSettingsStmSlowComposite_btnA_1_text;
	public static String MOTORSettingsStmSlowComposite_btnAn_1_text;
	public static String MOTORSettingsStmSlowComposite_btnB_text;
	public static String MOTORSettingsStmSlowComposite_btnBn_text;
	public static String MOTORSettingsStmSlowComposite_btnB_1_text;
	public static String MOTORSettingsStmSlowComposite_btnBn_1_text;
	/**
	 * A/D enable check-box captions for the three current inputs, the DC voltage and the three
	 * phase voltages of the slow composite.
	 */
	public static String MOTORSettingsStmSlowComposite_chkAdEnaIu_text;
	public static String MOTORSettingsStmSlowComposite_chkAdEnaIv_text;
	public static String MOTORSettingsStmSlowComposite_chkAdEnaIw_text;
	public static String MOTORSettingsStmSlowComposite_chkAdEnaVdc_text;
	public static String MOTORSettingsStmSlowComposite_chkAdEnaVu_text;
	public static String MOTORSettingsStmSlowComposite_chkAdEnaVv_text;
	public static String MOTORSettingsStmSlowComposite_chkAdEnaVw_text;
	/**
	 * Button captions for the current, voltage and DC voltage selections of the slow composite.
	 */
	public static String MOTORSettingsStmSlowComposite_btnIa_text;
	public static String MOTORSettingsStmSlowComposite_btnIb_text;
	public static String MOTORSettingsStmSlowComposite_btnVa_text;
	public static String MOTORSettingsStmSlowComposite_btnVb_text;
	public static String MOTORSettingsStmSlowComposite_btnVdc_text;
	/**
	 * Function-call and function-name texts for the interrupt handlers; adPinIssueMessage becomes
	 * the description of the error that ADPinIssueChecker sets on clashing pins.
	 */
	public static String btnFunctionCallFrom;
	public static String MOTORMotorSheetBaseComposite_lblCrestIntInterval_text;
	public static String MOTORMotorSheetBaseComposite_lblFunctionName_text;
	public static String MOTORMotorSheetBaseComposite_txtAdFunc_text;
	public static String btnCreFunctionCallFrom;
	public static String txtCreFunc;
	public static String adPinIssueMessage;

	/**
	 * Channel, phase and pin labels of the motor sheet base composite; the _1 variants are
	 * separate keys, so each copy can carry its own text.
	 */
	public static String MOTORMotorSheetBaseComposite_lblAChannel_text;
	public static String MOTORMotorSheetBaseComposite_lblPin_text;
	public static String MOTORMotorSheetBaseComposite_lblAlPin_text;
	public static String MOTORMotorSheetBaseComposite_lblAChannel_1_text;
	public static String MOTORMotorSheetBaseComposite_lblAhPin_text;
	public static String MOTORMotorSheetBaseComposite_lblAlPin_1_text;
	public static String MOTORMotorSheetBaseComposite_lblBChannel_text;
	public static String MOTORMotorSheetBaseComposite_lblBChannel_1_text;
	public static String MOTORMotorSheetBaseComposite_lblUPhase_text;
	public static String MOTORMotorSheetBaseComposite_lblUpPin_text;
	public static String MOTORMotorSheetBaseComposite_lblUnPin_text;
	public static String MOTORMotorSheetBaseComposite_lblVPhase_text;
	public static String MOTORMotorSheetBaseComposite_lblVpPin_text;
	public static String MOTORMotorSheetBaseComposite_lblVnPin_text;
	public static String MOTORMotorSheetBaseComposite_lblWPhase_text;
	public static String MOTORMotorSheetBaseComposite_lblWpPin_text;
	public static String MOTORMotorSheetBaseComposite_lblBhPin_text;
	public static String MOTORMotorSheetBaseComposite_lblBlPin_text;
	public static String MOTORMotorSheetBaseComposite_lblBhPin_1_text;
	public static String MOTORMotorSheetBaseComposite_lblBlPin_1_text;
	public static String MOTORMotorSheetBaseComposite_lblWnPin_text;
	/**
	 * Pin-assignment labels, one per output pin name used by the motor sheet.
	 */
	public static String MOTORMotorSheetBaseComposite_lblPinAssignAph_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignApl_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignUp_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignUn_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignBph_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignBpl_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignBmh_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignBml_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignAmh_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignAml_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignVp_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignVn_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignWp_text;
	public static String MOTORMotorSheetBaseComposite_lblPinAssignWn_text;
	
	/**
	 * Group titles, crest interrupt options and the skipping-count label of the motor sheet base
	 * composite, followed by shorter keys that sit outside the composite naming scheme.
	 */
	public static String MOTORMotorSheetBaseComposite_grpTimerPulseOutput_text;
	public static String MOTORMotorSheetBaseComposite_grpInterruptSetting_text;
	public static String MOTORMotorSheetBaseComposite_btnUseCrestInterrupt_text;
	public static String MOTORMotorSheetBaseComposite_btnUseCrestInterrupt_gtciv_text;
	public static String MOTORMotorSheetBaseComposite_lblInterruptSkippingCount_text;
	public static String UseCrestInt;
	public static String UseCrestGtcivInt;
	public static String MOTORMotorSheetBaseComposite_btnUseCrestInt_dynamic_text;	
	public static String MOTORMotorSheetBaseComposite_lblNote_text;	
    /**
     * longestTextBox and txt120DegreeAPI are ordinary bundle keys like the rest; nothing in this
     * class gives them special handling.
     */
    public static String longestTextBox;
	public static String txt120DegreeAPI;
	/**
	 * IRQ setting labels: the selector, the detection type with its four choices and the priority
	 * caption.
	 */
	public static String IRQnSetting;
	public static String IrqSelect;
	public static String DetectionType;
	public static String LowLevel;
	public static String RisingEdge;
	public static String FallingEdge;
	public static String BothEdges;
	public static String Priority;
	/**
	 * Sixteen priority level texts, Level0 to Level15, without zero padding, kept apart from
	 * level_00 to level_15 above.
	 */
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
	 * Digital filter choices and the clock and frequency unit texts.
	 */
	public static String DigitalFilter;
	public static String NoFilter;
	public static String PCLK;
	public static String PCLK32;
	public static String PCLK64;
	public static String PCLK8;
	public static String MHz;
	/**
	 * Sensor enable, encoder and magnet sensor settings: multipliers, count frequency, phase
	 * counters, input and sin/cos pins, and sampling.
	 */
	public static String SensorEnable;
	public static String SensorSetting_text;
	public static String enableNMint;
	public static String encoderMulti;
    public static String CountFrequency;
    public static String PhaseCounterForEncoder;
    public static String CounterClock;
    public static String encoderSetting;
    public static String encoderInputPin;
    public static String PhaseCounterForMagnet;
    public static String MagnetSetting;
    public static String MagnetMulti;
    public static String MagnetNMint;
    public static String MagnetSinPin;
    public static String MagnetCosPin;
    public static String MagnetSampling;
    /**
     * Unit, actual-value and invalid-state texts shared by several pages.
     */
    public static String Textus;
    public static String ActualValue;
    public static String Invalid;
    
    static {
        // Matches each public static field of Messages to the bundle key of the same name and
        // assigns the text by reflection; a field with no key gets a placeholder message.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so that no instance is ever made; all access is through the static fields.
     */
    private Messages() {
    }
}
