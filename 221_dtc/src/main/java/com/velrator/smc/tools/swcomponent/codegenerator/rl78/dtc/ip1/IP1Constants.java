/*
 * Holds the shared strings for the RL78 DTC code generator: option and item names read from
 * settings, per-source enumeration values, and C statements that set or clear one
 * activation-enable bit in the DTCEN0 to DTCEN4 registers. The activation-source, chain and
 * slave-channel keys each come in 24 indexed forms, 0 to 23, built as a base string plus an index.
 * The 39 enumeration values and the two 39-entry statement lists run in the same order. Every
 * field is a compile-time constant, so Java copies each value into the classes that read it, and a
 * change here takes effect there only after those classes are rebuilt.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

/**
 * Not final, but the only constructor is private, so no other top-level class can extend it; it
 * serves purely as a holder for static fields.
 */
public class IP1Constants
{
    /**
     * Equal to this class's own package name. It is a literal, so renaming or moving the package
     * does not update it.
     */
    public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1";
    /**
     * This is IP1INPUTIT plus ".dtcdn", so a prefix check against IP1INPUTIT would also accept
     * this value. Test this longer id first or compare whole strings.
     */
    public static final String IP1SLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.dtcdn"; // slave dtcd

    /**
     * Lower-case "dtcd", whereas DTC_SLAVE is "DTCD". String.equals is case-sensitive, so the two
     * are not interchangeable.
     */
    public static final String CHILD_CH = "dtcd";

    //socket trace
    public static final String INPUTSOCKET_TRACE = "OcdTrace";

    // controls option
    public static final String OPTION_REPINT = "interruptSetting";
    /**
     * Keys are matched as exact strings, so the mixed capitalisation here ("BaseValue" beside
     * "transMd" and "interruptSetting") must be kept exactly as written. A key that differs only
     * in case is a different key.
     */
    public static final String OPTION_BASEADR = "BaseValue";
    public static final String OPTION_TRANSMD = "transMd";
    /**
     * ITEM_NM and ITEM_REP are the literal values "normal" and "repeat". They are declared right
     * after OPTION_TRANSMD, but nothing in this class ties them to it.
     */
    public static final String ITEM_NM = "normal";
    public static final String ITEM_REP = "repeat";
    public static final String OPTION_TRANSZ = "transferDataSizeSetting";
    /**
     * "8bits" and "16bits" are plain text; nothing here turns them into a numeric width.
     */
    public static final String ITEM_8BIT = "8bits";
    public static final String ITEM_16BIT = "16bits";
    /**
     * The destination and source items are identical up to the side name, so only a whole-string
     * comparison tells them apart.
     */
    public static final String ITEMAREASETTINGDSTSIDE = "areaSettingDestinationSide";
    public static final String ITEMAREASETTINGSRCSIDE = "areaSettingSourceSide";
    /**
     * "count" is not the same string as OPTION_TXTCNT ("transferCount") further down, so the two
     * cannot stand in for each other.
     */
    public static final String ITEM_COUNT = "count";
    /**
     * Capitalised "Enable" and "Disable", unlike the lower-case item values above. Comparisons
     * must keep that case.
     */
    public static final String ITEM_ENABLE = "Enable";
    public static final String ITEM_DISABLE = "Disable";
    /**
     * "areaSetting" is a prefix of both area-setting item values above, so a startsWith test on
     * this key also matches those items.
     */
    public static final String OPTION_REPARA = "areaSetting";
    /**
     * Base of the indexed activation-source keys: OPTION_ACTSRC + i gives the key for index i. For
     * example, "actsrc" + 7 is "actsrc7", which equals OPTION_ACTSRC7.
     */
    public static final String OPTION_ACTSRC = "actsrc";

