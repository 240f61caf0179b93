package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.Messages;

/**
 * This class provides the constants for DTC use in F22.
 * 
 */
public class F22DTCConstants {

	/**
	 * Utility class, not to be instantiated
	 */
	private F22DTCConstants() {
		// The throw makes a reflective call to this private constructor fail as well.
		// IllegalAccessError is an Error, not an Exception, so a catch of Exception will not stop
		// it. All members are static constants and static arrays, so no instance is ever needed to
		// reach them.
		throw new IllegalAccessError("Utility class");
	}
	
	/**
	 * F22 settingId
	 */
	public static final String F22SETTINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtch.f22";

	/**
	 * Data Setting Id of F22
	 */
	public static final String F22DTCDSET ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtcd.f22";

	/**
	 * DTC Title
	 */
	public static final String DTCBIND = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.bind";
	
	/**
	 * DTCD Title
	 */
	public static final String DTCDBIND = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.dtcdn";
	
	/**
	 * DTCH Title
	 */
	public static final String DTCHBIND = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.dtchn";
	
	/**
	 * Tag for status control of INTP0
	 */
	public static final String TAG_INTP0 = "DTCEN0" + " |= " + "_40_DTC_INTP0_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of INTP1
	 */
	public static final String TAG_INTP1 = "DTCEN0" + " |= " + "_20_DTC_INTP1_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of INTP2
	 */
	public static final String TAG_INTP2 = "DTCEN0" + " |= " + "_10_DTC_INTP2_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of INTP3
	 */
	public static final String TAG_INTP3 = "DTCEN0" + " |= " + "_08_DTC_INTP3_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of INTP4
	 */
	public static final String TAG_INTP4 = "DTCEN0" + " |= " + "_04_DTC_INTP4_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of INTP5
	 */
	public static final String TAG_INTP5 = "DTCEN0" + " |= " + "_02_DTC_INTP5_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of INTP6
	 */
	public static final String TAG_INTP6 = "DTCEN0" + " |= " + "_01_DTC_INTP6_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of KEY
	 */
	public static final String TAG_KEY = "DTCEN1" + " |= " + "_80_DTC_KEY_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of AD
	 */
	public static final String TAG_AD = "DTCEN1" + " |= " + "_40_DTC_AD_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of UART0 Reseive
	 */
	public static final String TAG_UART0R = "DTCEN1" + " |= " + "_20_DTC_UART0R_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of UART0 Transmit
	 */
	public static final String TAG_UART0T = "DTCEN1" + " |= " + "_10_DTC_UART0T_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of UART1 Reseive
	 */
	public static final String TAG_UART1R = "DTCEN1" + " |= " + "_08_DTC_UART1R_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of UART1 Transmit
	 */
	public static final String TAG_UART1T = "DTCEN1" + " |= " + "_04_DTC_UART1T_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of LIN0 Reseive
	 */
	public static final String TAG_LIN0R = "DTCEN1" + " |= " + "_02_DTC_LIN0R_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of LIN0 Transmit
	 */
	public static final String TAG_LIN0T = "DTCEN1" + " |= " + "_01_DTC_LIN0T_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of CTSUC
	 */
	public static final String TAG_CTSUC = "DTCEN2" + " |= " + "_80_DTC_CTSUC_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of CTSUM
	 */
	public static final String TAG_CTSUM = "DTCEN2" + " |= " + "_40_DTC_CTSUM_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU00
	 */
	public static final String TAG_TAU00 = "DTCEN2" + " |= " + "_20_DTC_TAU00_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU01
	 */
	public static final String TAG_TAU01 = "DTCEN2" + " |= " + "_10_DTC_TAU01_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU02
	 */
	public static final String TAG_TAU02 = "DTCEN2" + " |= " + "_08_DTC_TAU02_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU03
	 */
	public static final String TAG_TAU03 = "DTCEN2" + " |= " + "_04_DTC_TAU03_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU04
	 */
	public static final String TAG_TAU04 = "DTCEN2" + " |= " + "_02_DTC_TAU04_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU05
	 */
	public static final String TAG_TAU05 = "DTCEN2" + " |= " + "_01_DTC_TAU05_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU06
	 */
	public static final String TAG_TAU06 = "DTCEN3" + " |= " + "_80_DTC_TAU06_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU07
	 */
	public static final String TAG_TAU07 = "DTCEN3" + " |= " + "_40_DTC_TAU07_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of RDA0
	 */
	public static final String TAG_RDA0 = "DTCEN3" + " |= " + "_20_DTC_TMRDA0_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of RDB0
	 */
	public static final String TAG_RDB0 = "DTCEN3" + " |= " + "_10_DTC_TMRDB0_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of RDC0
	 */
	public static final String TAG_RDC0 = "DTCEN3" + " |= " + "_08_DTC_TMRDC0_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of RDD0
	 */
	public static final String TAG_RDD0 = "DTCEN3" + " |= " + "_04_DTC_TMRDD0_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of RDA1
	 */
	public static final String TAG_RDA1 = "DTCEN3" + " |= " + "_02_DTC_TMRDA1_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of RDB1
	 */
	public static final String TAG_RDB1 = "DTCEN3" + " |= " + "_01_DTC_TMRDB1_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of RDC1
	 */
	public static final String TAG_RDC1 = "DTCEN4" + " |= " + "_80_DTC_TMRDC1_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of RDD1
	 */
	public static final String TAG_RDD1 = "DTCEN4" + " |= " + "_40_DTC_TMRDD1_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of RJ0
	 */
	public static final String TAG_RJ0 = "DTCEN4" + " |= " + "_20_DTC_TMRJ0_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of TAU11
	 */
	public static final String TAG_TAU11 = "DTCEN4" + " |= " + "_04_DTC_TAU11_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU12
	 */
	public static final String TAG_TAU12 = "DTCEN4" + " |= " + "_02_DTC_TAU12_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU13
	 */
	public static final String TAG_TAU13 = "DTCEN4" + " |= " + "_01_DTC_TAU13_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of CMP0
	 */
	public static final String TAG_CMP0 = "DTCEN5" + " |= " + "_80_DTC_CMP0_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU10
	 */
	public static final String TAG_TAU10 = "DTCEN5" + " |= " + "_40_DTC_TAU10_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU14.
	 */
	public static final String TAG_TAU14 = "DTCEN5" + " |= " + "_20_DTC_TAU14_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU15.
	 */
	public static final String TAG_TAU15 = "DTCEN5" + " |= " + "_10_DTC_TAU15_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU16.
	 */
	public static final String TAG_TAU16 = "DTCEN5" + " |= " + "_08_DTC_TAU16_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of TAU17.
	 */
	public static final String TAG_TAU17 = "DTCEN5" + " |= " + "_04_DTC_TAU17_ACTIVATION_ENABLE";

