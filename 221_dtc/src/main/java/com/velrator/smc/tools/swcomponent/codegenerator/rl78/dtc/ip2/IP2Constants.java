/*
 * Collects the fixed strings a DTC code generator uses, along with three static-style helpers that
 * look up the project's platform. The strings include plugin and set identifiers, bind keys,
 * socket and option names, option item values, and activation-source values. They also include C
 * statement fragments that set or clear bits in the DTCEN0 to DTCEN6 registers. Each helper builds
 * a one-method anonymous ServiceReader over IPlatformService, whose operation fetches the
 * project's IPlatformServiceEntry, and returns what run() yields. No mutable state is kept, and
 * the private constructor throws, so no instance can be created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Holds only constants and lookup helpers. Every field is a public static final String, so reading
 * one never touches shared mutable state.
 */
public class IP2Constants
{

  /**
   * Plugin identifier. IP2DTCSET and the set keys after it begin with this same dotted text, but
   * each is written out as a full literal, so changing this value does not change them.
   */
  public static final String              DTCPLUGIN_ID              = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc";

  /** BSP&component depending path */
  public static final String              ERROR_PATH                = "resource/icons/Icon_error.png";

  /** source and dest combo box id */
  public static final String              IP2DTCSET                 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2";
  /**
   * IP2DTCSET is a string prefix of both of these keys. Any startsWith-style match on IP2DTCSET
   * therefore also matches the DTCD and DTCH set keys, and exact equals() is needed to tell them
   * apart.
   */
  public static final String              IP2DTCDSET                = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtcd";
  public static final String              IP2DTCHSET                = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtch";
  /**
   * The n forms end in "dtcdn" and "dtchn". Every set key must stay distinct, because two equal
   * strings cannot be told apart by equals() or by a hash map lookup.
   */
  public static final String              DTCDnSET                  = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtcdn";
  public static final String              DTCHnSET                  = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtchn";

  /** tag out condition */
  public static final String              DTCBIND                   = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.bind";
  /**
   * DTCDBIND and DTCHBIND sit directly under the "dtc" prefix, while DTCBIND and the two n bind
   * keys sit under the "f23f24" segment. Code that compares bind keys must use the exact full
   * string, not a shared prefix.
   */
  public static final String              DTCDBIND                  = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.dtcd.bind";
  public static final String              DTCHBIND                  = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.dtch.bind";
  /**
   * The n bind keys share the "f23f24" segment with DTCBIND but differ from the n set keys above,
   * which sit under "ip2". A set key and a bind key for the same channel are therefore never
   * equal.
   */
  public static final String              DTCDnBIND                 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.dtcdn";
  public static final String              DTCHnBIND                 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.dtchn";

  /** Child socket ID */
  public static final String              CHILD_CH                  = "dtcd";

  /** Input socket Name */
  public static final String              INPUTSOCKET_TRACE         = "OcdTrace";
  /**
   * Socket names are compared as exact, case-sensitive strings. "RRM", for example, does not equal
   * "rrm".
   */
  public static final String              INPUTSOCKET_PLUGIN        = "HotPlugin";
  public static final String              INPUTSOCKET_RRM           = "RRM";

  /** Option Name */
  public static final String              OPTION_REPINT             = "interruptSetting";                      // dtcc0
  /**
   * The H form adds a leading "H" to "interruptSetting". Plain and H keys are separate strings, so
   * a value stored under one is never found under the other.
   */
  public static final String              OPTION_HREPINT            = "HinterruptSetting";

  /**
   * The base value key has no H-prefixed twin in this class, unlike the transfer-mode and
   * data-size options around it.
   */
  public static final String              OPTION_BASEADR            = "BaseValue";
  public static final String              OPTION_TRANSMD            = "transMd";                               // dtcm0
  /**
   * The H transfer-mode key is "HtransMd". It keeps the plain key's mixed case after the prefix,
   * so a case-sensitive comparison against "htransmd" fails.
   */
  public static final String              OPTION_HTRANSMD           = "HtransMd";

  /**
   * Mode item values come in plain and H-prefixed pairs: normal/Hnormal and repeat/Hrepeat. A
   * stored item string must match one of these exactly to be recognised.
   */
  public static final String              ITEM_NM                   = "normal";
  public static final String              ITEM_REP                  = "repeat";
  public static final String              ITEM_HNM                  = "Hnormal";
  public static final String              ITEM_HREP                 = "Hrepeat";

  /**
   * Data-size item values follow this key: "8bits" and "16bits" for the plain form, and "H8bits"
   * and "H16bits" for the H form. Each of the four is a distinct string.
   */
  public static final String              OPTION_TRANSZ             = "transferDataSizeSetting";                // dtcs0
  public static final String              ITEM_8BIT                 = "8bits";
  public static final String              ITEM_16BIT                = "16bits";
  public static final String              OPTION_HTRANSZ            = "HtransferDataSizeSetting";
  public static final String              ITEM_H8BIT                = "H8bits";
  public static final String              ITEM_H16BIT               = "H16bits";

