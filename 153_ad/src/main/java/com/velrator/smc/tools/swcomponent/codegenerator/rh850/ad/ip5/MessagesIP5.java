/*
 * Holds the localized UI strings for this IP's settings pages as public static fields that Eclipse
 * NLS fills in once, when the class is first loaded. NLS.initializeMessages reads the properties
 * bundle named by BUNDLE_NAME and assigns each field the value of the key with the same name, so
 * renaming a field means renaming its key too. A field with no matching key gets NLS's
 * missing-message text rather than null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import org.eclipse.osgi.util.NLS;

public class MessagesIP5 extends NLS {
	/**
	 * Base name of the properties bundle, resolved as messages.properties, plus any locale
	 * variants, inside this package.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.messages"; //$NON-NLS-1$
	
	// Basic setting
	
	public static String basicSetting;
	public static String settingTab;
	public static String scanGroupTab;
	public static String diagScanGroupTab;
	public static String avsegTab;	
	
	public static String grpCommonOperSetting;
	public static String grpSamplingControlSetting;
	public static String grpScanGrpSelection;
	public static String lblPointerSetInfo;
	public static String lblUsePWMDigInfo;	
	public static String grpPWMDiagVirChanSetting;
	public static String lblAsynSuspend;
	/**
	 * The itemSelfDiagLevelType keys here and the lblSelfDiagLevelType keys further down are
	 * separate entries, so both sets must exist in the bundle.
	 */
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
	public static String lblSameTagValueInfo;
	
	// Advanced setting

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
	public static String lblEffectiveEdgeSGDiag;
	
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
	
	/**
	 * Loaded like every other field; nothing here formats it, so any placeholders in its text are
	 * left for the caller to fill, for example through NLS.bind.
	 */
	public static String lengthMessage;	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP5.class);
	}

	/**
	 * Private so the class is only used through its static fields.
	 */
	private MessagesIP5() {
	}
}