    /**
     * There are twenty-four keys, for indices 0 to 23. An index outside that range still builds a
     * string by concatenation, but no constant here matches it.
     */
    public static final String OPTION_ACTSRC0 = "actsrc0";
    public static final String OPTION_ACTSRC1 = "actsrc1";
    public static final String OPTION_ACTSRC2 = "actsrc2";
    public static final String OPTION_ACTSRC3 = "actsrc3";
    public static final String OPTION_ACTSRC4 = "actsrc4";
    public static final String OPTION_ACTSRC5 = "actsrc5";
    public static final String OPTION_ACTSRC6 = "actsrc6";
    public static final String OPTION_ACTSRC7 = "actsrc7";
    public static final String OPTION_ACTSRC8 = "actsrc8";
    public static final String OPTION_ACTSRC9 = "actsrc9";
    public static final String OPTION_ACTSRC10 = "actsrc10";
    public static final String OPTION_ACTSRC11 = "actsrc11";
    public static final String OPTION_ACTSRC12 = "actsrc12";
    public static final String OPTION_ACTSRC13 = "actsrc13";
    public static final String OPTION_ACTSRC14 = "actsrc14";
    public static final String OPTION_ACTSRC15 = "actsrc15";
    public static final String OPTION_ACTSRC16 = "actsrc16";
    public static final String OPTION_ACTSRC17 = "actsrc17";
    public static final String OPTION_ACTSRC18 = "actsrc18";
    public static final String OPTION_ACTSRC19 = "actsrc19";
    public static final String OPTION_ACTSRC20 = "actsrc20";
    public static final String OPTION_ACTSRC21 = "actsrc21";
    public static final String OPTION_ACTSRC22 = "actsrc22";
    public static final String OPTION_ACTSRC23 = "actsrc23";
    //END Activation source

    //Chain Transfer
    public static final String OPTION_CHAIN = "chain";

    /**
     * Same base-plus-index scheme as the activation sources: OPTION_CHAIN + 23 is "chain23". This
     * list also stops at index 23, giving 24 keys.
     */
    public static final String OPTION_CHAIN0 = "chain0";
    public static final String OPTION_CHAIN1 = "chain1";
    public static final String OPTION_CHAIN2 = "chain2";
    public static final String OPTION_CHAIN3 = "chain3";
    public static final String OPTION_CHAIN4 = "chain4";
    public static final String OPTION_CHAIN5 = "chain5";
    public static final String OPTION_CHAIN6 = "chain6";
    public static final String OPTION_CHAIN7 = "chain7";
    public static final String OPTION_CHAIN8 = "chain8";
    public static final String OPTION_CHAIN9 = "chain9";
    public static final String OPTION_CHAIN10 = "chain10";
    public static final String OPTION_CHAIN11 = "chain11";
    public static final String OPTION_CHAIN12 = "chain12";
    public static final String OPTION_CHAIN13 = "chain13";
    public static final String OPTION_CHAIN14 = "chain14";
    public static final String OPTION_CHAIN15 = "chain15";
    public static final String OPTION_CHAIN16 = "chain16";
    public static final String OPTION_CHAIN17 = "chain17";
    public static final String OPTION_CHAIN18 = "chain18";
    public static final String OPTION_CHAIN19 = "chain19";
    public static final String OPTION_CHAIN20 = "chain20";
    public static final String OPTION_CHAIN21 = "chain21";
    public static final String OPTION_CHAIN22 = "chain22";
    public static final String OPTION_CHAIN23 = "chain23";
    //ENd Chain Transfer  