  /**
   * Area-side item values for the destination and source sides, each with a string that adds a
   * leading "H". The two plain values start with the text of OPTION_REPARA ("areaSetting"), so a
   * prefix match on that option key also matches these items.
   */
  public static final String              ITEMAREASETTINGDSTSIDE    = "areaSettingDestinationSide";
  public static final String              ITEMAREASETTINGSRCSIDE    = "areaSettingSourceSide";
  public static final String              ITEHMAREASETTINGDSTSIDE   = "HareaSettingDestinationSide";
  public static final String              ITEHMAREASETTINGSRCSIDE   = "HareaSettingSourceSide";

  /**
   * A single "count" item. Unlike most items here, it has no H-prefixed twin.
   */
  public static final String              ITEM_COUNT                = "count";

  /**
   * Enable and disable item values with H twins. Comparison is case-sensitive, so "enable" does
   * not equal ITEM_ENABLE ("Enable").
   */
  public static final String              ITEM_ENABLE               = "Enable";
  public static final String              ITEM_DISABLE              = "Disable";
  public static final String              ITEM_HENABLE              = "HEnable";
  public static final String              ITEM_HDISABLE             = "HDisable";

  /**
   * Area-setting option keys. The plain key is a prefix of ITEMAREASETTINGDSTSIDE and
   * ITEMAREASETTINGSRCSIDE, and the H key is a prefix of both H-side items.
   */
  public static final String              OPTION_REPARA             = "areaSetting";
  public static final String              OPTION_HREPARA            = "HareaSetting";

  /**
   * Activation-source option keys: a base "actsrc" plus numbered keys for indices 0 to 23, which
   * is 24 slots. A numbered key is the base with the index appended. For example, OPTION_ACTSRC +
   * 5 gives "actsrc5", which equals OPTION_ACTSRC5.
   */
  public static final String              OPTION_ACTSRC             = "actsrc";
  /**
   * The H activation-source keys exist only as a base "aHtsrc" and indices 0 and 1. Building
   * "aHtsrc" + n for any n from 2 upward yields a string with no constant here.
   */
  public static final String              OPTION_HSPSRC             = "aHtsrc";
  public static final String              OPTION_ACTSRC0            = "actsrc0";
  public static final String              OPTION_HSPSRC0            = "aHtsrc0";
  public static final String              OPTION_HSPSRC1            = "aHtsrc1";
  public static final String              OPTION_ACTSRC1            = "actsrc1";
  public static final String              OPTION_ACTSRC2            = "actsrc2";
  public static final String              OPTION_ACTSRC3            = "actsrc3";
  public static final String              OPTION_ACTSRC4            = "actsrc4";
  public static final String              OPTION_ACTSRC5            = "actsrc5";
  public static final String              OPTION_ACTSRC6            = "actsrc6";
  public static final String              OPTION_ACTSRC7            = "actsrc7";

  /**
   * Indices 8 to 23 continue the same suffix rule. A loop that forms "actsrc" + i for i from 0 to
   * 23 produces exactly the 24 numbered strings defined in this class.
   */
  public static final String              OPTION_ACTSRC8            = "actsrc8";
  public static final String              OPTION_ACTSRC9            = "actsrc9";
  public static final String              OPTION_ACTSRC10           = "actsrc10";
  public static final String              OPTION_ACTSRC11           = "actsrc11";
  public static final String              OPTION_ACTSRC12           = "actsrc12";
  public static final String              OPTION_ACTSRC13           = "actsrc13";
  public static final String              OPTION_ACTSRC14           = "actsrc14";
  public static final String              OPTION_ACTSRC15           = "actsrc15";
  public static final String              OPTION_ACTSRC16           = "actsrc16";
  public static final String              OPTION_ACTSRC17           = "actsrc17";
  public static final String              OPTION_ACTSRC18           = "actsrc18";
  public static final String              OPTION_ACTSRC19           = "actsrc19";
  public static final String              OPTION_ACTSRC20           = "actsrc20";
  public static final String              OPTION_ACTSRC21           = "actsrc21";
  public static final String              OPTION_ACTSRC22           = "actsrc22";
  public static final String              OPTION_ACTSRC23           = "actsrc23";

  /**
   * Chain option keys follow the same rule as the activation sources: "chain" + n for n from 0 to
   * 23. The H forms stop at "chaHn" and "chaHn0", so no H chain key exists for index 1 or higher.
   */
  public static final String              OPTION_CHAIN              = "chain";
  public static final String              OPTION_HCHAIN             = "chaHn";
  public static final String              OPTION_CHAIN0             = "chain0";
  public static final String              OPTION_HSPCH0             = "chaHn0";
  public static final String              OPTION_CHAIN1             = "chain1";
  public static final String              OPTION_CHAIN2             = "chain2";
  public static final String              OPTION_CHAIN3             = "chain3";
  public static final String              OPTION_CHAIN4             = "chain4";
  public static final String              OPTION_CHAIN5             = "chain5";
  public static final String              OPTION_CHAIN6             = "chain6";
  public static final String              OPTION_CHAIN7             = "chain7";