	/**
	 * Tag for status control of LIN1R
	 */
	public static final String TAG_LIN1R = "DTCEN5" + " |= " + "_02_DTC_LIN1R_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of LIN1T
	 */
	public static final String TAG_LIN1T = "DTCEN5" + " |= " + "_01_DTC_LIN1T_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of LIN2R
	 */
	public static final String TAG_LIN2R = "DTCEN6" + " |= " + "_80_DTC_LIN2R_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of LIN2T
	 */
	public static final String TAG_LIN2T = "DTCEN6" + " |= " + "_40_DTC_LIN2T_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of CAN0R
	 */
	public static final String TAG_CAN0R = "DTCEN6" + " |= " + "_20_DTC_CAN0R_ACTIVATION_ENABLE"; 

	/**
	 * Tag for status control of CAN1R
	 */
	public static final String TAG_CAN1R = "DTCEN6" + " |= " + "_10_DTC_CAN1R_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of INTP0
	 */
	public static final String TAGG_INTP0 = "DTCEN0" + " &= " + "(" + "uint8_t" + ")" + "~" + "_40_DTC_INTP0_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of INTP1
	 */
	public static final String TAGG_INTP1 = "DTCEN0" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_20_DTC_INTP1_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of INTP2
	 */
	public static final String TAGG_INTP2 = "DTCEN0" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_10_DTC_INTP2_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of INTP3
	 */
	public static final String TAGG_INTP3 = "DTCEN0" + " &= " + "(" + "uint8_t" + ")" + "~" +"_08_DTC_INTP3_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of INTP4
	 */
	public static final String TAGG_INTP4 = "DTCEN0" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_04_DTC_INTP4_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of INTP5
	 */
	public static final String TAGG_INTP5 = "DTCEN0" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_02_DTC_INTP5_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of INTP6
	 */
	public static final String TAGG_INTP6 = "DTCEN0" + " &= " + "(" + "uint8_t" + ")" +"~" + "_01_DTC_INTP6_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of KEY
	 */
	public static final String TAGG_KEY = "DTCEN1" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_80_DTC_KEY_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of AD
	 */
	public static final String TAGG_AD = "DTCEN1" + " &= " + "(" + "uint8_t" + ")" + "~" + "_40_DTC_AD_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of UART0 Reseive
	 */
	public static final String TAGG_UART0RE = "DTCEN1" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_20_DTC_UART0R_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of UART0 Transmit
	 */
	public static final String TAGG_UART0T = "DTCEN1" + " &= " + "(" + "uint8_t" + ")" +"~" + "_10_DTC_UART0T_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of UART1 Reseive
	 */
	public static final String TAGG_UART1R = "DTCEN1" + " &= " + "(" + "uint8_t" + ")" +"~" + "_08_DTC_UART1R_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of UART1 Transmit
	 */
	public static final String TAGG_UART1T = "DTCEN1" + " &= " + "(" + "uint8_t" + ")" + "~" +  "_04_DTC_UART1T_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of LIN0 Reseive
	 */
	public static final String TAGG_LIN0R = "DTCEN1" + " &= " + "(" + "uint8_t" + ")" +"~" + "_02_DTC_LIN0R_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of LIN0 Transmit
	 */
	public static final String TAGG_LIN0T = "DTCEN1" + " &= " + "(" + "uint8_t" + ")" + "~" + "_01_DTC_LIN0T_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of CTSUC
	 */
	public static final String TAGG_CTSUC = "DTCEN2" + " &= " + "(" + "uint8_t" + ")" +"~" + "_80_DTC_CTSUC_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of CTSUM
	 */
	public static final String TAGG_CTSUM = "DTCEN2" + " &= " + "(" + "uint8_t" + ")" + "~" +  "_40_DTC_CTSUM_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of TAU00
	 */
	public static final String TAGG_TAU00 = "DTCEN2" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_20_DTC_TAU00_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of TAU01
	 */
	public static final String TAGG_TAU01 = "DTCEN2" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_10_DTC_TAU01_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of TAU02
	 */
	public static final String TAGG_TAU02 = "DTCEN2" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_08_DTC_TAU02_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of TAU03
	 */
	public static final String TAGG_TAU03 = "DTCEN2" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_04_DTC_TAU03_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of TAU04
	 */
	public static final String TAGG_TAU04 = "DTCEN2" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_02_DTC_TAU04_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of TAU05
	 */
	public static final String TAGG_TAU05 = "DTCEN2" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_01_DTC_TAU05_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of TAU06
	 */
	public static final String TAGG_TAU06 = "DTCEN3" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_80_DTC_TAU06_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of TAU07
	 */
	public static final String TAGG_TAU07 = "DTCEN3" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_40_DTC_TAU07_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of RDA0
	 */
	public static final String TAGG_RDA0 = "DTCEN3" + " &= " + "(" + "uint8_t" + ")" + "~" +"_20_DTC_TMRDA0_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of RDB0
	 */
	public static final String TAGG_RDB0 = "DTCEN3" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_10_DTC_TMRDB0_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of RDC0
	 */
	public static final String TAGG_RDC0 = "DTCEN3" + " &= " + "(" + "uint8_t" + ")" + "~" + "_08_DTC_TMRDC0_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of RDD0
	 */
	public static final String TAGG_RDD0 = "DTCEN3" + " &= " + "(" + "uint8_t" + ")" + "~" + "_04_DTC_TMRDD0_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of RDA1
	 */
	public static final String TAGG_RDA1 = "DTCEN3" + " &= " + "(" + "uint8_t" + ")" +"~" + "_02_DTC_TMRDA1_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of RDB1
	 */
	public static final String TAGG_RDB1 = "DTCEN3" + " &= " + "(" + "uint8_t" + ")" + "~" + "_01_DTC_TMRDB1_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of RDC1
	 */
	public static final String TAGG_RDC1 = "DTCEN4" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_80_DTC_TMRDC1_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of RDD1
	 */
	public static final String TAGG_RDD1 = "DTCEN4" + " &= " + "(" + "uint8_t" + ")" +"~" + "_40_DTC_TMRDD1_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of RJ0
	 */
	public static final String TAGG_RJ0 = "DTCEN4" + " &= " + "(" + "uint8_t" + ")" + "~" + "_20_DTC_TMRJ0_ACTIVATION_ENABLE"; 

