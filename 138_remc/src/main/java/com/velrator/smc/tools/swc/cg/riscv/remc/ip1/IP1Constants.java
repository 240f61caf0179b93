/*
 * Shared string and number constants for the REMC IP1 code. The constants cover the setting and
 * binding ids, image paths, option ids (OPT_), item ids (ITM_), input-socket ids, vector names and
 * bit limits. Option and item lookups in the calculators and the picture binding use these
 * strings, so each value must match the id the option source defines. Several constants share one
 * value, for example ITM_FLTENABLE and ITM_ENABLE, or OPT_PRI and OPT_INTPRI.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

public class IP1Constants
{
    /**
     * AbstractREMC.getSettingId returns this id.
     */
    public static final String IP1REMC = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.remc.ip1";
    
    public static final String BINDING  =   "com.velrator.smc.tools.swcomponent.codegenerator.riscv.remc.sap5";
    
    /**
     * Plug-in-relative path of the error icon.
     */
    public static final String ERROR_PATH   = "resource/icons/Icon_error.png";
    
    /**
     * English format pictures. PictureBindingOption uses the InV names when the invert option is
     * enabled and the notInV names when it is not.
     */
    public static final String AINV_EN  =   "resource/pics/AInV_en.png";
    public static final String ANOTINV_EN  =   "resource/pics/AnotInV_en.png";
    public static final String BINV_EN  =   "resource/pics/BInV_en.png";
    public static final String BNOTINV_EN  =   "resource/pics/BnotInV_en.png";
    public static final String CINV_EN  =   "resource/pics/CInV_en.png";
    public static final String CNOTINV_EN  =   "resource/pics/CnotInV_en.png";
    
    /**
     * Japanese counterparts of the pictures above. They are chosen when the default locale's
     * language contains "ja".
     */
    public static final String AINV_JP  =   "resource/pics/AInV_jp.png";
    public static final String ANOTINV_JP  =   "resource/pics/AnotInV_jp.png";
    public static final String BINV_JP  =   "resource/pics/BInV_jp.png";
    public static final String BNOTINV_JP  =   "resource/pics/BnotInV_jp.png";
    public static final String CINV_JP  =   "resource/pics/CInV_jp.png";
    public static final String CNOTINV_JP  =   "resource/pics/CnotInV_jp.png";
    
    /**
     * Id of the clock-select option. Both clock calculators compare its selection with
     * ITM_TAU0ENDI6.
     */
    public static final String OPT_CMBCLK      =   "ClkSel"; // ClockSelect
    /**
     * Used in two ways: as the id of an input socket and as a FilterClk item id compared by
     * DigFilClockCalculator. IN_SOCKETCLK holds the same string.
     */
    public static final String ITM_REMCLCLK_REMCSCLK     =   "REMCLCLK_REMCSCLK";
    public static final String INPUTSOCKET_TML32HCLK = "TML32HCLK";
    /**
     * When ClkSel has this item selected, OperationClockCalculator raises no issue.
     */
    public static final String ITM_TAU0ENDI6     =   "TAU0_ENDI6";
    /**
     * The digital filter option and the two item ids it is given.
     */
    public static final String OPT_CHKDIGFLT        =   "DigFilt";
    public static final String ITM_FLTENABLE    =   "Enable";
    public static final String ITM_FLTDISABLE    =   "Disable";
    /**
     * The FilterClk option id, which DigFilClockCalculator registers as a trigger and reads.
     */
    public static final String OPT_CMBFITCLK    =   "FilterClk";
    public static final String ITM_REMCOC       =   "REMCOC";
    /**
     * The filter-function option and its two item ids.
     */
    public static final String OPT_CMBFITFUN    =   "FilterFun";
    public static final String ITM_THRTM        =   "3Tm";
    public static final String ITM_TWOTM        =   "2Tm";
    public static final String OPT_SNZOPMD      =   "Snooze"; //SnoozeOperationMode
    public static final String OPT_INVINPUT     =   "InvertInput";
    public static final String ITM_ENABLE    =   "Enable";
    public static final String ITM_DISABLE    =   "Disable";
    /**
     * Receive-mode option. Its items APattern, BPattern and CPattern select the format picture in
     * PictureBindingOption.
     */
    public static final String OPT_CMBREVMD     =   "RevMd";
    public static final String ITM_A         =   "APattern";
    public static final String ITM_B         =   "BPattern";
    public static final String ITM_C         =   "CPattern";
    /**
     * From here on, option and item constants often share a value, as with PatEndValue, so one
     * string serves both kinds of lookup.
     */
    public static final String OPT_PATEND       =   "PatEndValue";
    public static final String ITM_PATEND     =   "PatEndValue";    
    public static final String OPT_HEAD         =   "HeaderPaten";
    public static final String OPT_HEADMAX      =   "HeaderMaxVal";
    public static final String ITM_HEADMAX    =   "HeaderMaxVal";
    public static final String OPT_HEADMIN      =   "HeaderMinVal";
    public static final String ITM_HEADMIN    =   "HeaderMinVal";
    /**
     * Item ids that begin with "Data" are formatted as two hex digits by AbstractTxtTagCalculator,
     * and the others as four.
     */
    public static final String OPT_DATA0        =   "Data0Paten";
    public static final String OPT_DATA0MAX     =   "Data0MaxVal";
    public static final String ITM_DATA0MAX     =   "Data0MaxVal";
    public static final String OPT_DATA0MIN     =   "Data0MinVal";
    public static final String ITM_DATA0MIN     =   "Data0MinVal";
    public static final String OPT_DATA1        =   "Data1Paten";
    public static final String OPT_DATA1MAX     =   "Data1MaxVal";
    public static final String ITM_DATA1MAX     =   "Data1MaxVal";
    public static final String OPT_DATA1MIN     =   "Data1MinVal";
    public static final String ITM_DATA1MIN     =   "Data1MinVal";
    public static final String OPT_SPEDAT       =   "SpecDataPaten";
    public static final String OPT_SPEDATMAX    =   "SpecDataMaxVal";
    public static final String ITM_SPEDATMAX    =   "SpecDataMaxVal";
    public static final String OPT_SPEDATMIN    =   "SpecDataMinVal";
    public static final String ITM_SPEDATMIN    =   "SpecDataMinVal";
    public static final String IN_SOCKETCLK     =   "REMCLCLK_REMCSCLK";
    
    /**
     * The bit-count option id, followed by item ids written as the decimal strings "0" to "15".
     */
    public static final String OPT_CMBBITCNT    =   "BitCnt";
    public static final String ITM_0        =   "0";
    public static final String ITM_1        =   "1";
    public static final String ITM_2        =   "2";
    public static final String ITM_3        =   "3";
    public static final String ITM_4        =   "4";
    public static final String ITM_5        =   "5";
    public static final String ITM_6        =   "6";
    public static final String ITM_7        =   "7";
    public static final String ITM_8        =   "8";
    public static final String ITM_9        =   "9";
    public static final String ITM_10        =   "10";
    public static final String ITM_11        =   "11";
    public static final String ITM_12        =   "12";
    public static final String ITM_13        =   "13";
    public static final String ITM_14        =   "14";
    public static final String ITM_15        =   "15";
    
    /**
     * Id of the compare-value option and of its item.
     */
    public static final String OPT_CMPVAL       =   "CompareValue";
    public static final String ITM_CMPVAL    =   "CompareValue";
    /**
     * Error-capture option with the items Cap and NoCap.
     */
    public static final String OPT_ERRCAP       =   "ErrCap";
    public static final String ITM_CAP       =   "Cap";
    public static final String ITM_NOCAP      =   "NoCap";
    /**
     * Interrupt-setting option with the items NorMd and SeqMd.
     */
    public static final String OPT_INTSET       =   "IntSet";
    public static final String ITM_NORMD      =   "NorMd";
    public static final String ITM_SQMD       =   "SeqMd";
    /**
     * Ids of the interrupt-source options.
     */
    public static final String OPT_CHKCMPMATCH  =   "CmpMatch";
    public static final String OPT_CHKREVERR    =   "RecvErr";
    public static final String OPT_CHKDATREV    =   "DataRecv";
    public static final String OPT_CHKREVBUF    =   "RevBuf";
    public static final String OPT_CHKHDMATCH   =   "HeadMatch";
    public static final String OPT_CHKD0MATCH   =   "Da01Match";
    public static final String OPT_CHKSPEDAMATCH    =   "SpcDatMatch";
    /**
     * Interrupt-priority option read by HexHeadValueCalculator.
     */
    public static final String OPT_PRI    =   "INTPriority";
    /**
     * Under equalsIgnoreCase, Level1 and Level2 match HexHeadValueCalculator's branches, while
     * High and Low fall to its default.
     */
    public static final String ITM_HIGH    =   "High";
    public static final String ITM_LEVEL1    =   "Level1";
    public static final String ITM_LEVEL2    =   "Level2";
    public static final String ITM_LOW    =   "Low";

    /**
     * MAX8BITS is 255 and MAX11BITS is 2047, the largest values that fit in 8 and 11 bits.
     */
    public static final int MIN        =    2;
    public static final int MAX8BITS =    0xFF;
    public static final int MAX11BITS =    0x7FF;
    
    public static final String DEFAULT_VECTNUMBER = "";
	
    /**
     * Interrupt vector name strings.
     */
    public static final String REMC_OUTI_VECT           =   "REMC_OUTI_VECT";
    public static final String REMC_OUTI_VECT_19        =   "REMC_OUTI_VECT_19";
    public static final String REMC_OUTI                =   "REMC_OUTI";
    
    /**
     * Same string as OPT_PRI.
     */
    public static final String OPT_INTPRI =   "INTPriority";       // INTPriority
	
    
    /**
     * The class holds only static constants and cannot be created.
     */
    private IP1Constants()
    {
        super();
    }
}
