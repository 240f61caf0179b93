/*
 * Holds only string constants: five identifier strings, C statements that set or clear one
 * activation-enable bit in a DTCEN register, value strings grouped under a heading about
 * extracting macro values, and option property keys. Nothing here runs logic. Every member is a
 * public static final String initialized from a literal, so each is a compile-time constant that
 * javac copies into every class that reads it. After changing a value, recompile every referencing
 * class, or those classes keep the old text. The set tags, clear tags and value strings each
 * number 49, and all three lists are declared in the same source order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25;

/**
 * The class has no instance state and no methods, so callers read members through the class name
 * only.
 */
public class F25DTCConstants {
	
	/**
	 * The constructor throws instead of returning, so no instance can ever be completed, even if
	 * reflection bypasses the private modifier. Being private, it also stops outside classes from
	 * subclassing, since a subclass constructor would have to call it.
	 */
	private F25DTCConstants(){throw new IllegalAccessError("Utility class");}
	 
	//F25DTCH setting ID declaration.
	 public static final String F25SETTINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtch.f25";
	 public static final String F25DTCDSET = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtcd.f25";
	 public static final String DTCBIND="com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.bind";
	 public static final String DTCDBIND="com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.dtcdn";
	 public static final String DTCHBIND="com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.dtchn";
	 
	//////////////////////////////////////////////////////////////////////////
	 //DTC Activation Enable Registers (DTCENm)Tag definition
	 
	//DTCen0	 ////////////////////////////////////
	 public static final String TAG_INTP0 = "DTCEN0 |= _40_DTC_INTP0_ACTIVATION_ENABLE";
	 public static final String TAG_INTP1 = "DTCEN0 |= _20_DTC_INTP1_ACTIVATION_ENABLE";
	 public static final String TAG_INTP2 = "DTCEN0 |= _10_DTC_INTP2_ACTIVATION_ENABLE";
	 public static final String TAG_INTP3 = "DTCEN0 |= _08_DTC_INTP3_ACTIVATION_ENABLE";
	 public static final String TAG_INTP4 = "DTCEN0 |= _04_DTC_INTP4_ACTIVATION_ENABLE";
	 public static final String TAG_INTP5 = "DTCEN0 |= _02_DTC_INTP5_ACTIVATION_ENABLE";
	 public static final String TAG_INTP6 = "DTCEN0 |= _01_DTC_INTP6_ACTIVATION_ENABLE";
	
	//DTCen1	 ////////////////////////////////////
	 public static final String TAG_KEY = "DTCEN1 |= _80_DTC_KEY_ACTIVATION_ENABLE";
	 public static final String TAG_AD = "DTCEN1 |= _40_DTC_AD_ACTIVATION_ENABLE";
	 public static final String TAG_UART0R = "DTCEN1 |= _20_DTC_UART0R_ACTIVATION_ENABLE";
	 public static final String TAG_UART0T = "DTCEN1 |= _10_DTC_UART0T_ACTIVATION_ENABLE";
	 public static final String TAG_UART1R = "DTCEN1 |= _08_DTC_UART1R_ACTIVATION_ENABLE";
	 public static final String TAG_UART1T = "DTCEN1 |= _04_DTC_UART1T_ACTIVATION_ENABLE";
	 public static final String TAG_LIN0R = "DTCEN1 |= _02_DTC_LIN0R_ACTIVATION_ENABLE";
	 public static final String TAG_LIN0T = "DTCEN1 |= _01_DTC_LIN0T_ACTIVATION_ENABLE";
	
	//DTCen2	 ////////////////////////////////////
	 public static final String TAG_CTSUC = "DTCEN2 |= _80_DTC_CTSUC_ACTIVATION_ENABLE";
	 public static final String TAG_CTSUM = "DTCEN2 |= _40_DTC_CTSUM_ACTIVATION_ENABLE";
	 public static final String TAG_TAU00 = "DTCEN2 |= _20_DTC_TAU00_ACTIVATION_ENABLE";
	 public static final String TAG_TAU01 = "DTCEN2 |= _10_DTC_TAU01_ACTIVATION_ENABLE";
	 public static final String TAG_TAU02 = "DTCEN2 |= _08_DTC_TAU02_ACTIVATION_ENABLE";
	 public static final String TAG_TAU03 = "DTCEN2 |= _04_DTC_TAU03_ACTIVATION_ENABLE";
	 public static final String TAG_TAU04 = "DTCEN2 |= _02_DTC_TAU04_ACTIVATION_ENABLE";
	 public static final String TAG_TAU05 = "DTCEN2 |= _01_DTC_TAU05_ACTIVATION_ENABLE";
	