	/**
	 * Tag for stop control of TAU11
	 */
	public static final String TAGG_TAU11 = "DTCEN4" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_04_DTC_TAU11_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of TAU12
	 */
	public static final String TAGG_TAU12 = "DTCEN4" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_02_DTC_TAU12_ACTIVATION_ENABLE";

	/**
	 * Tag for stop control of TAU13
	 */
	public static final String TAGG_TAU13 = "DTCEN4" + " &= " + "(" + "uint8_t" + ")" +"~" +  "_01_DTC_TAU13_ACTIVATION_ENABLE";

	/**
	 * Value of INTP0
	 */
	public static final String VAL_INTP0 = "intp0_itmx1";

	/**
	 * Value of INTP1
	 */
	public static final String VAL_INTP1 = "intp1_itmx2";

	/**
	 * Value of INTP2
	 */
	public static final String VAL_INTP2 = "intp2_itmx3";

	/**
	 * Value of INTP3
	 */
	public static final String VAL_INTP3 = "intp3_itmx4";

	/**
	 * Value of INTP4
	 */
	public static final String VAL_INTP4 = "intp4_itmx5";

	/**
	 * Value of INTP5
	 */
	public static final String VAL_INTP5 = "intp5_itmx6";

	/**
	 * Value of INTP6
	 */
	public static final String VAL_INTP6 = "intp6_itmx7";

