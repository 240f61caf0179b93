/*
 * Holds the identifiers and limits shared by the DTC code generator: setting service ids, the
 * allocatable type, id and name templates with bracketed placeholder tokens, register value
 * bounds, and the option and item ids under which channel settings are looked up. The calculators
 * pass OPTION_ constants to getOption and ITEM_ constants to getItem. The tag calculator switches
 * compare tag ids by exact string equality, so each literal here must match the id used by the
 * setting definitions. When a lookup finds no option, DtcTxtTagCalculator returns null and
 * DtcCommTxtTagCalculator returns eight zeros.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

public final class IP1Constants {

    // //////////////////////////////////////////////////////////////////////////////
    /** Setting Service Contributing */
    // //////////////////////////////////////////////////////////////////////////////
    public static final String IP1_DTC_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.settings"; //$NON-NLS-1$
    /**
     * TYPE_DTC_CHANNEL below is the text of ID_DTC_CHANNEL before its CHANNEL_STR token.
     * DtcAllocatableDeserializer drops that many characters, eleven, from a child id, so changing
     * its length shifts every restored channel number.
     */
    public static final String IP1_DTC_CHANNEL_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.channel.settings"; //$NON-NLS-1$

    /** TYPE_ &amp; ID_ &amp; NAME_ DMAC flitler */
    public static final String ID_DMA_FLITER = "DMAC filter"; //$NON-NLS-1$

    /** TYPE_ &amp; ID_ &amp; NAME_ DTC */
    public static final String ID_DTC = "DTC_Common"; //$NON-NLS-1$
    /** TYPE_ &amp; ID_ &amp; NAME_ DTC */
    public static final String NAME_DTC = "DTC_Common"; //$NON-NLS-1$
    /** TYPE_ &amp; ID_ &amp; NAME_ DTC */
    public static final String TYPE_DTC = "DTC"; //$NON-NLS-1$

    /** TYPE_ &amp; ID_ &amp; NAME_ DTC channel */
    public static final String ID_DTC_CHANNEL = "DTC channel[#n1]"; //$NON-NLS-1$
    /** TYPE_ &amp; ID_ &amp; NAME_ DTC channel */
    public static final String NAME_DTC_CHANNEL = "DTS[#n1]"; //$NON-NLS-1$
    /** TYPE_ &amp; ID_ &amp; NAME_ DTC channel */
    public static final String TYPE_DTC_CHANNEL = "DTC channel"; //$NON-NLS-1$

    /** DMAC select index. */
    public static final String DMAC_SELECT_INDEX = "DMAC[#n]SelectIndex";
    
    public static final String PACKAGE_PATH = "PackagePath";
    
    public static final String DEFINE_HEADER = "_DMAC_";

    /**
     * UNIT_STR, CHANNEL_STR and REGISTER_INDEX are bracketed tokens used inside templates:
     * DMAC_SELECT_INDEX carries UNIT_STR, while ID_DTC_CHANNEL and NAME_DTC_CHANNEL carry
     * CHANNEL_STR.
     */
    public static final String PARAMETER_SEP = ";";                                                                             //$NON-NLS-1$
    /** The variable string when change to number*/
    public static final String PARAMETER_LINE = "_";                                                                            //$NON-NLS-1$
    /** The variable string unit */
    public static final String UNIT_STR = "[#n]";                                                                               //$NON-NLS-1$
    /** The variable string that has channel Number */
    public static final String CHANNEL_STR = "[#n1]";                                                                           //$NON-NLS-1$
    /** The variable string that has Register Index */
    public static final String REGISTER_INDEX = "[#m]";

    // Header Codes
    public static final String HEADER_STR = "[#headerChan]";
    
    /**
     * Tag values from DtcTxtTagCalculator and DtcCommTxtTagCalculator are bare uppercase hex
     * digits without the HEX_HEADER prefix.
     */
    public static final String INTDMAC_NUM = "[#intDmacChan]";
    
    /** The Hex header string */
    public static final String HEX_HEADER = "0x"; //$NON-NLS-1$

    /**
     * These are inclusive 16-bit bounds: DtcCountValueCalculator accepts 0 through 65535 and
     * reports 65536 or a negative number as out of range.
     */
    public static final int MIN_REG_VALUE_16BIT = 0x0000;
    public static final int MAX_REG_VALUE_16BIT = 0xFFFF;
    /**
     * The 32-bit bounds are long because 0xFFFFFFFF, which is 4294967295, exceeds the int range.
     */
    public static final long MIN_REG_VALUE_32BIT = 0x00000000;
    /**
     * The L suffix is required; without it, 0xFFFFFFFF is the int -1 and widens to -1L.
     */
    public static final long MAX_REG_VALUE_32BIT = 0xFFFFFFFFL;

    /**
     * SPID limits span 0 through 31. DtcTxtTagCalculator shifts the SPID value left by 18 bits, so
     * 31 is written as "007C0000".
     */
    public static final int MIN_SPID = 0x00;
    public static final int MAX_SPID = 0x1F;
    public static final int MAX_SPID_TXT = 0x3;


    // //////////////////////////////////////////////////////////////////////////////
    //                    Bindable Factor Options
    // //////////////////////////////////////////////////////////////////////////////

    public static final String ASYN_TRIGGER_SOURCE_KEY = "asynTriggerSource";//$NON-NLS-1$
    public static final String SYN_VALID_TRIGGER_KEY = "synValidTrigger";//$NON-NLS-1$

    // //////////////////////////////////////////////////////////////////////////////
    //                       Dependent Permission Options
    // //////////////////////////////////////////////////////////////////////////////
    public static final String OPTION_CHAIN_FUNCTION = "chainFunction";
    /**
     * ITEM_CHECKED and ITEM_UNCHECKED are the two selections of on/off options;
     * MatchIntBindingValidCondition tests "checked" with the match interrupt enable option.
     */
    public static final String ITEM_CHECKED = "checked";//$NON-NLS-1$
    public static final String ITEM_UNCHECKED = "unchecked";//$NON-NLS-1$
    public static final String OPTION_CHAIN_MODE_SELECTION = "chainModeSelection";
    public static final String ITEM_CHAIN_AT_LAST_TRANSFER = "chainAtTheLastTransfer";
    public static final String ITEM_ALWAYS_CHAIN = "alwaysChain";
    public static final String ITEM_DISABLE = "disabled";
    /**
     * For the tag "chainChannel", DtcTxtTagCalculator reads this option with ITEM_NEXT_CHANNEL_ID
     * and shifts the value left by 18 bits as it does for SPID, so channel 2 is written as
     * "00080000".
     */
    public static final String OPTION_NEXT_CHAIN_CHANNEL = "nextChainChannel";
    public static final String ITEM_NEXT_CHANNEL_ID = "channelID";
    public static final String OPTION_CHANNEL_PRIORITY = "channelPriority";
    public static final String OPTION_TRANSFER_MODE_SELECTION = "transferModeSelection";
    public static final String ITEM_SINGLE_TRANSFER = "singleTransfer";
    public static final String ITEM_BLOCK_TRANSFER_1 = "blockTransfer1";
    public static final String ITEM_BLOCK_TRANSFER_2 = "blockTransfer2";
    public static final String OPTION_TRANSFER_ABORT_ENABLE = "dtcTransferAbortEnable";
    public static final String OPTION_TRANSFER_REQUEST_GROUP = "transferRequestgroup";
    public static final String ITEM_GROUP0 = "group0";
    public static final String ITEM_GROUP1 = "group1";
    public static final String ITEM_GROUP2 = "group2";
    public static final String ITEM_GROUP3 = "group3";
    public static final String ITEM_GROUP4 = "group4";
    public static final String ITEM_PRI = "primary";
    public static final String ITEM_SEC = "secondary";
    /**
     * Address and count options pair with a text item whose id is the option id plus "Txt".
     * DtcTxtTagCalculator pads their values to eight hex digits, so 0x100 is written as
     * "00000100".
     */
    public static final String OPTION_SOUR_ADDRESS = "sourceAddress";
    public static final String ITEM_SOUR_ADDRESS = "sourceAddressTxt";
    public static final String OPTION_SOUR_COUNT_DIRECTION = "sourceCountDirection";
    public static final String ITEM_INCREMENT = "increment";
    public static final String ITEM_DECREMENT = "decrement";
    public static final String ITEM_FIXED = "fixed";
    public static final String OPTION_DES_ADDRESS = "destinationAddress";
    public static final String ITEM_DES_ADDRESS = "destinationAddressTxt";
    public static final String OPTION_DES_COUNT_DIRECTION = "destinationCountDirection";
    public static final String OPTION_TRANSFER_COUNT = "transferCount";
    public static final String ITEM_TRANSFER_COUNT = "transferCountTxt";
    public static final String OPTION_DATA_SIZE_SELECTION = "dataSize";
    public static final String ITEM_DATA_SIZE_8BIT = "8bit";
    public static final String ITEM_DATA_SIZE_16BIT = "16bit";
    public static final String ITEM_DATA_SIZE_32BIT = "32bit";
    public static final String ITEM_DATA_SIZE_64BIT = "64bit";
    public static final String ITEM_DATA_SIZE_128BIT = "128bit";
    /**
     * DtcTxtTagCalculator places the address reload count values, normal and reload, in the upper
     * four hex digits, so 0x12 is written as "00120000"; these are the only values it lays out
     * this way.
     */
    public static final String OPTION_ADD_RELOAD_COUNT = "addressReloadCount";
    public static final String ITEM_ADD_RELOAD_COUNT = "addressReloadCountTxt";
    public static final String OPTION_RELOAD_FUN_1_ENABLE = "reloadFun1Enable";
    public static final String OPTION_RELOAD_FUN_2_ENABLE = "reloadFun2Enable";
    public static final String OPTION_RELOAD_FUN_1_SELECTION = "reloadfun1Selection";
    public static final String ITEM_SOUR_ADD_TRANS_COUNT_RELOADED = "sourAddTransferCountReloaded";
    public static final String ITEM_DES_ADD_TRANS_COUNT_RELOADED = "desAddTransferCountReloaded";
    public static final String ITEM_SOUR_ADD_DES_ADD_TRAN_COUNT_RELOADED = "sourAddDesAddTransferCountReloaded";
    public static final String OPTION_RELOAD_FUN_2_SELECTION = "reloadfun2Selection";
    public static final String ITEM_SOUR_ADD_ADD_RELOAD_COUNT_RELOADED = "sourAddAddReloadCountReloaded";
    public static final String ITEM_DES_ADD_ADD_RELOAD_COUNT_RELOADED = "desAddAddReloadCountReloaded";
    public static final String ITEM_SOUR_ADD_DES_ADD_ADD_RELOAD_COUNT_RELOADED = "sourAddDesAddAddReloadCountReloaded";
    /**
     * Reload item ids are abbreviated, for example "reloadSourAddTxt", unlike the spelled-out tag
     * id "reloadSourceAddressTxt"; DtcTxtTagCalculator's switches connect the two.
     */
    public static final String OPTION_RELOAD_SOUR_ADD = "reloadSourAdd";
    public static final String ITEM_RELOAD_SOUR_ADD = "reloadSourAddTxt";
    public static final String OPTION_RELOAD_DES_ADD = "reloadDesAdd";
    public static final String ITEM_RELOAD_DES_ADD = "reloadDesAddTxt";
    public static final String OPTION_RELOAD_TRANSFER_COUNT = "reloadTransferCount";
    public static final String ITEM_RELOAD_TRANSFER_COUNT = "reloadTransferCountTxt";
    public static final String OPTION_RELOAD_ADD_RELOAD_COUNT = "reloadAddReloadCount";
    public static final String ITEM_RELOAD_ADD_RELOAD_COUNT = "reloadAddReloadCountTxt";
    public static final String OPTION_CPU_OPERATION_MODE = "cpuOperationMode";
    public static final String ITEM_CPU_USER_MODE = "userMode";
    public static final String ITEM_CPU_SUPERVISON_MODE = "supervisorMode";
    public static final String ITEM_TRANSFER_REQUEST_KEY = "transferRequestPrimary";
    /**
     * Option and item ids differ here, "SPID" against "SPIDValue", and the tag id "SPID" matches
     * the option id, not the item id.
     */
    public static final String OPTION_SPID = "SPID";
    public static final String ITEM_SPID = "SPIDValue";
    public static final String OPTION_CPU_OPERATION_MODE_PERMISSION = "cpuOperationModeforChainPermission";
    public static final String OPTION_SPID_PERMISSION = "SPIDforChainPermission";
    public static final String OPTION_TRANS_COMPLETION_INT_ENABLE = "transferCompleteIntEnable";
    /**
     * MatchIntBindingValidCondition returns the same literals, "transferCountMatchIntEnable" and
     * "checked", written out in its own code, so renaming either constant here has to be repeated
     * there.
     */
    public static final String OPTION_COUNT_MACTCH_INT_ENABLE = "transferCountMatchIntEnable";
    /**
     * Option and item ids are the same string here, while the tag id is "CompareValue" with a
     * capital C.
     */
    public static final String OPTION_COMPARE_VALUE = "compareValue";
    public static final String ITEM_COMPARE_VALUE = "compareValue";
    public static final String OPTION_TRIGGER_SOURCE_SELECTION = "triggerSourceSelection";
    public static final String OPTION_VALID_TRIGGER_SELECTION = "validTriggerSelection";

    /**
     * The priority options split indices 0 to 127 into four ranges of 32, the same width as the
     * window in MatchIntBindingValidCondition.
     */
    public static final String OPTION_COUNT_MATCH_INT_PRIPRITY31TO0 = "matchIntPriority31to0";
    public static final String OPTION_COMPLETE_INT_PRIORITY31TO0 = "completionIntPriority31to0";
    public static final String OPTION_COUNT_MATCH_INT_PRIPRITY63TO32 = "matchIntPriority63to32";
    public static final String OPTION_COMPLETE_INT_PRIORITY63TO32 = "completionIntPriority63to32";
    public static final String OPTION_COUNT_MATCH_INT_PRIPRITY95TO64 = "matchIntPriority95to64";
    public static final String OPTION_COMPLETE_INT_PRIORITY95TO64 = "completionIntPriority95to64";
    public static final String OPTION_COUNT_MATCH_INT_PRIPRITY127TO96 = "matchIntPriority127to96";
    public static final String OPTION_COMPLETE_INT_PRIORITY127TO96 = "completionIntPriority127to96";
    public static final String OPTION_ERROR_INT_PRIPRITY = "errorIntPriority";
    /**
     * TRIG_PRI and TRIG_SEC are the uppercase forms of the ITEM_PRI and ITEM_SEC strings.
     */
    public static final String TRIG_PRI = "PRIMARY";
    public static final String TRIG_SEC = "SECONDARY";
    public static final String TRIG_INDEX = "[#p]";
    /** Enable or disable security function. */
    public static final String OPTION_SECDIS = "secdis";
    /** Enable or disable the error correction code (ECC) function. */
    public static final String OPTION_ECCDIS = "eccdis";
    /** Specify the type of DED error correction processing. */
    public static final String OPTION_DEDEI = "dedei";
    /** Enable or disable SED error interrupts. */
    public static final String OPTION_SEDEI = "sedei";
    /** Specify ECC test mode. */
    public static final String OPTION_ECCTST = "ecctst";
    /** Specify the data selection function. */
    public static final String OPTION_DATSEL = "datsel";
    /** Specify the number of times to wait for transfer data reading. */
    public static final String OPTION_TWDAT = "twdat";
    /** Specify the number of times to wait for transfer data reading. Item:Text field */
    public static final String ITEM_TWDATXT = "twdatTxt";
    /** Transfer Error Interrupt Control. */
    public static final String OPTION_TRANS_ERROR_INT_ENABLE = "transferErrorIntEnable";
    /** Selects number of wait cycles for transfer data reading */
    public static final String ITEM_EFWD = "EFWD";
    /**
     * DtcCommTxtTagCalculator reads OPTION_TWDAT with ITEM_TWDATXT and writes the count as eight
     * hex digits, for example 3 as "00000003".
     */
    public static final String ITEM_DTRTWDAT = "DTRTWDAT";

    /**
     * Prevents instantiation.
     */
    private IP1Constants() {
    }

}