    //EnumValue
    public static final String VAL_INTP0 = "intp0_itmx1";
    public static final String VAL_INTP1 = "intp1_itmx2";
    public static final String VAL_INTP2 = "intp2_itmx3";
    public static final String VAL_INTP3 = "intp3_itmx4";
    public static final String VAL_INTP4 = "intp4_itmx5";
    public static final String VAL_INTP5 = "intp5_itmx6";
    public static final String VAL_INTP6 = "intp6_itmx7";
    public static final String VAL_INTP7 = "intp7_itmx8";
    public static final String VAL_KEY = "key_itmx9";
    /**
     * From here the suffix is "itm" instead of "itmx": itmx1 to itmx9 above, itm10 to itm39 below.
     * The trailing number therefore counts 1 to 39 in declaration order, while the INTP names
     * count from 0, so VAL_INTP0 ends in itmx1.
     */
    public static final String VAL_AD = "ad_itm10";
    public static final String VAL_UART0RE = "uart0re_itm11";
    public static final String VAL_UART0TR = "uart0tr_itm12";
    public static final String VAL_UART1RE = "uart1re_itm13";
    public static final String VAL_UART1TR = "uart1tr_itm14";
    public static final String VAL_UART2RE = "uart2re_itm15";
    public static final String VAL_UART2TR = "uart2tr_itm16";
    public static final String VAL_UART3RE = "uart3re_itm17";
    public static final String VAL_UART3TR = "uart3tr_itm18";
    public static final String VAL_UARTA0RE = "uarta0re_itm19";
    public static final String VAL_UARTA0TR = "uarta0tr_itm20";
    public static final String VAL_UARTA1RE = "uarta1re_itm21";
    public static final String VAL_UARTA1TR = "uarta1tr_itm22";
    public static final String VAL_TAU00 = "tau00_itm23";
    public static final String VAL_TAU01 = "tau01_itm24";
    public static final String VAL_TAU02 = "tau02_itm25";
    public static final String VAL_TAU03 = "tau03_itm26";
    public static final String VAL_TAU04 = "tau04_itm27";
    public static final String VAL_TAU05 = "tau05_itm28";
    public static final String VAL_TAU06 = "tau06_itm29";
    public static final String VAL_TAU07 = "tau07_itm30";
    public static final String VAL_RTC = "rtc_itm31";
    /**
     * VAL_IT32, VAL_CMP0, VAL_CMP1, VAL_ELC and VAL_SNOOZ have different names from the entries in
     * the same positions of the tag lists (TAG_ITL, TAG_COMP0, TAG_COMP1, TAG_ELCL, TAG_SMS).
     * These lists line up by position only, not by name.
     */
    public static final String VAL_IT32 = "it32_itm32";
    public static final String VAL_CTSUWR = "ctsuwr_itm33";
    public static final String VAL_CTSURD = "ctsurd_itm34";
    public static final String VAL_CMP0 = "cmp0_itm35";
    public static final String VAL_CMP1 = "cmp1_itm36";
    public static final String VAL_ELC = "elc_itm37";
    public static final String VAL_SNOOZ = "snooz_itm38";
    public static final String VAL_LVD = "lvd_itm39";
    //End EnumValue