	/**
	 * Value of KEY
	 */
	public static final String VAL_KEY = "key_itmx9";

	/**
	 * Value of AD
	 */
	public static final String VAL_AD = "ad_itm10";

	/**
	 * Value of UART0 Reseive
	 */
	public static final String VAL_UART0RE = "uart0re_itm11";

	/**
	 * Value of UART0 Transmit
	 */
	public static final String VAL_UART0TR = "uart0tr_itm12";

	/**
	 * Value of UART1 Reseive
	 */
	public static final String VAL_UART1RE = "uart1re_itm13";

	/**
	 * Value of UART1 Transmit
	 */
	public static final String VAL_UART1TR = "uart1tr_itm14";

	/**
	 * Value of LIN0 Reseive
	 */
	public static final String VAL_LIN0R = "lin0R_nim14";

	/**
	 * Value of LIN0 Transmit
	 */
	public static final String VAL_LIN0T = "lin0T_nim15";

	/**
	 * Value of CTSU
	 */
	public static final String VAL_CTSU = "ctsu_nim16";

	/**
	 * Value of CTSU measurement
	 */
	public static final String VAL_CTSUMEAS = "ctsu_nim17";

	/**
	 * Value of TAU00
	 */
	public static final String VAL_TAU00 = "tau00_itm23";

	/**
	 * Value of TAU01
	 */
	public static final String VAL_TAU01 = "tau01_itm24";

	/**
	 * Value of TAU02
	 */
	public static final String VAL_TAU02 = "tau02_itm25";

	/**
	 * Value of TAU03
	 */
	public static final String VAL_TAU03 = "tau03_itm26";

	/**
	 * Value of TAU04
	 */
	public static final String VAL_TAU04 = "tau04_itm27";

	/**
	 * Value of TAU05
	 */
	public static final String VAL_TAU05 = "tau05_itm28";

	/**
	 * Value of TAU06
	 */
	public static final String VAL_TAU06 = "tau06_itm29";

	/**
	 * Value of TAU07
	 */
	public static final String VAL_TAU07 = "tau07_itm30";

	/**
	 * Value of RDA0
	 */
	public static final String VAL_RDA0 = "rda0_nim26";

	/**
	 * Value of RDB0
	 */
	public static final String VAL_RDB0 = "rdb0_nim27";

	/**
	 * Value of RDC0
	 */
	public static final String VAL_RDC0 = "rdc0_nim28";