  /**
   * Chain indices 8 to 23. For example, OPTION_CHAIN + 17 gives "chain17", which equals
   * OPTION_CHAIN17.
   */
  public static final String              OPTION_CHAIN8             = "chain8";
  public static final String              OPTION_CHAIN9             = "chain9";
  public static final String              OPTION_CHAIN10            = "chain10";
  public static final String              OPTION_CHAIN11            = "chain11";
  public static final String              OPTION_CHAIN12            = "chain12";
  public static final String              OPTION_CHAIN13            = "chain13";
  public static final String              OPTION_CHAIN14            = "chain14";
  public static final String              OPTION_CHAIN15            = "chain15";
  public static final String              OPTION_CHAIN16            = "chain16";
  public static final String              OPTION_CHAIN17            = "chain17";
  public static final String              OPTION_CHAIN18            = "chain18";
  public static final String              OPTION_CHAIN19            = "chain19";
  public static final String              OPTION_CHAIN20            = "chain20";
  public static final String              OPTION_CHAIN21            = "chain21";
  public static final String              OPTION_CHAIN22            = "chain22";
  public static final String              OPTION_CHAIN23            = "chain23";

  /** option Value */
  public static final String              VAL_INTP0                 = "intp0_itmx1";
  /**
   * Activation-source option values. Each is a lowercase source token, an underscore, then a
   * second token. Keep the full string when comparing. VAL_CAN ("can_nim16") and VAL_CTSU
   * ("ctsu_nim16") share the same text after the underscore, and VAL_CTSU and VAL_CTSUMEAS share
   * the same text before it.
   */
  public static final String              VAL_INTP1                 = "intp1_itmx2";
  public static final String              VAL_INTP2                 = "intp2_itmx3";
  public static final String              VAL_INTP3                 = "intp3_itmx4";
  public static final String              VAL_INTP4                 = "intp4_itmx5";
  public static final String              VAL_INTP5                 = "intp5_itmx6";
  public static final String              VAL_INTP6                 = "intp6_itmx7";
  public static final String              VAL_KEY                   = "key_itmx9";
  public static final String              VAL_AD                    = "ad_itm10";
  public static final String              VAL_UART0RE               = "uart0re_itm11";
  public static final String              VAL_UART0TR               = "uart0tr_itm12";
  public static final String              VAL_UART1RE               = "uart1re_itm13";
  public static final String              VAL_UART1TR               = "uart1tr_itm14";
  public static final String              VAL_LIN0R                 = "lin0R_nim14";
  public static final String              VAL_LIN0T                 = "lin0T_nim15";
  public static final String              VAL_CAN                   = "can_nim16";
  public static final String              VAL_CTSU                  = "ctsu_nim16";
  public static final String              VAL_CTSUMEAS              = "ctsu_nim17";
  /**
   * The TAU0x values run from tau00 to tau07. Their second token differs from value to value, so
   * no value can be built from the unit number alone.
   */
  public static final String              VAL_TAU00                 = "tau00_itm23";
  public static final String              VAL_TAU01                 = "tau01_itm24";
  public static final String              VAL_TAU02                 = "tau02_itm25";
  public static final String              VAL_TAU03                 = "tau03_itm26";
  public static final String              VAL_TAU04                 = "tau04_itm27";
  public static final String              VAL_TAU05                 = "tau05_itm28";
  public static final String              VAL_TAU06                 = "tau06_itm29";
  public static final String              VAL_TAU07                 = "tau07_itm30";

  /**
   * Source values for the RD group, with A to D for units 0 and 1, followed by the trj and cmp0
   * values. Each string stands on its own and is compared only as a whole.
   */
  public static final String              VAL_RDA0                  = "rda0_nim26";
  public static final String              VAL_RDB0                  = "rdb0_nim27";
  public static final String              VAL_RDC0                  = "rdc0_nim28";
  public static final String              VAL_RDD0                  = "rdd0_nim29";
  public static final String              VAL_RDA1                  = "rda1_nim30";
  public static final String              VAL_RDB1                  = "rdb1_nim31";
  public static final String              VAL_RDC1                  = "rdc1_nim32";
  public static final String              VAL_RDD1                  = "rdd1_nim33";
  public static final String              VAL_TRJ                   = "trj_nim34";
  public static final String              VAL_CMP0                  = "cmp0_itm35";