	//DTCen3	 ////////////////////////////////////
	 public static final String TAG_TAU06 = "DTCEN3 |= _80_DTC_TAU06_ACTIVATION_ENABLE";
	 public static final String TAG_TAU07 = "DTCEN3 |= _40_DTC_TAU07_ACTIVATION_ENABLE";
	 public static final String TAG_RDA0 = "DTCEN3 |= _20_DTC_TMRDA0_ACTIVATION_ENABLE";
	 public static final String TAG_RDB0 = "DTCEN3 |= _10_DTC_TMRDB0_ACTIVATION_ENABLE";
	 public static final String TAG_RDC0 = "DTCEN3 |= _08_DTC_TMRDC0_ACTIVATION_ENABLE";
	 public static final String TAG_RDD0 = "DTCEN3 |= _04_DTC_TMRDD0_ACTIVATION_ENABLE";
	 public static final String TAG_RDA1 = "DTCEN3 |= _02_DTC_TMRDA1_ACTIVATION_ENABLE";
	 public static final String TAG_RDB1 = "DTCEN3 |= _01_DTC_TMRDB1_ACTIVATION_ENABLE";
	
	//DTCen4	 ////////////////////////////////////
	 public static final String TAG_RDC1 = "DTCEN4 |= _80_DTC_TMRDC1_ACTIVATION_ENABLE";
	 public static final String TAG_RDD1 = "DTCEN4 |= _40_DTC_TMRDD1_ACTIVATION_ENABLE";
	 public static final String TAG_RJ0 = "DTCEN4 |= _20_DTC_TMRJ0_ACTIVATION_ENABLE";
	 public static final String TAG_TAU11 = "DTCEN4 |= _04_DTC_TAU11_ACTIVATION_ENABLE";
	 public static final String TAG_TAU12 = "DTCEN4 |= _02_DTC_TAU12_ACTIVATION_ENABLE";
	 public static final String TAG_TAU13 = "DTCEN4 |= _01_DTC_TAU13_ACTIVATION_ENABLE";
	
	//DTCen5	 ////////////////////////////////////
	 public static final String TAG_CMP0 = "DTCEN5 |= _80_DTC_CMP0_ACTIVATION_ENABLE";
	 public static final String TAG_TAU10 = "DTCEN5 |= _40_DTC_TAU10_ACTIVATION_ENABLE";
	 public static final String TAG_TAU14 = "DTCEN5 |= _20_DTC_TAU14_ACTIVATION_ENABLE";
	 public static final String TAG_TAU15 = "DTCEN5 |= _10_DTC_TAU15_ACTIVATION_ENABLE";
	 public static final String TAG_TAU16 = "DTCEN5 |= _08_DTC_TAU16_ACTIVATION_ENABLE";
	 public static final String TAG_TAU17 = "DTCEN5 |= _04_DTC_TAU17_ACTIVATION_ENABLE";
	 public static final String TAG_LIN1R = "DTCEN5 |= _02_DTC_LIN1R_ACTIVATION_ENABLE";
	 public static final String TAG_LIN1T = "DTCEN5 |= _01_DTC_LIN1T_ACTIVATION_ENABLE";
	
	//DTCen6	 ////////////////////////////////////
	 public static final String TAG_LIN2R = "DTCEN6 |= _80_DTC_LIN2R_ACTIVATION_ENABLE";
	 public static final String TAG_LIN2T = "DTCEN6 |= _40_DTC_LIN2T_ACTIVATION_ENABLE";
	 public static final String TAG_CAN0R = "DTCEN6 |= _20_DTC_CAN0R_ACTIVATION_ENABLE";
	 public static final String TAG_CAN1R = "DTCEN6 |= _10_DTC_CAN1R_ACTIVATION_ENABLE";
	