	/**
	 * Value of RDD0
	 */
	public static final String VAL_RDD0 = "rdd0_nim29";

	/**
	 * Value of RDA1
	 */
	public static final String VAL_RDA1 = "rda1_nim30";

	/**
	 * Value of RDB1
	 */
	public static final String VAL_RDB1 = "rdb1_nim31";

	/**
	 * Value of RDC1
	 */
	public static final String VAL_RDC1 = "rdc1_nim32";

	/**
	 * Value of RDD1
	 */
	public static final String VAL_RDD1 = "rdd1_nim33";

	/**
	 * Value of TRJ
	 */
	public static final String VAL_TRJ = "trj_nim34";

	/**
	 * Value of TAU11
	 */
	public static final String VAL_TAU11 = "tau11_nim37";

	/**
	 * Value of TAU12
	 */
	public static final String VAL_TAU12 = "tau12_nim38";

	/**
	 * Value of TAU13
	 */
	public static final String VAL_TAU13 = "tau13_nim39";

	/**
	 * Key of Activation Source
	 */
	public static final String OPTION_ACTSRC = "actsrc";

	/**
	 * Key of High Priority Source
	 */
	public static final String OPTION_HSPSRC = "aHtsrc";

	/**
	 * Key of Activation Source0
	 */
	public static final String OPTION_ACTSRC0 = "actsrc0";

	/**
	 * Key of High Priority Source0
	 */
	public static final String OPTION_HSPSRC0 = "aHtsrc0";

	/**
	 * Key of High Priority Source1
	 */
	public static final String OPTION_HSPSRC1 = "aHtsrc1";

	/**
	 * Key of Activation Source1
	 */
	public static final String OPTION_ACTSRC1 = "actsrc1";

	/**
	 * Key of Activation Source2
	 */
	public static final String OPTION_ACTSRC2 = "actsrc2";

	/**
	 * Key of Activation Source3
	 */
	public static final String OPTION_ACTSRC3 = "actsrc3";

	/**
	 * Key of Activation Source4
	 */
	public static final String OPTION_ACTSRC4 = "actsrc4";

	/**
	 * Key of Activation Source5
	 */
	public static final String OPTION_ACTSRC5 = "actsrc5";

	/**
	 * Key of Activation Source6
	 */
	public static final String OPTION_ACTSRC6 = "actsrc6";

	/**
	 * Key of Activation Source7
	 */
	public static final String OPTION_ACTSRC7 = "actsrc7";

	/**
	 * Key of Activation Source8
	 */
	public static final String OPTION_ACTSRC8 = "actsrc8";

	/**
	 * Key of Activation Source9
	 */
	public static final String OPTION_ACTSRC9 = "actsrc9";

	/**
	 * Key of Activation Source10
	 */
	public static final String OPTION_ACTSRC10 = "actsrc10";

	/**
	 * Key of Activation Source11
	 */
	public static final String OPTION_ACTSRC11 = "actsrc11";

	/**
	 * Key of Activation Source12
	 */
	public static final String OPTION_ACTSRC12 = "actsrc12";

	/**
	 * Key of Activation Source13
	 */
	public static final String OPTION_ACTSRC13 = "actsrc13";

	/**
	 * Key of Activation Source14
	 */
	public static final String OPTION_ACTSRC14 = "actsrc14";

	/**
	 * Key of Activation Source15
	 */
	public static final String OPTION_ACTSRC15 = "actsrc15";

	/**
	 * Key of Activation Source16
	 */
	public static final String OPTION_ACTSRC16 = "actsrc16";

	/**
	 * Key of Activation Source17
	 */
	public static final String OPTION_ACTSRC17 = "actsrc17";

	/**
	 * Key of Activation Source18
	 */
	public static final String OPTION_ACTSRC18 = "actsrc18";

	/**
	 * Key of Activation Source19
	 */
	public static final String OPTION_ACTSRC19 = "actsrc19";

	/**
	 * Key of Activation Source20
	 */
	public static final String OPTION_ACTSRC20 = "actsrc20";

	/**
	 * Key of Activation Source21
	 */
	public static final String OPTION_ACTSRC21 = "actsrc21";

	/**
	 * Key of Activation Source22
	 */
	public static final String OPTION_ACTSRC22 = "actsrc22";

