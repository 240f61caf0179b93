/*
 * Collects the string identifiers shared by the slave-mode code: setting and plug-in ids, option
 * ids, item ids within those options, error ids, template tags and a resource path. Options and
 * items are looked up by these exact strings, as AbstractRIIC does with MODE, OPTION_BITRATE,
 * ITEM_1000K and ITEM_400K. A value here must therefore match, character for character, the id
 * used wherever that option or item is defined.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1;

public final class IP1Constants {
	/**
	 * Package-private and empty; the class declares only static constants, so an instance would
	 * carry nothing.
	 */
	IP1Constants() {
	}

	/**
	 * Returned by AbstractRIIC.getSettingId as the setting id for this variant; its value equals
	 * this package's name.
	 */
	public static final String IP1RIIC = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1";

	/**
	 * Same form as IP1RIIC, but with the ip1b package suffix.
	 */
	public static final String IP1BRIIC = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b";
	
	/**
	 * Same value as RIICPlugin.RIICPLUGIN_ID, and the prefix for the two error ids below.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";
	
	/**
	 * Built by appending a suffix to PLUGIN_ID, which gives ids made of the plug-in id followed by
	 * _CompareMatchAValue or _CompareMatchBValue.
	 */
	public static final String ERRID_CMPMATCHAVALUE = PLUGIN_ID+"_CompareMatchAValue";
	public static final String ERRID_CMPMATCHAVBLUE = PLUGIN_ID+"_CompareMatchBValue";
	
	/**
	 * The suffixes 0, 1 and 2 recur in the SLAVEADDRESS, BINDINGADDRESS, PARTBINDINGADDRESS,
	 * OPTION_ADDRESSFORMAT and ADDRESSVALUE sets, so keep these sets aligned when changing any one
	 * of them.
	 */
	public static final String SLAVEADDRESS0 = "SlaveAddress0";//option ID
	public static final String SLAVEADDRESS1 = "SlaveAddress1";
	public static final String SLAVEADDRESS2 = "SlaveAddress2";
	public static final String BINDINGADDRESS0 = "Address0Value";
	public static final String BINDINGADDRESS1 = "Address1Value";
	public static final String BINDINGADDRESS2 = "Address2Value";
	public static final String PARTBINDINGADDRESS0 = "PartAddress0Value";
	public static final String PARTBINDINGADDRESS1 = "PartAddress1Value";
	public static final String PARTBINDINGADDRESS2 = "PartAddress2Value";
	public static final String OPTION_ADDRESSFORMAT0 = "AddressFormat0";
	
	public static final String OPTION_ADDRESSFORMAT1 = "AddressFormat1";
	public static final String OPTION_ADDRESSFORMAT2 = "AddressFormat2";
	
	public static final String ITEM_ADDRESSFORMAT7 = "7Bits";
	public static final String ITEM_ADDRESSFORMAT10 = "10Bits";
	
	public static final String CALLADDRESS = "CallAddressEnable";
	public static final String IDADDRESS = "IDAddressEnable";
	public static final String HOTADDRESS = "HostDeteEnable";
	
	public static final String NOISEFILTER = "NoiseFilterEnable";
	public static final String NOISEFILTERSTAGE = "NoiseFilterStage";
	public static final String ITEM_SINGLESTAGE = "SingleStageFilter";
	public static final String ITEM_2STAGEFILTER = "2StageFilter";
	public static final String ITEM_3STAGEFILTER = "3StageFilter";
	public static final String ITEM_4STAGEFILTER = "4StageFilter";
	
	public static final String SDAOUTPUTENABLE = "SDAOutputEnable";
	public static final String SDACOUNTERCLOCK = "SDACounterClock";
	public static final String ITEM_REFERCLOCK = "InterReferClock";
	public static final String ITEM_REFERCLOCK2 = "InterReferClock2";
	public static final String SDACOUNTERVALUE = "SDACounterValue";
	/**
	 * Item ids are compared as whole strings, so 12IICCycle is an item of its own and is not built
	 * from 1IICCycle and 2IICCycle.
	 */
	public static final String ITEM_1IICCYCLE = "1IICCycle";
	public static final String ITEM_2IICCYCLE = "2IICCycle";
	public static final String ITEM_3IICCYCLE = "3IICCycle";
	public static final String ITEM_4IICCYCLE = "4IICCycle";
	public static final String ITEM_5IICCYCLE = "5IICCycle";
	public static final String ITEM_6IICCYCLE = "6IICCycle";
	public static final String ITEM_7IICCYCLE = "7IICCycle";
	
	public static final String ITEM_12IICCYCLE = "12IICCycle";
	public static final String ITEM_34IICCYCLE = "34IICCycle";
	public static final String ITEM_56IICCYCLE = "56IICCycle";
	public static final String ITEM_78IICCYCLE = "78IICCycle";
	public static final String ITEM_910IICCYCLE = "910IICCycle";
	public static final String ITEM_1112IICCYCLE = "1112IICCycle";
	public static final String ITEM_1314IICCYCLE = "1314IICCycle";
	
	public static final String TIMEOUTFUNCENABLE = "TimeOutEnable";
	public static final String DETECONDITION = "DeteCondition";
	public static final String ITEM_LOWLEVEL = "SCLLowLevel";
	public static final String ITEM_HIGHLEVEL = "SCLHighLevel";
	public static final String ITEM_BOTHLEVEL = "SCLBothLevel";
	public static final String DETETIME = "DeteTime";
	public static final String ITEM_LONGMODE = "LongMode";
	public static final String ITEM_SHORTMODE = "ShortMode";
	public static final String SLAVELOSTFUN = "SlaveLostDeteFun";
	
	public static final String NACKLOSTDETEFUN = "NACKLostDeteFun";
	public static final String NACKRECEPTIONFUN = "NACKReceptionFun";
	
	/**
	 * Sixteen level item ids, Level0 to Level15, using the same 0 to 15 numbering as TAG_LEVEL0 to
	 * TAG_LEVEL15 below.
	 */
	public static final String ITEM_INTLEVEL0 = "Level0";
	public static final String ITEM_INTLEVEL1 = "Level1";
	public static final String ITEM_INTLEVEL2 = "Level2";
	public static final String ITEM_INTLEVEL3 = "Level3";
	public static final String ITEM_INTLEVEL4 = "Level4";
	public static final String ITEM_INTLEVEL5 = "Level5";
	public static final String ITEM_INTLEVEL6 = "Level6";
	public static final String ITEM_INTLEVEL7 = "Level7";
	public static final String ITEM_INTLEVEL8 = "Level8";
	public static final String ITEM_INTLEVEL9 = "Level9";
	public static final String ITEM_INTLEVEL10 = "Level10";
	public static final String ITEM_INTLEVEL11 = "Level11";
	public static final String ITEM_INTLEVEL12 = "Level12";
	public static final String ITEM_INTLEVEL13 = "Level13";
	public static final String ITEM_INTLEVEL14 = "Level14";
	public static final String ITEM_INTLEVEL15 = "Level15";
	public static final String TXIINTER = "TXIInter";
	public static final String TEIINTER = "TEIInter";
	public static final String RXIINTER = "RXIInter";
	public static final String MULTITXI ="MultiIntTXIEnable" ; 
	public static final String MULTITEI ="MultiIntTEIEnable" ; 
	public static final String MULTIRXI ="MultiIntRXIEnable" ;
	public static final String MULTIEEI ="MultiIntEEIEnable" ;
	
	
	public static final String TMOIENABLE = "TMOIEnable";
	public static final String ALIENABLE = "ALIEnable";
	public static final String STIENABLE = "STIEnable";
	public static final String SPIENABLE = "SPIEnable";
	public static final String NAKIENABLE = "NAKIEnable";
	public static final String GRPBL1PRIORITY = "GrpBL1Priority";

	public static final String TRANSFEREND  = "TransferEnd"; 
	public static final String RECEIVEEND   = "ReceiveEnd"; 
	public static final String RECEIVEERROR = "ReceiveError"; 
	
	/**
	 * Path relative to the bundle root, the form that RIICPlugin.getEntry and getInputStream take.
	 */
	public static final String ERROR_PATH = "resource/icons/icon_error.png";

	public static final String ADDRESSVALUE0 = "Address0";

	public static final String ADDRESSVALUE1 = "Address1";
	
	public static final String ADDRESSVALUE2 = "Address2";

	/**
	 * Option id that AbstractRIIC reads both from the filter options and from the option source.
	 * Its selection is compared only against MODEI2C, so any other selection, such as MODESMBUS,
	 * gets the non-I2C bitrate masking.
	 */
	public static final String MODE = "Mode";
	
	public static final String MODESMBUS = "SMBusMode";
	
	/**
	 * Also the default mode when the filter has no Mode option.
	 */
	public static final String MODEI2C  = "I2CMode";
	
	public static final String ITEMENABLE = "Enable";
	
	public static final String ITEMDISABLE = "Disable";
	
	public static final String INPUTSOCKET_CLOCKSOURCE = "CountingClock";
	
	public static final String TEI_VECT = "TEIGroupVect";
	
	public static final String EEI_VECT = "EEIGroupVect";
	
	public static final String ITEM_FREEVALUE = "FreeValue";
	
	/**
	 * The bitrate item ids below are numeric strings matched as text, not as numbers, so 0400
	 * would not find ITEM_400K.
	 */
	public static final String OPTION_BITRATE = "Bitrate";
	
	public static final String ITEM_10K = "10";
	public static final String ITEM_50K = "50";
	public static final String ITEM_100K = "100";
	public static final String ITEM_400K = "400";
	public static final String ITEM_1000K = "1000";
	
	public static final String CKS_VALUE = "CKSValue";
	
	public static final String ICBRL_VALUE = "ICBRL";
	
	public static final String ICBRH_VALUE = "ICBRH";
	
	public static final String FAST_MODE = "FMPE";

	/**
	 * Sixteen tag strings, each carrying its level both as a two-digit hex prefix and as a decimal
	 * suffix. For example, TAG_LEVEL10 starts with _0A and ends with LEVEL10, since hex 0A is 10.
	 */
	public static final String TAG_LEVEL0 = "_00_IIC_PRIORITY_LEVEL0";
	public static final String TAG_LEVEL1 = "_01_IIC_PRIORITY_LEVEL1";
	public static final String TAG_LEVEL2 = "_02_IIC_PRIORITY_LEVEL2";
	public static final String TAG_LEVEL3 = "_03_IIC_PRIORITY_LEVEL3";
	public static final String TAG_LEVEL4 = "_04_IIC_PRIORITY_LEVEL4";
	public static final String TAG_LEVEL5 = "_05_IIC_PRIORITY_LEVEL5";
	public static final String TAG_LEVEL6 = "_06_IIC_PRIORITY_LEVEL6";
	public static final String TAG_LEVEL7 = "_07_IIC_PRIORITY_LEVEL7";
	public static final String TAG_LEVEL8 = "_08_IIC_PRIORITY_LEVEL8";
	public static final String TAG_LEVEL9 = "_09_IIC_PRIORITY_LEVEL9";
	public static final String TAG_LEVEL10 = "_0A_IIC_PRIORITY_LEVEL10";
	public static final String TAG_LEVEL11 = "_0B_IIC_PRIORITY_LEVEL11";
	public static final String TAG_LEVEL12 = "_0C_IIC_PRIORITY_LEVEL12";
	public static final String TAG_LEVEL13 = "_0D_IIC_PRIORITY_LEVEL13";
	public static final String TAG_LEVEL14 = "_0E_IIC_PRIORITY_LEVEL14";
	public static final String TAG_LEVEL15 = "_0F_IIC_PRIORITY_LEVEL15";
	
	/**
	 * Like the other ids, these are matched as whole strings, leading digits included.
	 */
	public static final String OPTION_130INTERRUPTFORTEI = "130TEIInterruptOption";
	public static final String OPTION_130INTERRUPTFOREEI = "130EEIInterruptOption";
	
	public static final String TEXT_CLOCKRANGE_ID ="textE_ValidClockSource";
	
	public static final String TAG_TIMEOUT = "EnableTimeOut";
	
	public static final String ITEMCHECK = "Check";
}