  /**
   * Source values for TAU10 to TAU17 and for LIN1. The LIN1 receive and transmit values sit
   * between TAU13 and TAU14.
   */
  public static final String              VAL_TAU10                 = "tau10_nim36";
  public static final String              VAL_TAU11                 = "tau11_nim37";
  public static final String              VAL_TAU12                 = "tau12_nim38";
  public static final String              VAL_TAU13                 = "tau13_nim39";
  public static final String              VAL_LIN1R                 = "lin1R_nim40";
  public static final String              VAL_LIN1T                 = "lin1T_nim41";
  public static final String              VAL_TAU14                 = "tau14_nim42";
  public static final String              VAL_TAU15                 = "tau15_nim43";
  public static final String              VAL_TAU16                 = "tau16_nim44";
  public static final String              VAL_TAU17                 = "tau17_nim45";

  /**
   * Receive and transmit values for LIN2, plus the CAN0 and CAN1 values. Together with the rest,
   * they form the full set of source strings an option item can hold.
   */
  public static final String              VAL_LIN2REP               = "lin2rep_nim46";
  public static final String              VAL_LIN2TRAN              = "lin2tran_nim47";
  public static final String              VAL_CAN0REP               = "can0rep_nim48";
  public static final String              VAL_CAN1REP               = "can1rep_nim49";

