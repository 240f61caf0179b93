/*
 * Collects the string ids for REMC options, items, input sockets, plug-in and binding ids and
 * image paths, plus a few numeric limits, shared by the calculators, composites and component
 * classes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

/**
 * Constants for the REMC component.
 */
public class IP1Constants {
	/**
	 * Setting id returned by AbstractREMC.getSettingId.
	 */
	public static final String IP1REMC = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1";//$NON-NLS-1$
	/**
	 * Same plug-in id as REMCUtility's private constant; PictureBindingOption uses it to load the
	 * format pictures.
	 */
	public static final String REMCPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc";
	/**
	 * Binding id reported by G23REMC; AbstractREMC reports none.
	 */
	public static final String G23BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.g23";

	/*resource*/
	public static final String ERROR_PATH = "resource/icons/Icon_error.png";
	/**
	 * The twelve picture paths cover three formats, each inverted or not, each in Japanese or
	 * English. PictureBindingOption lists them per format as Japanese-then-English pairs, so the
	 * order in those lists decides which picture shows.
	 */
	public static final String AINV_EN = "resource/pics/AInV_en.png";
	public static final String ANOTINV_EN = "resource/pics/AnotInV_en.png";
	public static final String BINV_EN = "resource/pics/BInV_en.png";
	public static final String BNOTINV_EN = "resource/pics/BnotInV_en.png";
	public static final String CINV_EN = "resource/pics/CInV_en.png";
	public static final String CNOTINV_EN = "resource/pics/CnotInV_en.png";
	public static final String AINV_JP = "resource/pics/AInV_jp.png";
	public static final String ANOTINV_JP = "resource/pics/AnotInV_jp.png";
	public static final String BINV_JP = "resource/pics/BInV_jp.png";
	public static final String BNOTINV_JP = "resource/pics/BnotInV_jp.png";
	public static final String CINV_JP = "resource/pics/CInV_jp.png";
	public static final String CNOTINV_JP = "resource/pics/CnotInV_jp.png";

	/*fSXP filter clock*/
	public static final String OPT_CMBCLK = "ClkSel";
	/**
	 * Item id compared with the filter-clock selection in DigFilClockCalculator; the same text
	 * also appears in IN_SOCKETCLK and OPT_CLOCK, so changing one constant does not change the
	 * others.
	 */
	public static final String ITM_fSXP = "fSXP";
	/**
	 * When this is the operation-clock selection, the clock calculators skip or narrow the fSXP
	 * check.
	 */
	public static final String ITM_INTTM06 = "INTTM06";
	public static final String OPT_CHKDIGFLT = "DigFilt";
	/**
	 * Holds the same text as ITM_ENABLE, so code comparing with either id matches the same item.
	 */
	public static final String ITM_FLTENABLE = "Enable";
	public static final String ITM_FLTDISABLE = "Disable";
	public static final String OPT_CMBFITCLK = "FilterClk";
	public static final String ITM_REMCOC = "REMCOC";
	public static final String OPT_CMBFITFUN = "FilterFun";
	public static final String ITM_THRTM = "3Tm";
	public static final String ITM_TWOTM = "2Tm";

	/*RECEIVE mode select*/
	public static final String OPT_SNZOPMD = "Snooze";
	public static final String OPT_INVINPUT = "InvertInput";
	/**
	 * PictureBindingOption tests the invert-input option for this item to choose the inverted
	 * pictures.
	 */
	public static final String ITM_ENABLE = "Enable";
	public static final String ITM_DISABLE = "Disable";
	public static final String OPT_CMBREVMD = "RevMd";
	/**
	 * Format item ids compared with the receive-mode selection; any id other than A or B,
	 * including C, selects the C pictures.
	 */
	public static final String ITM_A = "APattern";
	public static final String ITM_B = "BPattern";
	public static final String ITM_C = "CPattern";

