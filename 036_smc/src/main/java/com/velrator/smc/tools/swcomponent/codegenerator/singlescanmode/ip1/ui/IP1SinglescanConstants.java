/*
 * Holds the string keys, stored values, display labels and IDs used by the single-scan A/D
 * settings UI; it has only constants and no methods. Most combo settings come as three parts: an
 * option key naming the setting, a values array of identifiers stored for each choice, and an
 * items array of labels shown to the user, matched by index. Labels and error texts come from
 * Messages when this class is initialized. The plugin ID and the error icon path are used together
 * to load the error image, as in InputsamplingtimeInfo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;

/**
 * <p>
 * IP1SinglescanConstants class define the constants variables for SmartConfigurator
 * for S12AD - Single Scan mode
 * </p>
 */
public final class IP1SinglescanConstants
{

    /**
     * Identifier for the ip1 variant; it is the plugin ID with an ip1 segment added.
     */
    public static final String ip1Singlescan = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1";

    /**
     * Plugin ID passed with ERROR_PATH to ResourceManager.getPluginImage; every eID_ key below
     * also starts with this same text.
     */
    public static final String S12ADPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";

    /**
     * Icon path, resolved relative to the plugin named by S12ADPLUGIN_ID.
     */
    public static final String ERROR_PATH = "resource/icons/icon_error.png";

    /**
     * These variables are used to define the error message
     */
    public static final String errNotValidClockStr = Messages.errNotvalidClock;

    public static final String errNotnumberStr = Messages.errInputnotInt;

    public static final String errNotDoubleStr = Messages.errInputnotDOUBLE;

    public static final String invalidValueStr = Messages.errInputinvalid;

    public static final String strInputtimeRange = Messages.rangeInfor;

    public static final String errNotSinglechannel = Messages.errNotsingleChan;

    public static final String errDependent = Messages.errNotvalidbcsOthers;

    // Label
    public static final String actualValueStr = Messages.ActualvalueLabel;

    public static final String totalConverttimeStr = Messages.TotalConvertTimeLabel;

    // combo box
    public static final String triggerSourceStr = Messages.TriggerHotTraclabel;

    public static final String groupIntNote = Messages.S12CMPIAHotTraclabel;

    public static final String valueEnable = "Enable";

    public static final String valueDisable = "Disable";

    /**
     * valueUse holds the same text as valueANinuse, so a comparison against one also matches the
     * other.
     */
    public static final String valueUse = "Use";

    public static final String valueUnuse = "Unuse";

    public static final String optionDoublemode = "DoubleTriggermode";

    public static final String optionExtendmode = "Extendmode";

    // values for A/N inuse control

    public static final String valueANinuse = "Use" ;

    /**
     * The four A/N values are distinct strings, so code can tell each state apart; only
     * valueANinuse shares its text with another constant.
     */
    public static final String valueANunuse = "ANunuse" ;

    public static final String valueANinuseDisable = "ANuseDisable" ;

    public static final String valueANunuseDisable = "ANunuseDisable" ;

    public static final String optionStarttrigger = "StartTrigger" ;

    // Check Box
    public static final String optionchkS12ADIinterrupt = "S12ADIchk";

    public static final String optionchkS12CMPAIinterrupt = "S12CMPAIchk";

    public static final String optionchkS12CMPBIinterrupt = "S12CMPBIchk";

    /**
     * DSH check box keys exist only for ANx00, ANx01 and ANx02.
     */
    public static final String optionchkDSHAN000 = "ANx00DSHchk";

    public static final String optionchkDSHAN001 = "ANx01DSHchk";

    public static final String optionchkDSHAN002 = "ANx02DSHchk";


    // Combo
    public static final String optioncmbSDFmode = "SDFmode";

    /**
     * Four stored values for three labels in selfDFmodeItems: the label at index i maps to
     * valuesSDFmode[i], and the last value, Disable, has no label to pick.
     */
    public static final String[] valuesSDFmode = { "Unused", "Rotation", "Fixed", "Disable" };

    public static final String[] selfDFmodeItems = { Messages.itemUnused, Messages.itemRotation, Messages.itemFixed };

    public static final String optioncmbSDFvoltage = "SDFVolt";

    /**
     * Five values that match the five labels of selfDFvoltageItems by index, e.g. index 1 stores
     * VREFH01_2 and shows VREFH0 × 1/2.
     */
    public static final String[] valuesSDFvoltage = { "VREFHAVCC0V", "VREFH01_2", "VREFH0", "AVCC11_2", "AVCC1" };