  /**
   * TAG_ strings are C statement text. Each one ORs a single named mask into one DTCENn register.
   * For example, TAG_INTP0 yields "DTCEN0 |= _40_DTC_INTP0_ACTIVATION_ENABLE", which sets that
   * mask's bits and leaves the rest of DTCEN0 as it was. The strings carry no trailing semicolon
   * or line break.
   */
  public static final String              TAG_INTP0                 = "DTCEN0 |= _40_DTC_INTP0_ACTIVATION_ENABLE";
  public static final String              TAG_INTP1                 = "DTCEN0 |= _20_DTC_INTP1_ACTIVATION_ENABLE";
  public static final String              TAG_INTP2                 = "DTCEN0 |= _10_DTC_INTP2_ACTIVATION_ENABLE";
  public static final String              TAG_INTP3                 = "DTCEN0 |= _08_DTC_INTP3_ACTIVATION_ENABLE";
  public static final String              TAG_INTP4                 = "DTCEN0 |= _04_DTC_INTP4_ACTIVATION_ENABLE";
  public static final String              TAG_INTP5                 = "DTCEN0 |= _02_DTC_INTP5_ACTIVATION_ENABLE";
  public static final String              TAG_INTP6                 = "DTCEN0 |= _01_DTC_INTP6_ACTIVATION_ENABLE";
  /**
   * The KEY, AD, UART0, UART1 and LIN0 set statements all target DTCEN1.
   */
  public static final String              TAG_KEY                   = "DTCEN1 |= _80_DTC_KEY_ACTIVATION_ENABLE";
  public static final String              TAG_AD                    = "DTCEN1 |= _40_DTC_AD_ACTIVATION_ENABLE";
  public static final String              TAG_UART0R                = "DTCEN1 |= _20_DTC_UART0R_ACTIVATION_ENABLE";
  public static final String              TAG_UART0T                = "DTCEN1 |= _10_DTC_UART0T_ACTIVATION_ENABLE";
  public static final String              TAG_UART1R                = "DTCEN1 |= _08_DTC_UART1R_ACTIVATION_ENABLE";
  public static final String              TAG_UART1T                = "DTCEN1 |= _04_DTC_UART1T_ACTIVATION_ENABLE";
  public static final String              TAG_LIN0R                 = "DTCEN1 |= _02_DTC_LIN0R_ACTIVATION_ENABLE";
  public static final String              TAG_LIN0T                 = "DTCEN1 |= _01_DTC_LIN0T_ACTIVATION_ENABLE";
  /**
   * The LIN1 statements target DTCEN5, not DTCEN1 like LIN0. The register is part of each literal
   * and cannot be derived from the source name.
   */
  public static final String              TAG_LIN1R                 = "DTCEN5 |= _80_DTC_LIN1R_ACTIVATION_ENABLE";
  public static final String              TAG_LIN1T                 = "DTCEN5 |= _40_DTC_LIN1T_ACTIVATION_ENABLE";
  /**
   * The CANR and TAU00 to TAU05 set statements target DTCEN2.
   */
  public static final String              TAG_CANR                  = "DTCEN2 |= _80_DTC_CANR_ACTIVATION_ENABLE";
  public static final String              TAG_TAU00                 = "DTCEN2 |= _20_DTC_TAU00_ACTIVATION_ENABLE";
  public static final String              TAG_TAU01                 = "DTCEN2 |= _10_DTC_TAU01_ACTIVATION_ENABLE";
  public static final String              TAG_TAU02                 = "DTCEN2 |= _08_DTC_TAU02_ACTIVATION_ENABLE";
  public static final String              TAG_TAU03                 = "DTCEN2 |= _04_DTC_TAU03_ACTIVATION_ENABLE";
  public static final String              TAG_TAU04                 = "DTCEN2 |= _02_DTC_TAU04_ACTIVATION_ENABLE";
  public static final String              TAG_TAU05                 = "DTCEN2 |= _01_DTC_TAU05_ACTIVATION_ENABLE";
  /**
   * TAU06, TAU07 and the RD unit 0 sources, plus RDA1 and RDB1, target DTCEN3.
   */
  public static final String              TAG_TAU06                 = "DTCEN3 |= _80_DTC_TAU06_ACTIVATION_ENABLE";
  public static final String              TAG_TAU07                 = "DTCEN3 |= _40_DTC_TAU07_ACTIVATION_ENABLE";
  public static final String              TAG_RDA0                  = "DTCEN3 |= _20_DTC_TMRDA0_ACTIVATION_ENABLE";
  public static final String              TAG_RDB0                  = "DTCEN3 |= _10_DTC_TMRDB0_ACTIVATION_ENABLE";
  public static final String              TAG_RDC0                  = "DTCEN3 |= _08_DTC_TMRDC0_ACTIVATION_ENABLE";
  public static final String              TAG_RDD0                  = "DTCEN3 |= _04_DTC_TMRDD0_ACTIVATION_ENABLE";
  public static final String              TAG_RDA1                  = "DTCEN3 |= _02_DTC_TMRDA1_ACTIVATION_ENABLE";
  public static final String              TAG_RDB1                  = "DTCEN3 |= _01_DTC_TMRDB1_ACTIVATION_ENABLE";
  /**
   * The RDC1 and RDD1 set statements start the DTCEN4 group. The statements after them through
   * TAG_TAU13 also target DTCEN4.
   */
  public static final String              TAG_RDC1                  = "DTCEN4 |= _80_DTC_TMRDC1_ACTIVATION_ENABLE";
  public static final String              TAG_RDD1                  = "DTCEN4 |= _40_DTC_TMRDD1_ACTIVATION_ENABLE";
  public static final String              TAG_COMP0                 = "DTCEN4 |= _10_DTC_COMP0_ACTIVATION_ENABLE";
  public static final String              TAG_RJ0                   = "DTCEN4 |= _20_DTC_TMRJ0_ACTIVATION_ENABLE";
  public static final String              TAG_CMP0                  = "DTCEN4 |= _10_DTC_CMP0_ACTIVATION_ENABLE";
  public static final String              TAG_TAU10                 = "DTCEN4 |= _08_DTC_TAU10_ACTIVATION_ENABLE";
  public static final String              TAG_TAU11                 = "DTCEN4 |= _04_DTC_TAU11_ACTIVATION_ENABLE";
  public static final String              TAG_TAU12                 = "DTCEN4 |= _02_DTC_TAU12_ACTIVATION_ENABLE";
  public static final String              TAG_TAU13                 = "DTCEN4 |= _01_DTC_TAU13_ACTIVATION_ENABLE";
  /**
   * The TAU14 to TAU17 set statements target DTCEN5, alongside the LIN1 statements above.
   */
  public static final String              TAG_TAU14                 = "DTCEN5 |= _20_DTC_TAU14_ACTIVATION_ENABLE";
  public static final String              TAG_TAU15                 = "DTCEN5 |= _10_DTC_TAU15_ACTIVATION_ENABLE";
  public static final String              TAG_TAU16                 = "DTCEN5 |= _08_DTC_TAU16_ACTIVATION_ENABLE";
  public static final String              TAG_TAU17                 = "DTCEN5 |= _04_DTC_TAU17_ACTIVATION_ENABLE";
  /**
   * The ELCL, SMS and LVD set statements also target DTCEN4. They are listed after the DTCEN5
   * entries, so declaration order does not follow register order.
   */
  public static final String              TAG_ELCL                  = "DTCEN4 |= _04_DTC_ELCL_ACTIVATION_ENABLE";
  public static final String              TAG_SMS                   = "DTCEN4 |= _02_DTC_SMS_ACTIVATION_ENABLE";
  public static final String              TAG_LVD                   = "DTCEN4 |= _01_DTC_LVD_ACTIVATION_ENABLE";
  /**
   * The CTSUC set statement targets DTCEN2, even though it comes last in the list.
   */
  public static final String              TAG_CTSUC                 = "DTCEN2 |= _08_DTC_CTSUC_ACTIVATION_ENABLE";