    //Tag
    public static final String TAG_INTP0 = "DTCEN0 |= _40_DTC_INTP0_ACTIVATION_ENABLE";
    /**
     * Each TAG_ value is a C statement that ORs one enable macro into a DTCEN register, setting
     * that bit and leaving the others. The 39 entries put seven in DTCEN0 and eight each in DTCEN1
     * to DTCEN4, in the same order as the VAL_ list. None ends with the semicolon that C needs
     * after a statement.
     */
    public static final String TAG_INTP1 = "DTCEN0 |= _20_DTC_INTP1_ACTIVATION_ENABLE";
    public static final String TAG_INTP2 = "DTCEN0 |= _10_DTC_INTP2_ACTIVATION_ENABLE";
    public static final String TAG_INTP3 = "DTCEN0 |= _08_DTC_INTP3_ACTIVATION_ENABLE";
    public static final String TAG_INTP4 = "DTCEN0 |= _04_DTC_INTP4_ACTIVATION_ENABLE";
    public static final String TAG_INTP5 = "DTCEN0 |= _02_DTC_INTP5_ACTIVATION_ENABLE";
    public static final String TAG_INTP6 = "DTCEN0 |= _01_DTC_INTP6_ACTIVATION_ENABLE";
    public static final String TAG_INTP7 = "DTCEN1 |= _80_DTC_INTP7_ACTIVATION_ENABLE";
    public static final String TAG_KEY = "DTCEN1 |= _40_DTC_KEY_ACTIVATION_ENABLE";
    public static final String TAG_AD = "DTCEN1 |= _20_DTC_AD_ACTIVATION_ENABLE";
    public static final String TAG_UART0R = "DTCEN1 |= _10_DTC_UART0R_ACTIVATION_ENABLE";
    public static final String TAG_UART0T = "DTCEN1 |= _08_DTC_UART0T_ACTIVATION_ENABLE";
    public static final String TAG_UART1R = "DTCEN1 |= _04_DTC_UART1R_ACTIVATION_ENABLE";
    public static final String TAG_UART1T = "DTCEN1 |= _02_DTC_UART1T_ACTIVATION_ENABLE";
    public static final String TAG_UART2R = "DTCEN1 |= _01_DTC_UART2R_ACTIVATION_ENABLE";
    public static final String TAG_UART2T = "DTCEN2 |= _80_DTC_UART2T_ACTIVATION_ENABLE";
    public static final String TAG_UART3R = "DTCEN2 |= _40_DTC_UART3R_ACTIVATION_ENABLE";
    public static final String TAG_UART3T = "DTCEN2 |= _20_DTC_UART3T_ACTIVATION_ENABLE";
    public static final String TAG_UARTA0R = "DTCEN2 |= _10_DTC_UARTA0R_ACTIVATION_ENABLE";
    public static final String TAG_UARTA0T = "DTCEN2 |= _08_DTC_UARTA0T_ACTIVATION_ENABLE";
    public static final String TAG_UARTA1R = "DTCEN2 |= _04_DTC_UARTA1R_ACTIVATION_ENABLE";
    public static final String TAG_UARTA1T = "DTCEN2 |= _02_DTC_UARTA1T_ACTIVATION_ENABLE";
    public static final String TAG_TAU00 = "DTCEN2 |= _01_DTC_TAU00_ACTIVATION_ENABLE";
    public static final String TAG_TAU01 = "DTCEN3 |= _80_DTC_TAU01_ACTIVATION_ENABLE";
    public static final String TAG_TAU02 = "DTCEN3 |= _40_DTC_TAU02_ACTIVATION_ENABLE";
    public static final String TAG_TAU03 = "DTCEN3 |= _20_DTC_TAU03_ACTIVATION_ENABLE";
    public static final String TAG_TAU04 = "DTCEN3 |= _10_DTC_TAU04_ACTIVATION_ENABLE";
    public static final String TAG_TAU05 = "DTCEN3 |= _08_DTC_TAU05_ACTIVATION_ENABLE";
    public static final String TAG_TAU06 = "DTCEN3 |= _04_DTC_TAU06_ACTIVATION_ENABLE";
    public static final String TAG_TAU07 = "DTCEN3 |= _02_DTC_TAU07_ACTIVATION_ENABLE";
    public static final String TAG_RTC = "DTCEN3 |= _01_DTC_RTC_ACTIVATION_ENABLE";
    public static final String TAG_ITL = "DTCEN4 |= _80_DTC_ITL_ACTIVATION_ENABLE";
    public static final String TAG_CTSUWR = "DTCEN4 |= _40_DTC_CTSUWR_ACTIVATION_ENABLE";
    public static final String TAG_CTSURD = "DTCEN4 |= _20_DTC_CTSURD_ACTIVATION_ENABLE";
    public static final String TAG_COMP0 = "DTCEN4 |= _10_DTC_COMP0_ACTIVATION_ENABLE";
    public static final String TAG_COMP1 = "DTCEN4 |= _08_DTC_COMP1_ACTIVATION_ENABLE";
    public static final String TAG_ELCL = "DTCEN4 |= _04_DTC_ELCL_ACTIVATION_ENABLE";
    public static final String TAG_SMS = "DTCEN4 |= _02_DTC_SMS_ACTIVATION_ENABLE";
    public static final String TAG_LVD = "DTCEN4 |= _01_DTC_LVD_ACTIVATION_ENABLE";
    //End Tag