    public static final String[] selfDFvoltageItems = { "0V", "VREFH0 \u00d7 1/2", "VREFH0", "AVCC1 x 1/2", "AVCC1" };

    /**
     * Three-item subset whose labels match values 0, 1 and 2, so a selected index here maps
     * straight into valuesSDFvoltage.
     */
    public static final String[] selfDFvoltageItems_ad0 = { "0V", "VREFH0 \u00d7 1/2", "VREFH0" };

    /**
     * Three-item subset whose labels match values 0, 3 and 4, so above index 0 a selected index is
     * not the same index in valuesSDFvoltage; index 1 shows AVCC1 x 1/2, which is
     * valuesSDFvoltage[3].
     */
    public static final String[] selfDFvoltageItems_ad1 = { "0V", "AVCC1 x 1/2", "AVCC1" };

    public static final String optioncmbDDcharge = "DDcharge";

    /**
     * Three values that match DDchargeItems by index.
     */
    public static final String[] valuesDDcharge = { "Unused", "Precharge", "Discharge" };

    public static final String[] DDchargeItems = { Messages.itemUnused, Messages.itemPrecharge, Messages.itemDischarge };

    public static final String optioncmbDDperiod = "DDperiod";

    /**
     * Fifteen values for fourteen labels: label i reads i + 2 ADCLK and maps to index i, e.g.
     * index 0 is 2ADCLK, and the trailing Disable has no label.
     */
    public static final String[] valuesDDSperiod = { "2ADCLK", "3ADCLK", "4ADCLK", "5ADCLK", "6ADCLK", "7ADCLK",
            "8ADCLK", "9ADCLK", "10ADCLK", "11ADCLK", "12ADCLK", "13ADCLK", "14ADCLK", "15ADCLK", "Disable" };

    public static final String[] DDSperiodItems = { "2 ADCLK", "3 ADCLK", "4 ADCLK", "5 ADCLK", "6 ADCLK", "7 ADCLK",
            "8 ADCLK", "9 ADCLK", "10 ADCLK", "11 ADCLK", "12 ADCLK", "13 ADCLK", "14 ADCLK", "15 ADCLK" };

    public static final String optioncmbDataAligh = "DataAligh";

    /**
     * Stored alignment values that pair with dataAlignmentItems at the same index.
     */
    public static final String[] valuesDataAligh = { "Right", "Left" };

    public static final String[] dataAlignmentItems = { Messages.itemRight, Messages.itemLeft };

    public static final String optioncmbAutoclean = "Autoclean";

    /**
     * Stored values that pair with autoCleanItems at the same index, disable first.
     */
    public static final String[] valuesAutoclean = { "DisAutoclean", "EnAutoclean" };

    public static final String[] autoCleanItems = { Messages.itemDisableAutoclean, Messages.itemEnableAutoclean };

    public static final String optioncmbResolution= "Resolution";

    /**
     * Runs from 12 down to 8 bits, in the same order as dataAccuracyItems.
     */
    public static final String[] valuesResolution = { "12bit", "10bit", "8bit" };

    public static final String[] dataAccuracyItems = { Messages.item12bit, Messages.item10bit, Messages.item8bit };

    public static final String optioncmbCountmode = "Countmode";

    public static final String[] valuesCountmode = { "Addition", "Average" };

    public static final String[] addCountModeItems = { Messages.itemAddition, Messages.itemAverage };

    public static final String optioncmbValuecount = "Valuecount";

    /**
     * Four counts that match addCountItems one to one.
     */
    public static final String[] valuesValuecount = { "1time", "2times", "3times", "4times" };

    public static final String[] addCountItems = { Messages.item1time, Messages.item2time, Messages.item3time,Messages.item4time };

    /**
     * Averaging offers only one, two and four times, so index 2 here shows four times while
     * valuesValuecount[2] is 3times; a selection from this list cannot be mapped by index alone.
     */
    public static final String[] averageCountItems = { Messages.item1time, Messages.item2time, Messages.item4time };

    public static final String optionWindowFun = "WDFuntion";

    /**
     * Window function states, in the same use, unuse and disable pattern as the A/N values.
     */
    public static final String valueWDFuse = "WDFUse";

    public static final String valueWDFunuse = "WDFUnuse";

    public static final String valueWDFuseDisable = "WDFUseDisable";

    public static final String valueWDFunuseDisable = "WDFUnuseDisable";

    public static final String optionchkWindowA = "CMPAChk";

    public static final String optionchkWindowB = "CMPBChk";

    public static final String optioncmbABComplex = "WindowABcomplex";

