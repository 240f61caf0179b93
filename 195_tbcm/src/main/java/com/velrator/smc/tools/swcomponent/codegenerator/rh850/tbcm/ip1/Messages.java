/*
 * Holds the localized UI strings for the TBCM settings pages as public static fields, filled once
 * from a properties bundle by Eclipse NLS. The static initializer runs on first use of the class,
 * so every field is assigned before any layout reads it. FilterLayout, for example, reads TIM,
 * TPWM and TPIM keys to label its filter, channel-input and interrupt controls. Fields are matched
 * to bundle keys purely by name, so a field and its key must be renamed together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the bundle; NLS resolves it to messages.properties and its locale variants in
	 * this same package, so moving the package means changing this string too.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.messages"; //$NON-NLS-1$

	/**
	 * The prefixes on the fields below group keys by layout name, but FilterLayout reads keys from
	 * several groups, so a prefix does not limit where a string is used.
	 */
	public static String basicSetting;
	public static String advancedSetting;

	/**
	 * FilterLayout also measures TIMLayout_lblRegistersContentRouted_text to size its first
	 * column, so lengthening that string widens every combo there too.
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
	 * TPWMLayout_lblChannelInputControl_text, TPWMLayout_lblPriority_1_text and
	 * TPWMLayout_btnEnableGlitchdetoflirq_text label the channel-input row, the priority row and
	 * the glitch-interrupt checkbox of FilterLayout.
	 */
	public static String TPWMLayout_lblCascadingOfCounter_text;
	public static String TPWMLayout_lblTov_text;
	public static String TPWMLayout_lblTov_1_text;
	public static String TPWMLayout_lblDefineClockingOf_text;
	public static String TPWMLayout_lblUseTdusampleevtAs_text;
	public static String TPWMLayout_grpInterruptSetting_text;
	public static String TPWMLayout_lblNewvalirqen_text;
	public static String TPWMLayout_lblEcntoflirq_text;
	public static String TPWMLayout_lblPriority_1_text;
	public static String TPWMLayout_btnEnableCntoflirq_text;	
	public static String TPWMLayout_btnEnableGproflirq_text;
	public static String TPWMLayout_btnEnableGlitchdetoflirq_text;
	public static String TPWMLayout_lblChannelInputControl_text;
	
	
	/**
	 * Label of FilterLayout's interrupt-mode row, which is shown only when the glitch option
	 * exists.
	 */
	public static String TPIMLayout_lblIrqMode_text;
	
	public static String TPIMLayout_grpTimPwmMeasurement_text;
	public static String TPIMLayout_lblTodetirqSourceSelection_text;
	public static String TPIMLayout_btnFilterFunctionEnable_text;
	public static String TPIMLayout_btnTimeoutFunctionEnable_text;
	public static String TPIMLayout_btnExternalCaptureEnable_text;
	
	public static String TBCMLayout_text_text;
	public static String TBCMLayout_lblNewLabel_text;
	public static String TBCMLayout_lblNewvalirqEventConfigure_text;
	
	/**
	 * The error checkbox texts run from the unsuffixed key through suffixes 1 to 7, eight keys in
	 * all.
	 */
	public static String TIMLayout_grpErrorInterruptSetting_text;
	public static String TIMLayout_lblErrorNewvalirqen_text;
	public static String TIMLayout_btnEnableErrorCntoflirq_text;
	public static String TIMLayout_btnEnableErrorGproflirq_text;
	public static String TIMLayout_lblErrorEcntoflirq_text;
	public static String TIMLayout_btnEnableErrorGlitchdetoflirq_text;
	public static String TIMLayout_btnEnableErrorGlitchdetoflirq1_text;
	public static String TIMLayout_btnEnableErrorGlitchdetoflirq2_text;
	public static String TIMLayout_btnEnableErrorGlitchdetoflirq3_text;
	public static String TIMLayout_btnEnableErrorGlitchdetoflirq4_text;
	public static String TIMLayout_btnEnableErrorGlitchdetoflirq5_text;
	public static String TIMLayout_btnEnableErrorGlitchdetoflirq6_text;
	public static String TIMLayout_btnEnableErrorGlitchdetoflirq7_text;
	
	/**
	 * Each numbered line is its own bundle key, so adding a line means adding both a field and a
	 * key.
	 */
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
	
	public static String ResetConditionInfo1_1;
	public static String ResetConditionInfo1_2;
	public static String ResetConditionInfo1_3;
	public static String ResetConditionInfo1_4;	
	
	public static String ResetConditionInfon_1;
	public static String ResetConditionInfon_2;
	public static String ResetConditionInfon_3;
	public static String ResetConditionInfon_4;	
	
	static {
		// Reflectively assigns each public static String field the bundle value stored under its
		// own name; NLS gives a field with no matching key a missing-message text rather than
		// leaving it null.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