    //Tag
    public static final String TAGG_INTP0 = "DTCEN0 &= (uint8_t)~_40_DTC_INTP0_ACTIVATION_ENABLE";
    /**
     * TAGG_ values are the clearing counterparts: each ANDs the register with the complemented
     * macro, clearing only that bit. The uint8_t cast narrows the complement to 8 bits before the
     * AND. TAGG_X and TAG_X always name the same register and macro.
     */
    public static final String TAGG_INTP1 = "DTCEN0 &= (uint8_t)~_20_DTC_INTP1_ACTIVATION_ENABLE";
    public static final String TAGG_INTP2 = "DTCEN0 &= (uint8_t)~_10_DTC_INTP2_ACTIVATION_ENABLE";
    public static final String TAGG_INTP3 = "DTCEN0 &= (uint8_t)~_08_DTC_INTP3_ACTIVATION_ENABLE";
    public static final String TAGG_INTP4 = "DTCEN0 &= (uint8_t)~_04_DTC_INTP4_ACTIVATION_ENABLE";
    public static final String TAGG_INTP5 = "DTCEN0 &= (uint8_t)~_02_DTC_INTP5_ACTIVATION_ENABLE";
    public static final String TAGG_INTP6 = "DTCEN0 &= (uint8_t)~_01_DTC_INTP6_ACTIVATION_ENABLE";
    public static final String TAGG_INTP7 = "DTCEN1 &= (uint8_t)~_80_DTC_INTP7_ACTIVATION_ENABLE";
    public static final String TAGG_KEY = "DTCEN1 &= (uint8_t)~_40_DTC_KEY_ACTIVATION_ENABLE";
    public static final String TAGG_AD = "DTCEN1 &= (uint8_t)~_20_DTC_AD_ACTIVATION_ENABLE";
    public static final String TAGG_UART0R = "DTCEN1 &= (uint8_t)~_10_DTC_UART0R_ACTIVATION_ENABLE";
    public static final String TAGG_UART0T = "DTCEN1 &= (uint8_t)~_08_DTC_UART0T_ACTIVATION_ENABLE";
    public static final String TAGG_UART1R = "DTCEN1 &= (uint8_t)~_04_DTC_UART1R_ACTIVATION_ENABLE";
    public static final String TAGG_UART1T = "DTCEN1 &= (uint8_t)~_02_DTC_UART1T_ACTIVATION_ENABLE";
    public static final String TAGG_UART2R = "DTCEN1 &= (uint8_t)~_01_DTC_UART2R_ACTIVATION_ENABLE";
    public static final String TAGG_UART2T = "DTCEN2 &= (uint8_t)~_80_DTC_UART2T_ACTIVATION_ENABLE";
    public static final String TAGG_UART3R = "DTCEN2 &= (uint8_t)~_40_DTC_UART3R_ACTIVATION_ENABLE";
    public static final String TAGG_UART3T = "DTCEN2 &= (uint8_t)~_20_DTC_UART3T_ACTIVATION_ENABLE";
    public static final String TAGG_UARTA0R = "DTCEN2 &= (uint8_t)~_10_DTC_UARTA0R_ACTIVATION_ENABLE";
    public static final String TAGG_UARTA0T = "DTCEN2 &= (uint8_t)~_08_DTC_UARTA0T_ACTIVATION_ENABLE";
    public static final String TAGG_UARTA1R = "DTCEN2 &= (uint8_t)~_04_DTC_UARTA1R_ACTIVATION_ENABLE";
    public static final String TAGG_UARTA1T = "DTCEN2 &= (uint8_t)~_02_DTC_UARTA1T_ACTIVATION_ENABLE";
    public static final String TAGG_TAU00 = "DTCEN2 &= (uint8_t)~_01_DTC_TAU00_ACTIVATION_ENABLE";
    public static final String TAGG_TAU01 = "DTCEN3 &= (uint8_t)~_80_DTC_TAU01_ACTIVATION_ENABLE";
    public static final String TAGG_TAU02 = "DTCEN3 &= (uint8_t)~_40_DTC_TAU02_ACTIVATION_ENABLE";
    public static final String TAGG_TAU03 = "DTCEN3 &= (uint8_t)~_20_DTC_TAU03_ACTIVATION_ENABLE";
    public static final String TAGG_TAU04 = "DTCEN3 &= (uint8_t)~_10_DTC_TAU04_ACTIVATION_ENABLE";
    public static final String TAGG_TAU05 = "DTCEN3 &= (uint8_t)~_08_DTC_TAU05_ACTIVATION_ENABLE";
    public static final String TAGG_TAU06 = "DTCEN3 &= (uint8_t)~_04_DTC_TAU06_ACTIVATION_ENABLE";
    public static final String TAGG_TAU07 = "DTCEN3 &= (uint8_t)~_02_DTC_TAU07_ACTIVATION_ENABLE";
    public static final String TAGG_RTC = "DTCEN3 &= (uint8_t)~_01_DTC_RTC_ACTIVATION_ENABLE";
    public static final String TAGG_ITL = "DTCEN4 &= (uint8_t)~_80_DTC_ITL_ACTIVATION_ENABLE";
    public static final String TAGG_CTSUWR = "DTCEN4 &= (uint8_t)~_40_DTC_CTSUWR_ACTIVATION_ENABLE";
    public static final String TAGG_CTSURD = "DTCEN4 &= (uint8_t)~_20_DTC_CTSURD_ACTIVATION_ENABLE";
    public static final String TAGG_COMP0 = "DTCEN4 &= (uint8_t)~_10_DTC_COMP0_ACTIVATION_ENABLE";
    public static final String TAGG_COMP1 = "DTCEN4 &= (uint8_t)~_08_DTC_COMP1_ACTIVATION_ENABLE";
    public static final String TAGG_ELCL = "DTCEN4 &= (uint8_t)~_04_DTC_ELCL_ACTIVATION_ENABLE";
    public static final String TAGG_SMS = "DTCEN4 &= (uint8_t)~_02_DTC_SMS_ACTIVATION_ENABLE";
    public static final String TAGG_LVD = "DTCEN4 &= (uint8_t)~_01_DTC_LVD_ACTIVATION_ENABLE";
    //End Tag

