/*
 * Holds the localized texts for the MSPI master settings screen and its issue messages as public
 * static strings. When the class loads, the static initializer runs NLS.initializeMessages once;
 * this fills each public static String field from the properties bundle entry whose key equals the
 * field name. Callers read the fields directly, as the start address calculator does with
 * Messages.startAddress when it builds its RAM area issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS also resolves locale variants of this name, so the
	 * files must sit at this package path.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.messages"; //$NON-NLS-1$
	
	/**
	 * Each field name doubles as its lookup key, so renaming a field without also renaming its key
	 * in the bundle leaves that field without its text.
	 */
	public static String filterName;
	public static String filterItem1Name;
	public static String filterItem2Name;
	public static String filterItem3Name;
	
	/**
	 * Captions for the layout's groups, tabs and buttons; their keys in the bundle must match
	 * these names exactly.
	 */
	public static String ChannelSetting;
	public static String MspiMasterLayout_grpMspiSpiSetting;
	public static String MspiMasterLayout_grpSignalSetting;
	public static String MspiMasterLayout_grpMspiCfgSetting;
	public static String MspiMasterLayout_grpMspiCommunicationDataSetting;
	public static String MspiMasterLayout_grpRAMAreaInformation;
	public static String MspiMasterLayout_grpChannelInterrupt_text;
	public static String MspiMasterLayout_grpTriggerSetting_text;
	public static String MspiMasterLayout_grpDriveStrengthSetting_text;
	public static String MspiMasterLayout_grpInterrupt_text;
	public static String MspiMasterLayout_grpChannelMode_text;
	public static String MspiMasterLayout_grpInternalSamplingTiming_text;
	public static String MspiMasterLayout_grpLoopBack_text;
	public static String MspiMasterLayout_btnStandardSamplingPoint_text;
	public static String MspiMasterLayout_btnNextEdgeSampling_text;
	public static String MspiMasterLayout_grpMspiClockDefault_text;
	public static String MspiMasterLayout_btnLow_text;
	public static String MspiMasterLayout_btnHigh_text;
	public static String MspiMasterLayout_grpMspinsoutFunctionSetting_text;
	public static String MspiMasterLayout_btnSetMspinsout_0_text;
	public static String MspiMasterLayout_btnSetMspinsout_1_text;
	public static String MspiMasterLayout_btnSetMspinsout_2_text;
	public static String MspiMasterLayout_btnSetMspinsout_3_text;
	
	public static String MspiMasterLayout_grpMspincspSignalPolarity_text;
	public static String MspiMasterLayout_grpFrameLengthSetting_text;
	public static String MspiMasterLayout_btnEnableDmaTrigger_text;
	public static String MspiMasterLayout_btnEnableDtsTrigger_text;
	
	public static String MspiMasterLayout_btnCsActiveLow_text;
	
	public static String MspiMasterLayout_tbtmUnitSetting_1_text;
	public static String MspiMasterLayout_grpCallbackSetting_text;
	public static String MspiMasterLayout_btnTransmitEnd_text;
	public static String MspiMasterLayout_btnReceiveEnd_text;
	public static String MspiMasterLayout_btnError_text;
	public static String MspiMasterLayout_lblTimeUnit_text;
	
	/**
	 * Texts for the RAM area information group: the cautions for not used, buffer mode and FIFO
	 * mode, and the labels for start, end and actual addresses.
	 */
	public static String MspiMasterLayout_RAMCautionNotUsed;
	public static String MspiMasterLayout_RAMCautionInfo;
	public static String MspiMasterLayout_RAMCautionBufferError;
	public static String MspiMasterLayout_RAMCautionFIFOError;
	public static String MspiMasterLayout_RAMStartAddressInfo;
	public static String MspiMasterLayout_RAMEndAddressInfo;
	public static String MspiMasterLayout_RAMActualStartAddressInfo;
	public static String MspiMasterLayout_RAMActualEndAddressInfo;
	public static String MspiMasterLayout_RAMAddressInfo;
	public static String MspiMasterLayout_RAMNotUsed;
	
	public static String MspiMasterLayout_btnEnableTheOutput_text;
	public static String MspiMasterLayout_btnEnableTheOutput_1_text;
	public static String MspiMasterLayout_btnEnableTheOutput_2_text;
	public static String MspiMasterLayout_btnEnableTheOutput_3_text;
	
	/**
	 * Numbered keys whose wording exists only in the bundle.
	 */
	public static String AbstractMspiMasterLayout_4;
	public static String AbstractMspiMasterLayout_5;
	public static String AbstractMspiMasterLayout_6;
	public static String AbstractMspiMasterLayout_10;
	public static String AbstractMspiMasterLayout_19;
	
	public static String MspiLayout_fixmsb;
	public static String MspiLayout_fix32bit;
	public static String MspiLayout_fixnocheck;
	
	/**
	 * Captions for the basic and advanced setting areas.
	 */
	public static String advancedSetting;
	public static String basicSetting;
	
	/**
	 * Texts for the trigger selection and the two hardware trigger labels.
	 */
	public static String triggerName;
	public static String alterTriggerName;
	public static String optionHwTriggerLableView0;
	public static String optionHwTriggerLableView1;
	
	/**
	 * Names for the even and odd data phase items in transmit, receive and combined use, followed
	 * by the baud rate and drive strength label texts.
	 */
	public static String transmitDataphaseItemEvenName;
	public static String transmitDataphaseItemOddName;
	public static String receiveDataphaseItemEvenName;
	public static String receiveDataphaseItemOddName;
	public static String trDataphaseItemEvenName;
	public static String trDataphaseItemOddName;
	public static String lblBaudrateSta1Txt;
	public static String lblBaudrateSta2Txt;
	public static String lblDriveStrengthCaution;
	
	/**
	 * These fill the RAM area range issue: startAddress, frameLength and frameCount in buffer
	 * mode, with stageSize in place of frameCount in FIFO mode.
	 */
	public static String startAddress;
	public static String frameLength;
	public static String frameCount;
	public static String stageSize;
	public static String NextEdgeMessage;
	public static String zoomString;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields and is never instantiated.
	 */
	private Messages() {
	}
}