    /**
     * Four values for three labels in cmbABComplexItems; labels map by index and Disable has none.
     */
    public static final String[] valuesComplexcondition = { "AORB", "AEXORB", "AANDB", "Disable" };

    public static final String[] cmbABComplexItems = { Messages.itemAORB, Messages.itemAEXORB, Messages.itemAANDB };

    /**
     * These option keys and the itemRefData keys below hold the same strings, so either set names
     * the same setting.
     */
    public static final String optionRefData0AValue = "RefData0AValue";

    public static final String optionRefData1AValue = "RefData1AValue";

    public static final String optionRefData0BValue = "RefData0BValue";

    public static final String optionRefData1BValue = "RefData1BValue";

    public static final String itemRefData0AValue = "RefData0AValue";

    public static final String itemRefData1AValue = "RefData1AValue";

    public static final String itemRefData0BValue = "RefData0BValue";

    public static final String itemRefData1BValue = "RefData1BValue";

    public static final String optioncmbCMPBchannel = "CMPBChan";

    /**
     * Thirty-one entries: AN000 to AN007, AN100 to AN120, then the TempCheckbox and
     * InternalCheckbox labels from Messages, which also serve as channel values here. Java allows
     * the trailing comma.
     */
    public static final String[] valueCMPBchannels = { "AN000", "AN001", "AN002", "AN003", "AN004", "AN005", "AN006", "AN007", "AN100",
                                                        "AN101", "AN102", "AN103", "AN104", "AN105", "AN106", "AN107",
                                                        "AN108", "AN109", "AN110", "AN111", "AN112", "AN113", "AN114", "AN115",
                                                        "AN116", "AN117", "AN118", "AN119", "AN120", Messages.TempCheckbox,
                                                        Messages.InternalCheckbox,};

    public static final String optioncmbCMPBLevel = "CMPBLevel";

    /**
     * Four compare conditions that match compareItems by index.
     */
    public static final String[] valueCMPLevel = { "Ref0Larger", "Ref0Smaller", "OutofRef0Ref1", "BetweenRef0Ref1" };

    public static final String[] compareItems = { Messages.itemComparelevel00, Messages.itemComparelevel01,
                                                        Messages.itemComparelevel10, Messages.itemComparelevel11 };

    /**
     * These Cmp keys are separate from the RefData keys above, and their texts differ.
     */
    public static final String optionData0AValue = "Cmp0A";

    public static final String optionData1AValue = "Cmp1A";

    public static final String optionData0BValue = "Cmp0B";

    public static final String optionData1BValue = "Cmp1B";

    public static final String optioncmbS12ADIpriority = "S12ADIPrity";

    public static final String optionS12CMPAIpriority = "GBL1Prity" ;

    public static final String optionS12CMPBIpriority = "S12CMPBIpriority" ;

