/*
 * Holds the localized text shown in the TSSM settings screens. Each public static String field is
 * filled by name from a properties bundle when the class is first loaded, and code reads the
 * fields directly. Loading happens once, in the static block, through Eclipse's NLS support. NLS
 * matches each field name to a key with the same spelling, so a field and its bundle key must be
 * renamed together. The class is never instantiated and serves only as a holder for these fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the bundle, which resolves to messages.properties in this package. NLS picks
	 * locale-specific variants such as messages_de.properties for the current locale. The
	 * $NON-NLS-1$ marker tells Eclipse's externalization check that this literal is not itself
	 * user text.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1.messages"; //$NON-NLS-1$
	public static String advancedSetting;
	public static String basicSetting;
	/**
	 * Prefixes such as TIMLayout, TPWMLayout, TPIMLayout and TssmLayout group the keys. Each field
	 * name is its bundle key, misspellings such as Caoture and Eecnt included, and must match it
	 * character for character.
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
	public static String TPWMLayout_lblCascadingOfCounter_text;
	public static String TPWMLayout_lblTov_text;
	public static String TPWMLayout_lblTov_1_text;
	public static String TPWMLayout_lblDefineClockingOf_text;
	public static String TPWMLayout_lblUseTdusampleevtAs_text;
	public static String TPWMLayout_lblLutinInputSource_text;
	public static String TPWMLayout_grpInterruptSetting_text;
	public static String TPWMLayout_lblNewvalirqen_text;
	public static String TPWMLayout_lblEcntoflirq_text;
	public static String TPWMLayout_lblPriority_1_text;
	public static String TPWMLayout_btnEnableCntoflirq_text;
	public static String TPWMLayout_btnEnableGproflirq_text;
	public static String TPWMLayout_btnEnableGlitchdetoflirq_text;
	public static String TPWMLayout_lblMeasureStart_text;
	public static String TPWMLayout_lblChannelInputControl_text;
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
	public static String TssmLayout_lblShifClockSource_text;
	public static String TssmLayout_txtCapturecounter_text;
	public static String TssmLayout_lblTssmExtCaptureSource_text;
	public static String TssmLayout_btnCheckButton_text;
	public static String TssmLayout_btnGprOperatesAs_text;
	public static String TssmLayout_lblCaptureCounter_text;
	public static String TssmLayout_grpOtherSetting_text;
	public static String TPWMLayout_btnEnableErrorCntoflirq_text;
	public static String TPWMLayout_btnEnableErrorGproflirq_text;
	public static String TPWMLayout_btnEnableErrorGlitchdetoflirq_text;
	public static String TPWMLayout_lblErrorNewvalirqen_text;
	public static String TPWMLayout_lblErrorEcntoflirq_text;
	public static String TPWMLayout_grpErrorInterruptSetting_text;
	/**
	 * lutin1InputSource has no layout prefix, unlike the fields around it, and is looked up under
	 * exactly that key.
	 */
	public static String lutin1InputSource;
	public static String TPWMLayout_lblInputSignal_LUT_IN0_text;
	public static String TPWMLayout_lblInputSignal_LookupTable_text;
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	/**
	 * Private so that no instance can be made; all access goes through the static fields.
	 */
	private Messages() {
	}
	/**
	 * These fields sit below the static block but are still filled, because they have no
	 * initializers of their own. If any of them got an initializer such as = "", it would
	 * overwrite the loaded text when class initialisation reaches that line.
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
}
