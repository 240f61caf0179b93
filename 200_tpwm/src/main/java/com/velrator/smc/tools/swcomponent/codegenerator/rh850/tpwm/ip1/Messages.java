/*
 * Holds the localized UI texts for the timer settings panels: group titles, labels, checkbox
 * captions and info lines for the TIM, TPWM and TPIM layouts, plus reset, start, stop and swap
 * condition hints. The static initializer calls NLS.initializeMessages once, when the class loads.
 * That call reads the properties bundle named by BUNDLE_NAME and copies each key's text into the
 * public static field of the same name. Callers then read the fields directly, as in
 * Messages.basicSetting, with no lookup call, and the class is never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved through the class loader of this class;
	 * locale-specific variants of the file are tried before the default one. If this string
	 * changes or the file moves, no field below gets its text from the file.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1.messages"; //$NON-NLS-1$
	/**
	 * Each field name must equal a key in the bundle, because NLS fills the fields by reflection.
	 * Renaming a field without renaming its key, or the reverse, loses that text without a compile
	 * error. Fields must stay public, static and non-final for that assignment to work.
	 */
	public static String advancedSetting;
	public static String basicSetting;
	/**
	 * Texts for the TIM layout: the clock, filter, capture, timeout and other-setting groups with
	 * their labels. The numbered _1 and _2 suffixes are separate keys, not variants picked at
	 * runtime.
	 */
	public static String TIMLayout_grpClockDefault_text;
	public static String TIMLayout_lblTimChannelMode_text;
	public static String TIMLayout_lblOneshotMode_text;
	public static String TIMLayout_lblNewLabel_text;
	public static String TIMLayout_lblRegistersRouterTo_text;
	public static String TIMLayout_lblRegistersContentRouted_text;
	public static String TIMLayout_lblTbutsBitsInput_text;
	public static String TIMLayout_lblCmuClockSource_text;
	public static String TIMLayout_lblInputSourceSelection_text;
	public static String TIMLayout_lblChannelInputControl_text;
	public static String TIMLayout_lblAuxinSource_text;
	public static String TIMLayout_lblSelectionForGpr_text;
	public static String TIMLayout_lblSelectionForGpr_1_text;
	public static String TIMLayout_lblSelectionForGpr_2_text;
	public static String TIMLayout_grpFilterSetting_text;
	public static String TIMLayout_lblFilterEnableFor_text;
	public static String TIMLayout_lblFilterCounterFrequency_text;
	public static String TIMLayout_lblRisingEdgeFilter_text;
	public static String TIMLayout_lblRisingEdgeFilter_1_text;
	public static String TIMLayout_lblRisingEdgeFilter_2_text;
	public static String TIMLayout_text_text;
	public static String TIMLayout_lblFallingEdgeFilter_text;
	public static String TIMLayout_lblFallingEdgeFilter_1_text;
	public static String TIMLayout_lblFallingEdgeFilter_2_text;
	public static String TIMLayout_text_1_text;
	public static String TIMLayout_grpCaptureConfiguration_text;
	public static String TIMLayout_lblExternalCaotureMode_text;
	public static String TIMLayout_lblTriggeringSource_text;
	public static String TIMLayout_grpTimeoutDetectionSetting_text;
	public static String TIMLayout_lblTimeoutControl_text;
	public static String TIMLayout_lblTimeoutClockSelection_text;
	public static String TIMLayout_lblTimeoutDurationFor_text;
	public static String TIMLayout_text_2_text;
	public static String TIMLayout_grpOtherConfigurationSetting_text;
	public static String TIMLayout_lblSignalLevelControl_text;
	public static String TIMLayout_lblIgnoreSignalLevel_text;
	public static String TIMLayout_lblEecntCounterReset_text;
	public static String TIMLayout_lblEcntOverflowBehaviour_text;
	public static String TIMLayout_lblEdgesNumber_text;
	public static String TIMLayout_text_3_text;
	public static String TIMLayout_lblCntsCounterShadow_text;
	/**
	 * Texts for the TPWM layout, including the interrupt and error-interrupt groups and their
	 * enable checkbox captions.
	 */
	public static String TPWMLayout_lblCascadingOfCounter_text;
	public static String TPWMLayout_lblTov_text;
	public static String TPWMLayout_lblTov_1_text;
	public static String TPWMLayout_lblDefineClockingOf_text;
	public static String TPWMLayout_lblUseTdusampleevtAs_text;
	public static String TPWMLayout_lblLutinInputSource_text;
	public static String TPWMLayout_grpInterruptSetting_text;
	public static String TPWMLayout_grpErrorInterruptSetting_text;
	public static String TPWMLayout_lblNewvalirqen_text;
	public static String TPWMLayout_lblEcntoflirq_text;
	public static String TPWMLayout_lblErrorNewvalirqen_text;
	public static String TPWMLayout_lblErrorEcntoflirq_text;
	public static String TPWMLayout_lblPriority_1_text;
	public static String TPWMLayout_btnEnableCntoflirq_text;
	public static String TPWMLayout_btnEnableGproflirq_text;
	public static String TPWMLayout_btnEnableGlitchdetoflirq_text;
	public static String TPWMLayout_btnEnableErrorCntoflirq_text;
	public static String TPWMLayout_btnEnableErrorGproflirq_text;
	public static String TPWMLayout_btnEnableErrorGlitchdetoflirq_text;
	public static String TPWMLayout_lblMeasureStart_text;
	public static String TPWMLayout_lblChannelInputControl_text;
	/**
	 * Texts for the TPIM layout; the TPWMLayout_lblLutIn1Select and TPWMLayout_lblLutIn2Select
	 * keys placed among them keep the TPWM prefix.
	 */
	public static String TPIMLayout_lblIrqMode_text;
	public static String TPIMLayout_grpTimPwmMeasurement_text;
	public static String TPIMLayout_lblLut_text;
	public static String TPIMLayout_txtLut_text;
	public static String TPIMLayout_lblSwapTimeOf_text;
	public static String TPIMLayout_lblTodetirqSourceSelection_text;
	public static String TPIMLayout_lblTduUnitStart_text;
	public static String TPIMLayout_lblTduUnitStop_text;
	public static String TPWMLayout_lblLutIn1Select_text;
	public static String TPWMLayout_lblLutIn2Select_text;
	public static String TPIMLayout_btnFilterFunctionEnable_text;
	public static String TPIMLayout_btnTimeoutFunctionEnable_text;
	public static String TPIMLayout_btnExternalCaptureEnable_text;
	public static String lutin1InputSource;
	public static String TPWMLayout_lblInputSignal_LUT_IN0_text;
	public static String TPWMLayout_lblInputSignal_LookupTable_text;
	/**
	 * Numbered info lines for the reset, start, stop and swap conditions. Each number is its own
	 * key, so adding a line means adding both a field here and a key in the bundle.
	 */
	public static String ResetConditionInfo1_1;
	public static String ResetConditionInfo1_2;
	public static String ResetConditionInfo1_3;
	public static String ResetConditionInfo1_4;
	public static String ResetConditionInfon_1;
	public static String ResetConditionInfon_2;
	public static String ResetConditionInfon_3;
	public static String ResetConditionInfon_4;
	public static String StartConditionInfo1;
	public static String StartConditionInfo2;
	public static String StartConditionInfo3;
	public static String StartConditionInfo4;
	public static String StartConditionInfo5;
	public static String StartConditionInfo6;
	public static String StartConditionInfo7;
	public static String StartConditionInfo8;
	public static String StopConditionInfo1;
	public static String StopConditionInfo2;
	public static String StopConditionInfo3;
	public static String StopConditionInfo4;
	public static String StopConditionInfo5;
	public static String StopConditionInfo6;
	public static String SwapPointInfo1;
	public static String SwapPointInfo2;
	public static String lengthMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because every member is static, so no instance is ever needed.
	 */
	private Messages() {
	}
}