    /**
     * Sixteen levels, 0 to 15; valuesPriority, PriorityItems and PriorityTag line up by index.
     */
    public static final String[] valuesPriority = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6",
                                                    "Level7" , "Level8", "Level9", "Level10", "Level11", "Level12", "Level13",
                                                    "Level14", "Level15"};

    public static final String[] PriorityItems = {  Messages.itemLevel0,  Messages.itemLevel1,  Messages.itemLevel2,
                                                    Messages.itemLevel3,  Messages.itemLevel4,  Messages.itemLevel5,
                                                    Messages.itemLevel6,  Messages.itemLevel7,  Messages.itemLevel8,
                                                    Messages.itemLevel9,  Messages.itemLevel10, Messages.itemLevel11,
                                                    Messages.itemLevel12, Messages.itemLevel13, Messages.itemLevel14,
                                                    Messages.itemLevel15};

    /**
     * Each tag carries its index as two hex digits after the first underscore, e.g. index 10 gives
     * _0A_AD_PRIORITY_LEVEL10 and index 15 gives _0F_AD_PRIORITY_LEVEL15.
     */
    public static final String[] PriorityTag = {"_00_AD_PRIORITY_LEVEL0",     "_01_AD_PRIORITY_LEVEL1",  "_02_AD_PRIORITY_LEVEL2",
                                                "_03_AD_PRIORITY_LEVEL3",     "_04_AD_PRIORITY_LEVEL4",  "_05_AD_PRIORITY_LEVEL5",
                                                "_06_AD_PRIORITY_LEVEL6",     "_07_AD_PRIORITY_LEVEL7",  "_08_AD_PRIORITY_LEVEL8",
                                                "_09_AD_PRIORITY_LEVEL9",     "_0A_AD_PRIORITY_LEVEL10", "_0B_AD_PRIORITY_LEVEL11",
                                                "_0C_AD_PRIORITY_LEVEL12",    "_0D_AD_PRIORITY_LEVEL13", "_0E_AD_PRIORITY_LEVEL14",
                                                "_0F_AD_PRIORITY_LEVEL15"};

    /**
     * These variables are used to define the tag names.
     */
    public static final String tagADI_VectNo = "VECT_ADINo";

    /**
     * tagID_S12ADI and tagID_IntB further down hold these same two strings.
     */
    public static final String tagADI_SLIBR ="tagSLIBR_ADI";

    /**
     * These variables are defined for socket names.
     */
    public static final String inputSocket_CountingClockB = "CountingClockB";

    /**
     * The counting clock socket names differ only in their last letter: B, C, D or I.
     */
    public static final String inputSocket_CountingClockC = "CountingClockC";

    public static final String inputSocket_CountingClockD = "CountingClockD";

    public static final String inputSocket_CountingClockI = "CountingClockI";


    // the following are output sockets for the S12AD interrupts
    public static final String outputSocket_IntS12ADI = "IntS12ADI";

    public static final String outputSocket_IntS12CMPA = "IntS12CMPA";

    public static final String outputSocket_IntS12CMPB = "IntS12CMPB";


    // for dynamic parameters:
    public static final String eID_PCLK = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodePCLK";

    /**
     * Each eID_ key is S12ADPLUGIN_ID followed directly by a control name with no dot between
     * them, so this one ends in singlescanmodecmbTrigger.
     */
    public static final String eID_Trigger = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbTrigger";

    public static final String eID_Doublemode = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodechkDBTmode";

    public static final String eID_Extendmode = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodechkExtendmode";

    public static final String eID_Valuecount = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbValueCount";

    public static final String eID_Ref0A = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtWNDdata0A";

    public static final String eID_Ref1A = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtWNDdata1A";

    public static final String eID_Ref0B = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtWNDdata0B";

    public static final String eID_Ref1B = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtWNDdata1B";

    public static final String eID_ChanCMPB = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbCMPBchannel";

    public static final String eID_CMPBLevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbCMPBLevel";

    public static final String eID_ANx00Sampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtANx00SDF";

    /**
     * Only the ANx00 sampling key ends in SDF; the ANx01 to ANx07 keys end at the channel name.
     */
    public static final String eID_ANx01Sampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtANx01";

    public static final String eID_ANx02Sampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtANx02";

    public static final String eID_ANx03Sampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtANx03";

    public static final String eID_ANx04Sampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtANx04";

    public static final String eID_ANx05Sampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtANx05";

    public static final String eID_ANx06Sampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtANx06";

    public static final String eID_ANx07Sampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtANx07";

    /**
     * A single key covers the whole AN108 to AN120 range, and it keeps the hyphen.
     */
    public static final String eID_ANLargeSampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtAN108-AN120";

    public static final String eID_ANTempSampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtTemperature";

    public static final String eID_ANInternalSampling = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodetxtInternal";

    public static final String eID_ANx00CMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbANx00SDFCMPALevel";

    public static final String eID_ANx01CMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbANx01CMPALevel";

    public static final String eID_ANx02CMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbANx02CMPALevel";

    public static final String eID_ANx03CMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbANx03CMPALevel";

    public static final String eID_ANx04CMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbANx04CMPALevel";

    public static final String eID_ANx05CMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbANx05CMPALevel";

    public static final String eID_ANx06CMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbANx06CMPALevel";

    public static final String eID_ANx07CMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbANx07CMPALevel";

    public static final String eID_ANLargeCMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmbAN108-AN120CMPALevel";

    /**
     * This key is built by joining text with Messages.TempCheckbox, so it follows that label and
     * changes if the label is edited or translated. It still matches the same label used as a
     * value in valueCMPBchannels.
     */
    public static final String eID_ANTempCMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmb"+Messages.TempCheckbox+"CMPALevel";

    /**
     * Built the same way from Messages.InternalCheckbox, so the same rule applies.
     */
    public static final String eID_ANInternalCMPALevel = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmodecmb"+Messages.InternalCheckbox+"CMPALevel";


    /*
     * the following are IDs for the S12ADI interrupt
     */
    public static final String tagID_S12ADI = "VECT_ADINo" ;

    /**
     * Same text as tagADI_SLIBR; likewise tagID_S12ADI equals tagADI_VectNo, so lookups by either
     * name hit the same tag.
     */
    public static final String tagID_IntB = "tagSLIBR_ADI";

    public static final String int_S12ADI = "S12ADIxx";

}