	/**
	 * Key of Activation Source23
	 */
	public static final String OPTION_ACTSRC23 = "actsrc23";

	/**
	 * values for trigger
	 */
	protected static final String[] valuesTrigger = {VAL_INTP0, VAL_INTP1, VAL_INTP2, VAL_INTP3, VAL_INTP4, VAL_INTP5, VAL_INTP6, VAL_KEY, VAL_AD, VAL_UART0RE,
		VAL_UART0TR, VAL_UART1RE, VAL_UART1TR, VAL_LIN0R, VAL_LIN0T, VAL_CTSU, VAL_CTSUMEAS, VAL_TAU00, VAL_TAU01, VAL_TAU02,
		VAL_TAU03, VAL_TAU04, VAL_TAU05, VAL_TAU06, VAL_TAU07, VAL_RDA0, VAL_RDB0, VAL_RDC0, VAL_RDD0, VAL_RDA1, VAL_RDB1,
		VAL_RDC1, VAL_RDD1, VAL_TRJ, VAL_TAU11, VAL_TAU12, VAL_TAU13};

	/**
	 * items for trigger
	 */
	protected static final String[] triggerItems = {Messages.itmIntp0, Messages.itmIntp1, Messages.itmIntp2, Messages.itmIntp3, Messages.itmIntp4, Messages.itmIntp5, Messages.itmIntp6, Messages.itmKey, Messages.itmAd, Messages.itmUart0re,
		Messages.itmUart0tr, Messages.itmUart1re, Messages.itmUart1tr, Messages.itmLin0R, Messages.itmLin0T, Messages.itmctsu, Messages.itmctsumeas, Messages.itmTau00, Messages.itmTau01, Messages.itmTau02,
		Messages.itmTau03, Messages.itmTau04, Messages.itmTau05, Messages.itmTau06, Messages.itmTau07, Messages.itmRDA0, Messages.itmRDB0, Messages.itmRDC0, Messages.itmRDD0, Messages.itmRDA1,
		Messages.itmRDB1, Messages.itmRDC1, Messages.itmRDD1, Messages.itmTRJ, Messages.itmTau11, Messages.itmTau12, Messages.itmTau13};

	/**
	 * status tag  for trigger
	 */
	protected static final String[] tagStatItem = {TAG_INTP0, TAG_INTP1, TAG_INTP2, TAG_INTP3, TAG_INTP4, TAG_INTP5, TAG_INTP6, TAG_KEY, TAG_AD, TAG_UART0R,
		TAG_UART0T, TAG_UART1R, TAG_UART1T, TAG_LIN0R, TAG_LIN0T, TAG_CTSUC, TAG_CTSUM, TAG_TAU00, TAG_TAU01, TAG_TAU02,
		TAG_TAU03, TAG_TAU04, TAG_TAU05, TAG_TAU06, TAG_TAU07, TAG_RDA0, TAG_RDB0, TAG_RDC0, TAG_RDD0, TAG_RDA1, TAG_RDB1,
		TAG_RDC1, TAG_RDD1, TAG_RJ0, "null", "null", TAG_TAU11, TAG_TAU12, TAG_TAU13,
		TAG_CMP0};

	/**
	 * stop tag  for trigger
	 */
	protected static final String[] tagStopItem = {TAGG_INTP0, TAGG_INTP1, TAGG_INTP2, TAGG_INTP3, TAGG_INTP4, TAGG_INTP5, TAGG_INTP6, TAGG_KEY, TAGG_AD, TAGG_UART0RE,
		TAGG_UART0T, TAGG_UART1R, TAGG_UART1T, TAGG_LIN0R, TAGG_LIN0T, TAGG_CTSUC, TAGG_CTSUM, TAGG_TAU00, TAGG_TAU01, TAGG_TAU02,
		TAGG_TAU03, TAGG_TAU04, TAGG_TAU05, TAGG_TAU06, TAGG_TAU07, TAGG_RDA0, TAGG_RDB0, TAGG_RDC0, TAGG_RDD0, TAGG_RDA1, TAGG_RDB1,
		TAGG_RDC1, TAGG_RDD1, TAGG_RJ0, "null", "null", TAGG_TAU11, TAGG_TAU12, TAGG_TAU13, };

}