  /**
   * TAGG_ strings are the clearing form: "DTCENn &= (uint8_t)~mask" keeps every bit except the
   * mask's. In C, the complement is computed as int after promotion, and the (uint8_t) cast brings
   * that value back to the 8-bit register width before the AND.
   */
  public static final String              TAGG_INTP0                = "DTCEN0 &= (uint8_t)~_40_DTC_INTP0_ACTIVATION_ENABLE";
  public static final String              TAGG_INTP1                = "DTCEN0 &= (uint8_t)~_20_DTC_INTP1_ACTIVATION_ENABLE";
  public static final String              TAGG_INTP2                = "DTCEN0 &= (uint8_t)~_10_DTC_INTP2_ACTIVATION_ENABLE";
  public static final String              TAGG_INTP3                = "DTCEN0 &= (uint8_t)~_08_DTC_INTP3_ACTIVATION_ENABLE";
  public static final String              TAGG_INTP4                = "DTCEN0 &= (uint8_t)~_04_DTC_INTP4_ACTIVATION_ENABLE";
  public static final String              TAGG_INTP5                = "DTCEN0 &= (uint8_t)~_02_DTC_INTP5_ACTIVATION_ENABLE";
  public static final String              TAGG_INTP6                = "DTCEN0 &= (uint8_t)~_01_DTC_INTP6_ACTIVATION_ENABLE";
  /**
   * The CANR clear statement targets DTCEN2 but sits among DTCEN1 entries, so constant order does
   * not follow register order here either.
   */
  public static final String              TAGG_CANR                 = "DTCEN2 &= (uint8_t)~_80_DTC_CANR_ACTIVATION_ENABLE";
  public static final String              TAGG_KEY                  = "DTCEN1 &= (uint8_t)~_80_DTC_KEY_ACTIVATION_ENABLE";
  public static final String              TAGG_AD                   = "DTCEN1 &= (uint8_t)~_40_DTC_AD_ACTIVATION_ENABLE";
  public static final String              TAGG_UART0RE              = "DTCEN1 &= (uint8_t)~_10_DTC_UART0R_ACTIVATION_ENABLE";
  public static final String              TAGG_UART0T               = "DTCEN1 &= (uint8_t)~_10_DTC_UART0T_ACTIVATION_ENABLE";
  public static final String              TAGG_UART1R               = "DTCEN1 &= (uint8_t)~_08_DTC_UART1R_ACTIVATION_ENABLE";
  public static final String              TAGG_UART1T               = "DTCEN1 &= (uint8_t)~_04_DTC_UART1T_ACTIVATION_ENABLE";
  /**
   * Several clear statements have no TAG_ set partner in this class: UART2R, UART2T, UART3R,
   * LIN2R, LIN2T, CAN0R, CAN1R, ITL and CTSURD. Code that pairs a TAG_ with a TAGG_ by name finds
   * no match for these.
   */
  public static final String              TAGG_UART2R               = "DTCEN1 &= (uint8_t)~_01_DTC_UART2R_ACTIVATION_ENABLE";
  public static final String              TAGG_UART2T               = "DTCEN2 &= (uint8_t)~_80_DTC_UART2T_ACTIVATION_ENABLE";
  public static final String              TAGG_UART3R               = "DTCEN2 &= (uint8_t)~_40_DTC_UART3R_ACTIVATION_ENABLE";
  public static final String              TAGG_UART0R               = "DTCEN1 &= (uint8_t)~_20_DTC_UART0R_ACTIVATION_ENABLE";
  public static final String              TAGG_RDA0                 = "DTCEN3 &= (uint8_t)~_20_DTC_TMRDA0_ACTIVATION_ENABLE";
  public static final String              TAGG_RDB0                 = "DTCEN3 &= (uint8_t)~_10_DTC_TMRDB0_ACTIVATION_ENABLE";
  public static final String              TAGG_RDC0                 = "DTCEN3 &= (uint8_t)~_08_DTC_TMRDC0_ACTIVATION_ENABLE";
  public static final String              TAGG_RDD0                 = "DTCEN3 &= (uint8_t)~_04_DTC_TMRDD0_ACTIVATION_ENABLE";
  public static final String              TAGG_RDA1                 = "DTCEN3 &= (uint8_t)~_02_DTC_TMRDA1_ACTIVATION_ENABLE";
  public static final String              TAGG_RDB1                 = "DTCEN3 &= (uint8_t)~_01_DTC_TMRDB1_ACTIVATION_ENABLE";
  public static final String              TAGG_RDC1                 = "DTCEN4 &= (uint8_t)~_80_DTC_TMRDC1_ACTIVATION_ENABLE";
  public static final String              TAGG_RDD1                 = "DTCEN4 &= (uint8_t)~_40_DTC_TMRDD1_ACTIVATION_ENABLE";
  public static final String              TAGG_RJ0                  = "DTCEN4 &= (uint8_t)~_20_DTC_TMRJ0_ACTIVATION_ENABLE";
  /**
   * The TAU00 to TAU05 clear statements mirror the DTCEN2 set statements, with the same mask names
   * and the same register.
   */
  public static final String              TAGG_TAU00                = "DTCEN2 &= (uint8_t)~_20_DTC_TAU00_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU01                = "DTCEN2 &= (uint8_t)~_10_DTC_TAU01_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU02                = "DTCEN2 &= (uint8_t)~_08_DTC_TAU02_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU03                = "DTCEN2 &= (uint8_t)~_04_DTC_TAU03_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU04                = "DTCEN2 &= (uint8_t)~_02_DTC_TAU04_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU05                = "DTCEN2 &= (uint8_t)~_01_DTC_TAU05_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU06                = "DTCEN3 &= (uint8_t)~_80_DTC_TAU06_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU07                = "DTCEN3 &= (uint8_t)~_40_DTC_TAU07_ACTIVATION_ENABLE";
  /**
   * The TAU10 to TAU13 clear statements target DTCEN4, and the TAU14 to TAU17 ones target DTCEN5,
   * matching their set forms.
   */
  public static final String              TAGG_TAU10                = "DTCEN4 &= (uint8_t)~_08_DTC_TAU10_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU11                = "DTCEN4 &= (uint8_t)~_04_DTC_TAU11_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU12                = "DTCEN4 &= (uint8_t)~_02_DTC_TAU12_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU13                = "DTCEN4 &= (uint8_t)~_01_DTC_TAU13_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU14                = "DTCEN5 &= (uint8_t)~_20_DTC_TAU14_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU15                = "DTCEN5 &= (uint8_t)~_10_DTC_TAU15_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU16                = "DTCEN5 &= (uint8_t)~_08_DTC_TAU16_ACTIVATION_ENABLE";
  public static final String              TAGG_TAU17                = "DTCEN5 &= (uint8_t)~_04_DTC_TAU17_ACTIVATION_ENABLE";
  public static final String              TAGG_LIN1T                = "DTCEN5 &= (uint8_t)~_40_DTC_LIN1T_ACTIVATION_ENABLE";
  /**
   * DTCEN6 appears only in clear statements. Across both lists, the registers referenced run from
   * DTCEN0 to DTCEN6.
   */
  public static final String              TAGG_LIN2R                = "DTCEN6 &= (uint8_t)~_80_DTC_LIN2R_ACTIVATION_ENABLE";
  public static final String              TAGG_LIN2T                = "DTCEN6 &= (uint8_t)~_40_DTC_LIN2T_ACTIVATION_ENABLE";
  public static final String              TAGG_CAN0R                = "DTCEN6 &= (uint8_t)~_20_DTC_CAN0R_ACTIVATION_ENABLE";
  public static final String              TAGG_CAN1R                = "DTCEN6 &= (uint8_t)~_10_DTC_CAN1R_ACTIVATION_ENABLE";
  public static final String              TAGG_ITL                  = "DTCEN4 &= (uint8_t)~_80_DTC_ITL_ACTIVATION_ENABLE";
  /**
   * TAGG_TRJ and TAGG_RJ0 hold the same text. Either one emits the same clear statement for the
   * TMRJ0 mask.
   */
  public static final String              TAGG_TRJ                  = "DTCEN4 &= (uint8_t)~_20_DTC_TMRJ0_ACTIVATION_ENABLE";
  public static final String              TAGG_CTSURD               = "DTCEN4 &= (uint8_t)~_20_DTC_CTSURD_ACTIVATION_ENABLE";
  public static final String              TAGG_CMP0                 = "DTCEN4 &= (uint8_t)~_10_DTC_CMP0_ACTIVATION_ENABLE";
  public static final String              TAGG_LIN1R                = "DTCEN5 &= (uint8_t)~_80_DTC_LIN1R_ACTIVATION_ENABLE";
  public static final String              TAGG_LIN0R                = "DTCEN1 &= (uint8_t)~_02_DTC_LIN0R_ACTIVATION_ENABLE";
  public static final String              TAGG_LIN0T                = "DTCEN1 &= (uint8_t)~_01_DTC_LIN0T_ACTIVATION_ENABLE";
  public static final String              TAGG_SMS                  = "DTCEN4 &= (uint8_t)~_02_DTC_SMS_ACTIVATION_ENABLE";
  public static final String              TAGG_LVD                  = "DTCEN4 &= (uint8_t)~_01_DTC_LVD_ACTIVATION_ENABLE";

