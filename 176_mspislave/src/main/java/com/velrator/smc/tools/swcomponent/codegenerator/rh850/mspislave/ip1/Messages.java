/*
 * Holds localized UI and issue strings for the MSPI slave settings as public static fields, which
 * the Eclipse NLS mechanism fills from the messages properties bundle when the class loads. The
 * calculators in this package pass startAddress, frameLength, frameCount and stageSize to
 * MspiRAMAreaRangeIssue to name the settings involved in a RAM overrun. Each field name must equal
 * a key in the bundle, so renaming a field without its key breaks the link.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	/**
	 * Base name of the properties bundle; NLS resolves locale-specific variants from it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.messages"; //$NON-NLS-1$

	/**
	 * Fields must stay public, static and non-final so that NLS can assign them by reflection.
	 */
	public static String filterName;
	public static String filterItem1Name;
	public static String filterItem2Name;
	public static String filterItem3Name;
	public static String ChannelSetting;

	/**
	 * Texts for the slave layout's groups, buttons and labels, keyed by these field names.
	 */
	public static String MspiSlaveLayout_grpMspiSpiSetting;
	public static String MspiSlaveLayout_grpMspiCfgSetting;
	public static String MspiSlaveLayout_grpMspiCommunicationDataSetting;
	public static String MspiSlaveLayout_grpRAMAreaInformation;

	public static String MspiSlaveLayout_grpChannelInterrupt_text;

	public static String MspiSlaveLayout_grpTriggerSetting_text;
	public static String MspiSlaveLayout_grpDriveStrengthSetting_text;
	public static String MspiSlaveLayout_grpInterrupt_text;
	public static String MspiSlaveLayout_grpChannelMode_text;
	public static String MspiSlaveLayout_grpInternalSamplingTiming_text;
	public static String MspiSlaveLayout_grpLoopBack_text;
	public static String MspiSlaveLayout_btnStandardSamplingPoint_text;
	public static String MspiSlaveLayout_btnNextEdgeSampling_text;
	public static String MspiSlaveLayout_grpMspiClockDefault_text;
	public static String MspiSlaveLayout_btnLow_text;
	public static String MspiSlaveLayout_btnHigh_text;
	public static String MspiSlaveLayout_grpMspinsoutFunctionSetting_text;
	public static String MspiSlaveLayout_btnSetMspinsoutTo_text;
	public static String MspiSlaveLayout_grpMspincspSignalPolarity_text;
	public static String MspiSlaveLayout_grpFrameLengthSetting_text;
	public static String MspiSlaveLayout_btnEnableDmaTrigger_text;
	public static String MspiSlaveLayout_btnEnableDtsTrigger_text;
	public static String MspiSlaveLayout_btnCsActiveLow_text;
	public static String MspiSlaveLayout_tbtmUnitSetting_1_text;
	public static String MspiSlaveLayout_lblMspiClockDefault_text;
	public static String MspiSlaveLayout_grpCallbackSetting_text;
	public static String MspiSlaveLayout_btnTransmitEnd_text;
	public static String MspiSlaveLayout_btnReceiveEnd_text;
	public static String MspiSlaveLayout_btnError_text;
	public static String MspiSlaveLayout_lblFrameCountEnd_text;
	public static String MspiSlaveLayout_lblFrameEndOperation_text;
	public static String MspiSlaveLayout_lblMspinsoutFunction_text;

	/**
	 * RAM-area caution texts and address information texts.
	 */
	public static String MspiSlaveLayout_RAMCautionNotUsed;
	public static String MspiSlaveLayout_RAMCautionInfo;
	public static String MspiSlaveLayout_RAMCautionBufferError;
	public static String MspiSlaveLayout_RAMCautionFIFOError;
	public static String MspiSlaveLayout_RAMStartAddressInfo;
	public static String MspiSlaveLayout_RAMEndAddressInfo;
	public static String MspiSlaveLayout_RAMActualStartAddressInfo;
	public static String MspiSlaveLayout_RAMActualEndAddressInfo;
	public static String MspiSlaveLayout_RAMAddressInfo;
	public static String MspiSlaveLayout_RAMNotUsed;

	public static String AbstractMspiSlaveLayout_4;
	public static String AbstractMspiSlaveLayout_5;
	public static String AbstractMspiSlaveLayout_6;
	public static String MspiSlaveLayout_grpSlaveSignal;

	public static String MspiLayout_fixmsb;
	public static String MspiLayout_fix32bit;
	public static String MspiLayout_fixnocheck;

	public static String advancedSetting;
	public static String basicSetting;

	public static String optionHwTriggerLableView0;
	public static String optionHwTriggerLableView1;

	public static String transmitDataphaseItemEvenName;
	public static String transmitDataphaseItemOddName;
	public static String receiveDataphaseItemEvenName;
	public static String receiveDataphaseItemOddName;

	public static String trDataphaseItemEvenName;
	public static String trDataphaseItemOddName;

	/**
	 * Setting names passed to MspiRAMAreaRangeIssue.setRange; the buffer-mode checks use
	 * frameCount and the FIFO checks use stageSize.
	 */
	public static String startAddress;
	public static String frameLength;
	public static String frameCount;
	public static String stageSize;
	public static String optionTrigger1Source;
	public static String optionTrigger2Source;

	public static String lblDriveStrengthCaution;

	public static String triggerName;


	/**
	 * Runs once at class load, before any field is read, and assigns each field the bundle value
	 * for its name.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor, since the class serves only its static fields.
	 */
	private Messages()
	{
	}
}