    // dtcd options
    public static final String OPTION_SLAVE = "slavechannel";
    /**
     * Slave-channel keys use the base-plus-index scheme on OPTION_SLAVE ("slavechannel"), for
     * indices 0 to 23. The field names say DTCD, but the string values say slavechannel.
     */
    public static final String OPTION_DTCD0 = "slavechannel0";
    public static final String OPTION_DTCD1 = "slavechannel1";
    public static final String OPTION_DTCD2 = "slavechannel2";
    public static final String OPTION_DTCD3 = "slavechannel3";
    public static final String OPTION_DTCD4 = "slavechannel4";
    public static final String OPTION_DTCD5 = "slavechannel5";
    public static final String OPTION_DTCD6 = "slavechannel6";
    public static final String OPTION_DTCD7 = "slavechannel7";
    public static final String OPTION_DTCD8 = "slavechannel8";
    public static final String OPTION_DTCD9 = "slavechannel9";
    public static final String OPTION_DTCD10 = "slavechannel10";
    public static final String OPTION_DTCD11 = "slavechannel11";
    public static final String OPTION_DTCD12 = "slavechannel12";
    public static final String OPTION_DTCD13 = "slavechannel13";
    public static final String OPTION_DTCD14 = "slavechannel14";
    public static final String OPTION_DTCD15 = "slavechannel15";
    public static final String OPTION_DTCD16 = "slavechannel16";
    public static final String OPTION_DTCD17 = "slavechannel17";
    public static final String OPTION_DTCD18 = "slavechannel18";
    public static final String OPTION_DTCD19 = "slavechannel19";
    public static final String OPTION_DTCD20 = "slavechannel20";
    public static final String OPTION_DTCD21 = "slavechannel21";
    public static final String OPTION_DTCD22 = "slavechannel22";
    public static final String OPTION_DTCD23 = "slavechannel23";
    /**
     * The source keys share the prefix "sourceAddress" and the destination keys share
     * "destinationAddress". In each pair the OPTION_CMB key is the OPTION_TXT key plus "Sel", so a
     * startsWith test cannot tell them apart.
     */
    public static final String OPTION_TXTSRCADR = "sourceAddress";
    public static final String OPTION_CMBSRCADR = "sourceAddressSel";
    public static final String OPTION_TXTDESADR = "destinationAddress";
    public static final String OPTION_CMBDESADR = "destinationAddressSel";
    /**
     * Like the other keys, these only name settings. Nothing in this class limits the count or
     * block-size values they refer to.
     */
    public static final String OPTION_TXTCNT = "transferCount";
    public static final String OPTION_TXTBLKSZ = "transferBlockSize";
    
    /**
     * DTC_SLAVE is the child id that IP1DTCDeserializer asks the memento for, so changing this
     * string changes which saved data that class picks up.
     */
    public static final String DTC_MASTER = "Master"; //it for dtcd
    public static final String DTC_SLAVE = "DTCD"; //it for dtcd
    
    /**
     * Private, so no other class can call it. The throw also stops any instance from being created
     * through reflection with setAccessible.
     */
    private IP1Constants() {
        throw new IllegalAccessError("Utility class");
    }

}