	 //Tags that clear the activation enable bits
	 ///DTCen0	 ////////////////////////////////////
	 public static final String TAGG_INTP0 = "DTCEN0 &= (uint8_t)~_40_DTC_INTP0_ACTIVATION_ENABLE";
	 public static final String TAGG_INTP1 = "DTCEN0 &= (uint8_t)~_20_DTC_INTP1_ACTIVATION_ENABLE";
	 public static final String TAGG_INTP2 = "DTCEN0 &= (uint8_t)~_10_DTC_INTP2_ACTIVATION_ENABLE";
	 public static final String TAGG_INTP3 = "DTCEN0 &= (uint8_t)~_08_DTC_INTP3_ACTIVATION_ENABLE";
	 public static final String TAGG_INTP4 = "DTCEN0 &= (uint8_t)~_04_DTC_INTP4_ACTIVATION_ENABLE";
	 public static final String TAGG_INTP5 = "DTCEN0 &= (uint8_t)~_02_DTC_INTP5_ACTIVATION_ENABLE";
	 public static final String TAGG_INTP6 = "DTCEN0 &= (uint8_t)~_01_DTC_INTP6_ACTIVATION_ENABLE";
	
	 //DTCen1	 ////////////////////////////////////
	 public static final String TAGG_KEY = "DTCEN1 &= (uint8_t)~_80_DTC_KEY_ACTIVATION_ENABLE";
	 public static final String TAGG_AD = "DTCEN1 &= (uint8_t)~_40_DTC_AD_ACTIVATION_ENABLE";
	 /**
	  * The constant name ends in RE, but its string uses the same UART0R macro that TAG_UART0R
	  * sets, so this pair matches by string rather than by name.
	  */
	 public static final String TAGG_UART0RE = "DTCEN1 &= (uint8_t)~_20_DTC_UART0R_ACTIVATION_ENABLE";
	 public static final String TAGG_UART0T = "DTCEN1 &= (uint8_t)~_10_DTC_UART0T_ACTIVATION_ENABLE";
	 public static final String TAGG_UART1R = "DTCEN1 &= (uint8_t)~_08_DTC_UART1R_ACTIVATION_ENABLE";
	 public static final String TAGG_UART1T = "DTCEN1 &= (uint8_t)~_04_DTC_UART1T_ACTIVATION_ENABLE";
	 public static final String TAGG_LIN0R = "DTCEN1 &= (uint8_t)~_02_DTC_LIN0R_ACTIVATION_ENABLE";
	 public static final String TAGG_LIN0T = "DTCEN1 &= (uint8_t)~_01_DTC_LIN0T_ACTIVATION_ENABLE";
	
	 //DTCen2	 ////////////////////////////////////
	 public static final String TAGG_CTSUC = "DTCEN2 &= (uint8_t)~_80_DTC_CTSUC_ACTIVATION_ENABLE";
	 public static final String TAGG_CTSUM = "DTCEN2 &= (uint8_t)~_40_DTC_CTSUM_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU00 = "DTCEN2 &= (uint8_t)~_20_DTC_TAU00_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU01 = "DTCEN2 &= (uint8_t)~_10_DTC_TAU01_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU02 = "DTCEN2 &= (uint8_t)~_08_DTC_TAU02_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU03 = "DTCEN2 &= (uint8_t)~_04_DTC_TAU03_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU04 = "DTCEN2 &= (uint8_t)~_02_DTC_TAU04_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU05 = "DTCEN2 &= (uint8_t)~_01_DTC_TAU05_ACTIVATION_ENABLE";
	
	 //DTCen3	 ////////////////////////////////////
	 public static final String TAGG_TAU06 = "DTCEN3 &= (uint8_t)~_80_DTC_TAU06_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU07 = "DTCEN3 &= (uint8_t)~_40_DTC_TAU07_ACTIVATION_ENABLE";
	 public static final String TAGG_RDA0 = "DTCEN3 &= (uint8_t)~_20_DTC_TMRDA0_ACTIVATION_ENABLE";
	 public static final String TAGG_RDB0 = "DTCEN3 &= (uint8_t)~_10_DTC_TMRDB0_ACTIVATION_ENABLE";
	 public static final String TAGG_RDC0 = "DTCEN3 &= (uint8_t)~_08_DTC_TMRDC0_ACTIVATION_ENABLE";
	 public static final String TAGG_RDD0 = "DTCEN3 &= (uint8_t)~_04_DTC_TMRDD0_ACTIVATION_ENABLE";
	 public static final String TAGG_RDA1 = "DTCEN3 &= (uint8_t)~_02_DTC_TMRDA1_ACTIVATION_ENABLE";
	 public static final String TAGG_RDB1 = "DTCEN3 &= (uint8_t)~_01_DTC_TMRDB1_ACTIVATION_ENABLE";
	
