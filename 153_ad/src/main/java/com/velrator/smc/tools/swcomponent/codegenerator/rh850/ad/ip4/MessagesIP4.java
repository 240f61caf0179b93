/*
 * Holds the localized user-interface strings for the ADC settings pages. Each public static String
 * field is filled at class load from the properties bundle named by BUNDLE_NAME, which the Eclipse
 * NLS mechanism does by matching field names to keys.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import org.eclipse.osgi.util.NLS;

public class MessagesIP4 extends NLS
{
	/**
	 * Base name of the properties bundle. NLS binds by name, so the fields below must match its
	 * keys; a field with no matching key gets a placeholder message instead of real text.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.messages";

	/**
	 * Private because the class is only a holder of static fields and is never instantiated.
	 */
	private MessagesIP4()
	{
	}

	/**
	 * These fields are assigned by reflection when the static initializer runs. They must stay
	 * public, static and non-final for NLS to set them, and renaming one means renaming its key in
	 * the bundle too.
	 */
	public static String basicSetting;
	public static String settingTab;
	public static String scanGroupTab;
	public static String diagScanGroupTab;
	public static String avsegTab;
	public static String grpCommonOperSetting;
	public static String grpSamplingControlSetting;

	public static String grpScanGrpSelection;
	public static String lblPointerSetInfo;
	public static String grpPWMDiagVirChanSetting;
	public static String itemSelfDiagLevelType0;
	public static String itemSelfDiagLevelType1;
	public static String itemSelfDiagLevelType2;
	public static String itemSelfDiagLevelType3;
	public static String itemHardwareTrigger;
	public static String itemSoftwareTrigger;
	public static String itemScanGroup1;
	public static String itemScanGroup2;
	public static String itemScanGroup3;
	public static String itemScanGroup4;
	public static String virChanName;
	public static String grpVirChanSetting;
	public static String grpSGVirChanSetting;
	public static String lblGtmEntryInfo;
	public static String lblPlDfeOrGtm;
	public static String lblPlDfeOrASF;
	public static String advancedSetting;
	public static String grpErrCheckSetting;
	public static String grpSaftyRelatedSetting;
	public static String lblSelfDiagLevelType0;
	public static String lblSelfDiagLevelType1;
	public static String lblSelfDiagLevelType2;
	public static String lblSelfDiagLevelType3;
	public static String grpExternalMPXSetting;
	public static String grpVirtualChannelWait;
	public static String grpThSetting;
	public static String grpThGroupASetting;
	public static String grpThGroupBSetting;
	public static String lblThGrpTriggerInfo;
	
	public static String grpOperationSetting;
	public static String lblTriggerSignalInfo;
	public static String grpNoiseFilterSetting;
	public static String grpTimerSetting;
	public static String grpScanGroupIntSetting;
	public static String lblMaskContrlInfo;
	public static String lblUs;
	public static String lblEffectiveEdgeSGn;
	public static String lblEffectiveEdgeSGDiag;
	public static String grpVccSetting;
	public static String grpEvccSetting;
	public static String grpAwovddSetting;
	public static String grpIsovddSetting;
	public static String lblVMONChanInfo;
	public static String grpInterruptSetting;
	public static String lblTriggerSignalTAUD0Info;
	public static String lblTriggerSignalTAUD1Info;
	public static String lblTriggerSignalTAUD2Info;
	public static String lblTriggerSignalTAUD3Info;
	public static String lblTriggerSignalGTMInfo;
	public static String lblTriggerSignalATUPart1Info;
	public static String lblTriggerSignalATUPart2Info;
	public static String lblTriggerSignalENCAInfo;
	public static String lblSubType0Info;
	public static String lblSubType1Info;
	public static String grpASF;
	public static String lblASFInfo;
	public static String ASFName;
	public static String ASFNameNoIndex;
	public static String lblSameTagValueInfo;
	public static String lblConversionTypeInfo;
	public static String lblAsynSuspend;
	public static String grpValidEdgeSetting;
	public static String lengthMessage;
	public static String DEFORASFEnable;
	public static String DEFORASFSetting;
	public static String DFEGTMentry;
	

	/**
	 * Runs once, when the class is first used, and fills the fields above before any caller can
	 * read them.
	 */
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP4.class);
	}
}
