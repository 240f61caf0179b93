/*
 * Holds the UI text strings for this package as public static fields. The Eclipse NLS loader fills
 * them when the class loads. Each field is assigned the value of the property key with the same
 * name from the bundle named below, so code reads the strings directly, for example
 * MessagesIP2.settingTab.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import org.eclipse.osgi.util.NLS;

public class MessagesIP2 extends NLS
{
	/**
	 * Names the properties file "messages" in this same package; the loader resolves the
	 * locale-specific variants from it.
	 */
	private static final String BUNDLE_NAME = 
		"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.messages";

	/**
	 * The class is used only through its static fields, so there are no instances.
	 */
	private MessagesIP2()
	{
	}

	/**
	 * Each field name is a property key, so renaming a field requires renaming the matching key in
	 * the bundle, or the lookup for that field no longer matches.
	 */
	public static String basicSetting;
	public static String settingTab;
	public static String scanGroupTab;
	public static String avsegTab;
	public static String grpCommonOperSetting;
	public static String grpSamplingControlSetting;
	public static String grpScanGrpSelection;
	public static String lblPointerSetInfo;
	public static String lblUsePWMDigInfo;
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
	public static String lblGtmEntryInfo;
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
	public static String lblTriggerSignalInfoGTM;
	public static String lblTriggerSignalInfoSEQADTRG;
	public static String grpOperationSetting;
	public static String lblTriggerSignalInfo;
	public static String grpEffectiveEdgeSetting;
	public static String lblEffectiveEdgeSGn;
	public static String grpNoiseFilterSetting;
	public static String grpTimerSetting;
	public static String grpScanGroupIntSetting;
	public static String lblMaskContrlInfo;
	public static String lblUs;
	public static String grpVccSetting;
	public static String grpEvccSetting;
	public static String grpAwovddSetting;
	public static String grpIsovddSetting;
	public static String lblVMONChanInfo;
	public static String grpInterruptSetting;
	public static String lengthMessage;

	static
	{
		// Runs once, when the class is first loaded, so every field is populated before any of the
		// strings is first read.
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP2.class);
	}
}