	 //DTCen4	 ////////////////////////////////////
	 public static final String TAGG_RDC1 = "DTCEN4 &= (uint8_t)~_80_DTC_TMRDC1_ACTIVATION_ENABLE";
	 public static final String TAGG_RDD1 = "DTCEN4 &= (uint8_t)~_40_DTC_TMRDD1_ACTIVATION_ENABLE";
	 public static final String TAGG_RJ0 = "DTCEN4 &= (uint8_t)~_20_DTC_TMRJ0_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU11 = "DTCEN4 &= (uint8_t)~_04_DTC_TAU11_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU12 = "DTCEN4 &= (uint8_t)~_02_DTC_TAU12_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU13 = "DTCEN4 &= (uint8_t)~_01_DTC_TAU13_ACTIVATION_ENABLE";
	
	 //DTCen5	 ////////////////////////////////////
	 public static final String TAGG_CMP0 = "DTCEN5 &= (uint8_t)~_80_DTC_CMP0_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU10 = "DTCEN5 &= (uint8_t)~_40_DTC_TAU10_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU14 = "DTCEN5 &= (uint8_t)~_20_DTC_TAU14_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU15 = "DTCEN5 &= (uint8_t)~_10_DTC_TAU15_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU16 = "DTCEN5 &= (uint8_t)~_08_DTC_TAU16_ACTIVATION_ENABLE";
	 public static final String TAGG_TAU17 = "DTCEN5 &= (uint8_t)~_04_DTC_TAU17_ACTIVATION_ENABLE";
	 public static final String TAGG_LIN1R = "DTCEN5 &= (uint8_t)~_02_DTC_LIN1R_ACTIVATION_ENABLE";
	 public static final String TAGG_LIN1T = "DTCEN5 &= (uint8_t)~_01_DTC_LIN1T_ACTIVATION_ENABLE";
	
	 //DTCen6	 ////////////////////////////////////
	 public static final String TAGG_LIN2R = "DTCEN6 &= (uint8_t)~_80_DTC_LIN2R_ACTIVATION_ENABLE";
	 public static final String TAGG_LIN2T = "DTCEN6 &= (uint8_t)~_40_DTC_LIN2T_ACTIVATION_ENABLE";
	 public static final String TAGG_CAN0R = "DTCEN6 &= (uint8_t)~_20_DTC_CAN0R_ACTIVATION_ENABLE";
	 public static final String TAGG_CAN1R = "DTCEN6 &= (uint8_t)~_10_DTC_CAN1R_ACTIVATION_ENABLE";
	 
	 ///////////////////////////////////////////////////////////////////////////
	 //Extract value of MACro
	 ///////////////////////////////////////////////////////////////////////////
	 public static final String VAL_INTP0 = "intp0_itmx1";
	 public static final String VAL_INTP1 = "intp1_itmx2";
	 public static final String VAL_INTP2 = "intp2_itmx3";
	 public static final String VAL_INTP3 = "intp3_itmx4";
	 public static final String VAL_INTP4 = "intp4_itmx5";
	 public static final String VAL_INTP5 = "intp5_itmx6";
	 public static final String VAL_INTP6 = "intp6_itmx7";
	 
	 public static final String VAL_KEY = "key_itmx9";
	 public static final String VAL_AD = "ad_itm10";
	 public static final String VAL_UART0RE = "uart0re_itm11";
	 public static final String VAL_UART0TR = "uart0tr_itm12";
	 public static final String VAL_UART1RE = "uart1re_itm13";
	 public static final String VAL_UART1TR = "uart1tr_itm14";
	 public static final String VAL_LIN0R = "lin0R_nim14";
	 public static final String VAL_LIN0T = "lin0T_nim15";
	
	 /**
	  * VAL_CTSU and VAL_CTSUMEAS share the ctsu prefix and differ only in the number after nim. In
	  * declaration order they sit where the CTSUC and CTSUM tags of DTCEN2 sit.
	  */
	 public static final String VAL_CTSU = "ctsu_nim16";
	 public static final String VAL_CTSUMEAS = "ctsu_nim17";
	 public static final String VAL_TAU00 = "tau00_itm23";
	 public static final String VAL_TAU01 = "tau01_itm24";
	 public static final String VAL_TAU02 = "tau02_itm25";
	 
