/*
 * Holds the localized label, item and info texts for this converter unit's settings as public
 * static strings. Loading the class runs NLS.initializeMessages. That call reads the properties
 * bundle named by BUNDLE_NAME and gives each field the value of the key with the same name.
 * Callers read the fields directly, so every text is in place once the class is first touched, and
 * the class is never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS
{
	/**
	 * Base name of the properties bundle that NLS reads for these fields; if the bundle file is
	 * moved or renamed, this value must change to match.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.messages";

	/**
	 * Each field name is a bundle key that NLS matches by exact spelling. Renaming a field, even
	 * one spelled as phycialChannelSelect, needs the same rename in the properties file.
	 */
	public static String basicSetting;
	public static String settingTab;
	public static String commonOperationSetting;
	public static String suspendSelect;
	public static String synSuspend;
	public static String synAsynSuspend;
	public static String asynSuspend;
	public static String bitModeSelection;
	public static String bitModeSelectionItem0;
	public static String bitModeSelectionItem1;
	public static String alignmentControl;
	public static String rightAligned;
	public static String leftAligned;
	public static String lblPointerSetInfo;
	public static String lblUseScanGroup4Info;

	// noise filter setting
	public static String noiseFilterSetting;
	/**
	 * The timer_scs fields form one family whose suffixes run 1, 2, 4 and so on up to 128,
	 * doubling at each step; each suffix needs its own key.
	 */
	public static String timer_lblscf;
	public static String timer_lblnumos;
	public static String timer_scs1;
	public static String timer_scs2;
	public static String timer_scs4;
	public static String timer_scs8;
	public static String timer_scs16;
	public static String timer_scs32;
	public static String timer_scs64;
	public static String timer_scs128;

	public static String samplingControlSetting;
	public static String scanGroupSamplingSelection;
	public static String scanGroupSamplingSelectionItem0;
	public static String scanGroupSamplingSelectionItem1;

	public static String scanGroupSelection;
	/**
	 * useScanGroup1 to useScanGroup3 are numbered from 1. ScanGrpEnableCondition uses the same
	 * numbering when it builds option ids such as useScanGroup1 from a zero-based channel.
	 */
	public static String useScanGroup1;
	public static String useScanGroup2;
	public static String useScanGroup3;
	public static String startPointer;
	public static String endPointer;
	public static String phycialChannelSelect;
	public static String limitTableSelect;
	public static String enableVirtualChannelInterrupt;

	public static String advancedSetting;
	public static String SaftyRelatedSetting;
	public static String SelfDiagnosticVoltageSelect;
	/**
	 * voltageLevel_type0 to voltageLevel_type7 and SelfDiagnosticVoltageInfo0 to
	 * SelfDiagnosticVoltageInfo7 are two eight-entry families with matching suffixes.
	 */
	public static String voltageLevel_type0;
	public static String voltageLevel_type1;
	public static String voltageLevel_type2;
	public static String voltageLevel_type3;
	public static String voltageLevel_type4;
	public static String voltageLevel_type5;
	public static String voltageLevel_type6;
	public static String voltageLevel_type7;
	public static String SelfDiagnosticVoltageInfo0;
	public static String SelfDiagnosticVoltageInfo1;
	public static String SelfDiagnosticVoltageInfo2;
	public static String SelfDiagnosticVoltageInfo3;
	public static String SelfDiagnosticVoltageInfo4;
	public static String SelfDiagnosticVoltageInfo5;
	public static String SelfDiagnosticVoltageInfo6;
	public static String SelfDiagnosticVoltageInfo7;
	public static String errorCheckSetting;
	public static String readAndClearEnable;
	public static String errorInterruptEnable;
	public static String overwriteErrorInterruptEnable;
	public static String limitInterruptEnable;

	public static String externalAnalogSetting;
	/**
	 * mpxStabilizationTime0 to mpxStabilizationTime7 are eight suffix-numbered texts, separate
	 * from the single mpxStabilizationTime field further down.
	 */
	public static String mpxStabilizationTime0;
	public static String mpxStabilizationTime1;
	public static String mpxStabilizationTime2;
	public static String mpxStabilizationTime3;
	public static String mpxStabilizationTime4;
	public static String mpxStabilizationTime5;
	public static String mpxStabilizationTime6;
	public static String mpxStabilizationTime7;
	public static String mpxStabilizationAct;
	public static String thSetting;
	public static String th0Enable;
	public static String th1Enable;
	public static String th2Enable;
	public static String th3Enable;
	public static String th4Enable;
	public static String th5Enable;

	/**
	 * Shares its name with the option id that SampleStartBindingCondition watches.
	 */
	public static String usedAutomicSampling;
	public static String thGroupASetting;
	public static String thGroupBSetting;
	/**
	 * th0 to th5 share their names with the option ids th0, th1 and onward that the condition
	 * classes build from the th[#m] pattern.
	 */
	public static String th0;
	public static String th1;
	public static String th2;
	public static String th3;
	public static String th4;
	public static String th5;

	public static String scanGroup;
	public static String scanGroupItem0;
	public static String scanGroupItem1;
	public static String scanGroupItem2;

	public static String unusedScanGroupStartTrigger;
	public static String enableSelfdiagnosis;
	public static String unusedStartTrigger;
	public static String enableSelfdiagnosisInfo;
	public static String startTriggerInfo1;
	public static String startTriggerInfo2;
	public static String startTriggerInfo3;
	public static String startTriggerInfo4;
	public static String startTriggerInfo5;
	public static String startTriggerInfo6;

	public static String scanGroupTab;

	public static String operationSetting;
	public static String scanModeSetting;
	public static String scanModeSettingItem0;
	public static String scanModeSettingItem1;
	public static String scanTimesSetting;
	public static String scanTimesSettingItem0;
	public static String scanTimesSettingItem1;
	public static String scanTimesSettingItem2;
	public static String chanRepeatTimesSetting;
	public static String hardTriggerEnable;
	public static String triggerInputSignal;
	public static String triggerInputSignalItem0;
	public static String triggerInputSignalItem1;
	public static String triggerInputSignalItem2;
	public static String triggerInputSignalItem3;
	public static String triggerInputSignalItem4;
	public static String triggerInputSignalItem5;
	public static String triggerInputSignalItem6;
	public static String triggerInputSignalItem7;
	public static String triggerInputSignalItem8;
	public static String triggerInputSignalItem9;
	public static String triggerInputSignalInfo;
	public static String validEdge;
	public static String validEdgeItem0;
	public static String validEdgeItem1;
	public static String validEdgeItem2;

	public static String scanGroupInterruptSetting;
	public static String endInterruptEnable;
	public static String priority;
	/**
	 * priorityItem0 to priorityItem15 give sixteen entries, one for each suffix from 0 to 15.
	 */
	public static String priorityItem0;
	public static String priorityItem1;
	public static String priorityItem2;
	public static String priorityItem3;
	public static String priorityItem4;
	public static String priorityItem5;
	public static String priorityItem6;
	public static String priorityItem7;
	public static String priorityItem8;
	public static String priorityItem9;
	public static String priorityItem10;
	public static String priorityItem11;
	public static String priorityItem12;
	public static String priorityItem13;
	public static String priorityItem14;
	public static String priorityItem15;
	/**
	 * The upper and lower limit texts come in pairs: 0 to 2 here and 3 to 7 further down, eight
	 * pairs in all.
	 */
	public static String upperLimit0;
	public static String lowerLimit0;
	public static String upperLimit1;
	public static String lowerLimit1;
	public static String upperLimit2;
	public static String lowerLimit2;
	public static String upperLimitValue;
	public static String lowerLimitValue;
	public static String virtualChannelItem;
	public static String virtualChannelSetting;

	public static String upperLimit3;
	public static String lowerLimit3;
	public static String upperLimit4;
	public static String lowerLimit4;
	public static String upperLimit5;
	public static String lowerLimit5;
	public static String upperLimit6;
	public static String lowerLimit6;
	public static String upperLimit7;
	public static String lowerLimit7;

	public static String conversionType;
	public static String selfdiagnosticChannel;
	public static String enableOnchipPulldown;
	public static String enableMPX;
	public static String enableMPXInfo;
	public static String mpxValue;
	public static String mpxStabilizationTime;

	/**
	 * Six entries with suffixes 0 to 5.
	 */
	public static String phycialChannelADCAnI0;
	public static String phycialChannelADCAnI1;
	public static String phycialChannelADCAnI2;
	public static String phycialChannelADCAnI3;
	public static String phycialChannelADCAnI4;
	public static String phycialChannelADCAnI5;

	public static String lengthMessage;
	/**
	 * Runs once when the class is loaded, so every field is filled before any caller reads it. NLS
	 * gives a field with no matching key a placeholder text rather than a real label.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}

	/**
	 * Private, so the class serves only as a holder of static texts.
	 */
	private MessagesIP1()
	{
	}
}