	/*Pattern setting*/
	public static final String OPT_PATEND = "PatEndValue";
	/**
	 * The option id and the item id use the same text here and in the max and min pairs below.
	 */
	public static final String ITM_PATEND = "PatEndValue";
	// Header pattern
	public static final String OPT_HEAD = "HeaderPaten";
	public static final String OPT_HEADMAX = "HeaderMaxVal";
	public static final String ITM_HEADMAX = "HeaderMaxVal";
	public static final String OPT_HEADMIN = "HeaderMinVal";
	public static final String ITM_HEADMIN = "HeaderMinVal";
	//Data0 pattern
	public static final String OPT_DATA0 = "Data0Paten";
	public static final String OPT_DATA0MAX = "Data0MaxVal";
	/**
	 * Item ids starting with "Data" get two hex digits from AbstractTxtTagCalculator; Header and
	 * SpecData ids get four, since "SpecData" does not start with "Data".
	 */
	public static final String ITM_DATA0MAX = "Data0MaxVal";
	public static final String OPT_DATA0MIN = "Data0MinVal";
	public static final String ITM_DATA0MIN = "Data0MinVal";
	//Data1 pattern
	public static final String OPT_DATA1 = "Data1Paten";
	public static final String OPT_DATA1MAX = "Data1MaxVal";
	public static final String ITM_DATA1MAX = "Data1MaxVal";
	public static final String OPT_DATA1MIN = "Data1MinVal";
	public static final String ITM_DATA1MIN = "Data1MinVal";
	//special data pattern
	public static final String OPT_SPEDAT = "SpecDataPaten";
	public static final String OPT_SPEDATMAX = "SpecDataMaxVal";
	public static final String ITM_SPEDATMAX = "SpecDataMaxVal";
	public static final String OPT_SPEDATMIN = "SpecDataMinVal";
	public static final String ITM_SPEDATMIN = "SpecDataMinVal";

	/*input socket clock*/
	public static final String IN_SOCKETCLK = "fSXP";

	/*bit count*/
	public static final String OPT_CMBBITCNT = "BitCnt";
	/**
	 * Sixteen item ids, "0" through "15", grouped under the bit count heading.
	 */
	public static final String ITM_0 = "0";
	public static final String ITM_1 = "1";
	public static final String ITM_2 = "2";
	public static final String ITM_3 = "3";
	public static final String ITM_4 = "4";
	public static final String ITM_5 = "5";
	public static final String ITM_6 = "6";
	public static final String ITM_7 = "7";
	public static final String ITM_8 = "8";
	public static final String ITM_9 = "9";
	public static final String ITM_10 = "10";
	public static final String ITM_11 = "11";
	public static final String ITM_12 = "12";
	public static final String ITM_13 = "13";
	public static final String ITM_14 = "14";
	public static final String ITM_15 = "15";

	/*Compare match setting*/
	public static final String OPT_CMPVAL = "CompareValue";
	public static final String ITM_CMPVAL = "CompareValue";

	/*ERROR capture setting*/
	public static final String OPT_ERRCAP = "ErrCap";//option id of capture data
	public static final String ITM_CAP = "Cap"; //capture data
	public static final String ITM_NOCAP = "NoCap";// not capture data

	/*interrupt setting*/
	public static final String OPT_INTSET = "IntSet";// receive an interrupt respectively
	public static final String ITM_NORMD = "NorMd";// normal interrupt mode
	public static final String ITM_SQMD = "SeqMd";// sequential interrupt mode

	/*enable check box id*/
	public static final String OPT_CHKCMPMATCH = "CmpMatch";// Enable compare match
	public static final String OPT_CHKREVERR = "RecvErr";// Enable receive error
	public static final String OPT_CHKDATREV = "DataRecv";// Enable data reception
	public static final String OPT_CHKREVBUF = "RevBuf";// Enable receive buffer full
	public static final String OPT_CHKHDMATCH = "HeadMatch";// Enable headpattern match
	public static final String OPT_CHKD0MATCH = "Da01Match";// Enable data 0 and 1 pattern match
	public static final String OPT_CHKSPEDAMATCH = "SpcDatMatch";// Enable special data pattern match

	/*interrupt priority*/
	public static final String OPT_PRI = "Priority";// interrupt priority combobox
	/**
	 * Priority item ids, ordered from high through two levels to low.
	 */
	public static final String ITM_HIGH = "High";// high
	public static final String ITM_LEVEL1 = "Level1";// level 1
	public static final String ITM_LEVEL2 = "Level2";// level 2
	public static final String ITM_LOW = "Low";// low

	/**
	 * Same text as IN_SOCKETCLK and ITM_fSXP.
	 */
	public static final String OPT_CLOCK = "fSXP";
	public static final int MIN = 2;

	/**
	 * 255, the largest 8-bit value.
	 */
	public static final int MAX8BITS = 0XFF;
	/**
	 * 2047, the largest 11-bit value.
	 */
	public static final int MAX11BITS = 0X7FF;

	/**
	 * Not instantiable; only the static constants are used.
	 */
	private IP1Constants() {
	}
}