	 public static final String VAL_TAU03 = "tau03_itm26";
	 public static final String VAL_TAU04 = "tau04_itm27";
	 public static final String VAL_TAU05 = "tau05_itm28";
	 public static final String VAL_TAU06 = "tau06_itm29";
	 public static final String VAL_TAU07 = "tau07_itm30";
	
	 public static final String VAL_RDA0 = "rda0_nim26";
	 public static final String VAL_RDB0 = "rdb0_nim27";
	 public static final String VAL_RDC0 = "rdc0_nim28";
	 public static final String VAL_RDD0 = "rdd0_nim29";
	 public static final String VAL_RDA1 = "rda1_nim30";
	 public static final String VAL_RDB1 = "rdb1_nim31";
	 public static final String VAL_RDC1 = "rdc1_nim32";
	 public static final String VAL_RDD1 = "rdd1_nim33";
	
	 /**
	  * VAL_TRJ takes the position of the TMRJ0 tags, yet its name and string use trj rather than
	  * rj0.
	  */
	 public static final String VAL_TRJ = "trj_nim34";
	 public static final String VAL_TAU11 = "tau11_nim37";
	 public static final String VAL_TAU12 = "tau12_nim38";
	 public static final String VAL_TAU13 = "tau13_nim39";
	 public static final String VAL_CMP0 = "cmp0_itm40";
	 
	 public static final String VAL_TAU10 = "tau10_nim41";
	 public static final String VAL_TAU14 = "tau14_nim42";
	 public static final String VAL_TAU15 = "tau15_nim43";
	 public static final String VAL_TAU16 = "tau16_nim44";
	 public static final String VAL_TAU17 = "tau17_nim45";
	
	 public static final String VAL_LIN1R = "lin1R_nim46";
	 public static final String VAL_LIN1T = "lin1T_nim47";
	 /**
	  * The last four value strings use rep and tran spellings for LIN2 and the two CAN sources,
	  * unlike the R and T used for LIN0 and LIN1.
	  */
	 public static final String VAL_LIN2REP = "lin2rep_nim48";
	 public static final String VAL_LIN2TRAN = "lin2tran_nim49";
	 public static final String VAL_CAN0REP = "can0rep_nim50";
	 public static final String VAL_CAN1REP = "can1rep_nim51";
	 
	 //Obtain value from OPTION properties
	 public static final String OPTION_ACTSRC = "actsrc";
	 /**
	  * The constant is named HSPSRC, but its value is aHtsrc, so any lookup through this constant
	  * uses the text aHtsrc.
	  */
	 public static final String OPTION_HSPSRC = "aHtsrc";
	 
	 /**
	  * The indexed keys are not declared in numeric order: aHtsrc0 and aHtsrc1 sit between actsrc0
	  * and actsrc1. Scan the whole block when checking for a missing or duplicate index.
	  */
	 public static final String OPTION_ACTSRC0 = "actsrc0";
	 public static final String OPTION_HSPSRC0 = "aHtsrc0";
	 public static final String OPTION_HSPSRC1 = "aHtsrc1";
	 public static final String OPTION_ACTSRC1 = "actsrc1";
	 public static final String OPTION_ACTSRC2 = "actsrc2";
	 public static final String OPTION_ACTSRC3 = "actsrc3";
	 public static final String OPTION_ACTSRC4 = "actsrc4";
	 public static final String OPTION_ACTSRC5 = "actsrc5";
	 public static final String OPTION_ACTSRC6 = "actsrc6";
	 public static final String OPTION_ACTSRC7 = "actsrc7";
	 public static final String OPTION_ACTSRC8 = "actsrc8";
	 public static final String OPTION_ACTSRC9 = "actsrc9";
	 
	 /**
	  * actsrc10 onward continue the same pattern, giving 24 indexed actsrc keys, numbered 0
	  * through 23.
	  */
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
	 
	 /**
	  * The final four keys, actsrc20 to actsrc23, close the family. A new index would need both a
	  * new constant and a value that does not repeat an existing one.
	  */
	 public static final String OPTION_ACTSRC20 = "actsrc20";
	 public static final String OPTION_ACTSRC21 = "actsrc21";
	 public static final String OPTION_ACTSRC22 = "actsrc22";
	 public static final String OPTION_ACTSRC23 = "actsrc23";
	
	
}
