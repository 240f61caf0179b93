/*
 * Holds the label, group, button and info texts for the TIM channel settings pages. When the class
 * is first initialised, the static block passes BUNDLE_NAME and this class to
 * NLS.initializeMessages. That call fills each public static String field by reflection from the
 * properties bundle. Renaming a field means renaming the matching key in every properties file of
 * that bundle. Otherwise the field receives the NLS missing-message placeholder text instead of
 * its translation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings, filled by NLS from the messages bundle of this package: each public static
 * String field is looked up by its exact name as a key.
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS reads messages.properties in this package plus any
	 * locale variants sharing the base name. The NON-NLS marker only tells the Eclipse
	 * externalisation check to skip this literal.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1.messages"; //$NON-NLS-1$

	/**
	 * These fields must stay public, static and non-final, because NLS assigns them reflectively;
	 * a final field would not be filled.
	 */
	public static String advancedSetting;
	public static String basicSetting;
	public static String bind;
	public static String lengthMessage;
	/**
	 * The numbered ResetConditionInfo, StartConditionInfo and StopConditionInfo fields are
	 * independent keys. NLS gives no meaning to the numbers, so adding another numbered text needs
	 * both a new field and a new key in the bundle.
	 */
	public static String ResetConditionInfo1_1;
	public static String ResetConditionInfo1_2;
	public static String ResetConditionInfo1_3;
	public static String ResetConditionInfo1_4;
	public static String ResetConditionInfon_1;
	public static String ResetConditionInfon_2;
	public static String ResetConditionInfon_3;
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
	/**
	 * The TIMLayout_, TPIMLayout_ and TPWMLayout_ prefixes only group the names. NLS treats the
	 * whole field name, prefix included, as one flat key. A key missing from the bundle yields a
	 * placeholder string rather than null.
	 */
	public static String TIMLayout_grpCaptureConfiguration_text;
	public static String TIMLayout_grpClockDefault_text;
	public static String TIMLayout_grpFilterSetting_text;
	public static String TIMLayout_grpOtherConfigurationSetting_text;
	public static String TIMLayout_grpTimeoutDetectionSetting_text;
	public static String TIMLayout_lblAuxinSource_text;
	public static String TIMLayout_lblDatasourcetimeoutunit_text;
	public static String TIMLayout_lblEcntOverflowBehaviour_text;
	public static String TIMLayout_lblFallingEdgeFilter_1_text;
	public static String TIMLayout_lblFallingEdgeFilter_2_text;
	public static String TIMLayout_lblFilterCounterFrequency_text;
	public static String TIMLayout_lblInput1SourceSelection_text;
	public static String TIMLayout_lblInput2SourceSelection_text;
	public static String TIMLayout_lblInputSignal_LUT_IN0_text;
	public static String TIMLayout_lblInputSourceSelection_text;
	public static String TIMLayout_lblLookuptablevalueTO_CNT2_text;
	public static String TIMLayout_lblOneshotMode_text;
	public static String TIMLayout_lblRegistersContentRouted_text;
	public static String TIMLayout_lblRisingEdgeFilter_1_text;
	public static String TIMLayout_lblRisingEdgeFilter_2_text;
	public static String TIMLayout_lblSelectionForGpr_1_text;
	public static String TIMLayout_lblSelectionForGpr_2_text;
	public static String TIMLayout_lblSelectionForGpr_text;
	public static String TIMLayout_lblSignalLevelControl_text;
	public static String TIMLayout_lblTbutsBitsInput_text;
	public static String TIMLayout_lblTimeoutClockSelection_text;
	public static String TIMLayout_lblTimeoutControl_text;
	public static String TIMLayout_lblTimeoutcounterresetcondition_text;
	public static String TIMLayout_lblTimeoutcounterstartcondition_text;
	public static String TIMLayout_lblTimeoutcounterstopcondition_text;
	public static String TIMLayout_lblTimeoutDurationFor_text;
	public static String TIMLayout_lblTimeoutinterruptTODET_IRQ_text;
	public static String TIMLayout_lblTriggeringSource_text;
	public static String TIMLayout_text_1_text;
	public static String TIMLayout_text_2_text;
	public static String TIMLayout_text_text;
	public static String TIMLayout_text_TOCNT2_text;
	/**
	 * The btn, grp and lbl parts of these names are part of the key as well, and NLS looks them up
	 * exactly like the plain keys above.
	 */
	public static String TPIMLayout_btnExternalCaptureEnable_text;
	public static String TPIMLayout_btnFilterFunctionEnable_text;
	public static String TPIMLayout_btnTimeoutFunctionEnable_text;
	public static String TPIMLayout_grpTimPwmMeasurement_text;
	public static String TPIMLayout_lblIrqMode_text;
	public static String TPWMLayout_btnEnableCntoflirq_text;
	public static String TPWMLayout_btnEnableErrorCntoflirq_text;
	public static String TPWMLayout_btnEnableErrorGlitchdetoflirq_text;
	public static String TPWMLayout_btnEnableErrorGproflirq_text;
	public static String TPWMLayout_btnEnableGlitchdetoflirq_text;
	public static String TPWMLayout_btnEnableGproflirq_text;
	public static String TPWMLayout_grpErrorInterruptSetting_text;
	public static String TPWMLayout_grpInterruptSetting_text;
	public static String TPWMLayout_lblCascadingOfCounter_text;
	public static String TPWMLayout_lblChannelInputControl_text;
	public static String TPWMLayout_lblDefineClockingOf_text;
	public static String TPWMLayout_lblEcntoflirq_text;
	public static String TPWMLayout_lblErrorEcntoflirq_text;
	public static String TPWMLayout_lblErrorNewvalirqen_text;
	public static String TPWMLayout_lblNewvalirqen_text;
	public static String TPWMLayout_lblPriority_1_text;
	public static String TPWMLayout_lblSignalPathSelect_text;
	public static String TPWMLayout_lblTov_1_text;
	public static String TPWMLayout_lblTov_text;
	public static String TPWMLayout_lblUseTdusampleevtAs_text;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the texts are reached only through the static fields.
	 */
	private Messages() {
	}
}