  /** Option name */
  public static final String              OPTION_SLAVE              = "slavechannel";
  /**
   * Slave-channel option keys. OPTION_DTCDn equals OPTION_SLAVE + n for n from 0 to 23, so
   * "slavechannel" + 12 gives "slavechannel12". The H keys ("slavechanHel") exist only as a base
   * and for indices 0 and 1.
   */
  public static final String              OPTION_HSLAVE             = "slavechanHel";
  public static final String              OPTION_DTCD0              = "slavechannel0";
  public static final String              OPTION_DTCH0              = "slavechanHel0";
  public static final String              OPTION_DTCD1              = "slavechannel1";
  public static final String              OPTION_DTCH1              = "slavechanHel1";
  public static final String              OPTION_DTCD2              = "slavechannel2";
  public static final String              OPTION_DTCD3              = "slavechannel3";
  public static final String              OPTION_DTCD4              = "slavechannel4";
  public static final String              OPTION_DTCD5              = "slavechannel5";
  public static final String              OPTION_DTCD6              = "slavechannel6";
  public static final String              OPTION_DTCD7              = "slavechannel7";
  public static final String              OPTION_DTCD8              = "slavechannel8";
  public static final String              OPTION_DTCD9              = "slavechannel9";
  public static final String              OPTION_DTCD10             = "slavechannel10";
  public static final String              OPTION_DTCD11             = "slavechannel11";
  public static final String              OPTION_DTCD12             = "slavechannel12";
  public static final String              OPTION_DTCD13             = "slavechannel13";
  public static final String              OPTION_DTCD14             = "slavechannel14";
  public static final String              OPTION_DTCD15             = "slavechannel15";
  public static final String              OPTION_DTCD16             = "slavechannel16";
  public static final String              OPTION_DTCD17             = "slavechannel17";
  public static final String              OPTION_DTCD18             = "slavechannel18";
  public static final String              OPTION_DTCD19             = "slavechannel19";
  public static final String              OPTION_DTCD20             = "slavechannel20";
  public static final String              OPTION_DTCD21             = "slavechannel21";
  public static final String              OPTION_DTCD22             = "slavechannel22";
  public static final String              OPTION_DTCD23             = "slavechannel23";

  /**
   * Each address direction has two keys: a plain one and one ending in "Sel". Each of those has an
   * H-prefixed twin, which makes four keys per direction and eight in total.
   */
  public static final String              OPTION_TXTSRCADR          = "sourceAddress";
  public static final String              OPTION_HTXTSRCADR         = "HsourceAddress";
  public static final String              OPTION_CMBSRCADR          = "sourceAddressSel";
  public static final String              OPTION_HCMBSRCADR         = "HsourceAddressSel";
  /**
   * The destination-address keys mirror the source-address keys, with "destination" in place of
   * "source". The two directions never share a string.
   */
  public static final String              OPTION_TXTDESADR          = "destinationAddress";
  public static final String              OPTION_HTXTDESADR         = "HdestinationAddress";
  public static final String              OPTION_CMBDESADR          = "destinationAddressSel";
  public static final String              OPTION_HCMBDESADR         = "HdestinationAddressSel";
  /**
   * The transfer count and block size keys each have an H twin: "HtransferCount" and
   * "HtransferBlockSize".
   */
  public static final String              OPTION_TXTCNT             = "transferCount";

  public static final String              OPTION_HTXTCNT            = "HtransferCount";
  public static final String              OPTION_TXTBLKSZ           = "transferBlockSize";
  public static final String              OPTION_HTXTBLKSZ          = "HtransferBlockSize";

  /**
   * Channel role labels. DTC_SLAVE is "DTCD" in upper case while CHILD_CH is "dtcd", so a
   * case-sensitive comparison between the two fails.
   */
  public static final String              DTC_MASTER                = "Master";
  public static final String              DTC_SLAVE                 = "DTCD";
  public static final String              DTCH_SLAVE                = "DTCH";

  /**
   * Blocks instantiation. A reflective call that bypasses the private modifier still runs this
   * body and fails, with the IllegalAccessError wrapped in the usual reflection exception.
   */
  private IP2Constants()
  {
    throw new IllegalAccessError("Utility class");
  }

  /**
   * Returns the project's platform in two steps. The service reader fetches the
   * IPlatformServiceEntry, then getPlatform() is called on that result outside the service call.
   * If run() produces null, the final dereference throws NullPointerException.
   */
  public IPlatform getPlatform(final ISMCProject project)
  {

    // The anonymous subclass captures project, which is why the parameter is final. ServiceReader
    // is typed on the service interface and on the operation's result type, here the entry.
    ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class)
    {
      @Override
      protected IPlatformServiceEntry operation(IPlatformService service)
      {
        // The whole entry is returned, not the platform. The platform is extracted only after
        // run() hands the entry back.
        return service.getServiceEntry(project);
      }
    };

    // run() drives the operation above, and its result is dereferenced at once with no null check.
    return getPlatforService.run().getPlatform();
  }

  /**
   * Returns the group string of the project's platform. Unlike getPlatform, both the entry lookup
   * and the getGroup() read happen inside the operation.
   */
  public static String getDeviceGroupName(final ISMCProject project)
  {
    ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(IPlatformService.class)
    {
      @Override
      protected String operation(IPlatformService service)
      {
        // A null entry makes the next line throw NullPointerException inside operation. How that
        // surfaces to the caller depends on how run() treats exceptions from operation.
        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
        return platformServiceEntry.getPlatform().getGroup();
      }
    };

    // Returns whatever run() yields for the String result type, without further checks, so callers
    // should not assume it is non-null.
    return getGroup.run();
  }

  /**
   * Returns the pin count of the project's platform.
   */
  protected static Integer getPinCounts(final ISMCProject project)
  {
    // Same pattern as getDeviceGroupName, but the result type is Integer. The pin count is read
    // inside the operation and returned boxed.
    ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class)
    {
      @Override
      protected Integer operation(IPlatformService service)
      {
        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
        // The value comes back as an Integer. A caller that unboxes it to int throws
        // NullPointerException if the reader yields null.
        return platformServiceEntry.getPlatform().getPinCount();
      }
    };

    // Returns run()'s result directly; no default pin count is substituted.
    return getPinCounts.run();
  }

}
