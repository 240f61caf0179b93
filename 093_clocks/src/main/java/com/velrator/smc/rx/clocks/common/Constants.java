/*
 * Holds only static final constants: a plugin identifier and package prefix, lower-case tag and
 * attribute words such as "option", "item" and "value", binding names, message key prefixes,
 * identifiers for clock options and their choice items, device group names with one set built from
 * them, and keys from an older BSP setting format. The class has no state and cannot be
 * instantiated, so callers refer to the fields directly through the class name.
 */
package com.velrator.smc.rx.clocks.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/***********************************************************************************************************************
* File Name        : Constants.java
* Description      : This class defines the constants used to read the attributes in the .xml descriptor
***********************************************************************************************************************/
public class Constants {

    /**
     * Shares the "com.velrator.smc" start with SRC_NAME but continues with "tools.clocks.rx"
     * instead of "rx.clocks", so neither string can be built from the other.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.clocks.rx";
    /**
     * SRC_NAME ends with a dot, so a simple name appended to it forms a dotted name with no extra
     * separator, e.g. SRC_NAME + "X" gives "com.velrator.smc.rx.clocks.X".
     */
    public static final String SRC_NAME  = "com.velrator.smc.rx.clocks.";
    /**
     * CLOCKPAGE and CGCCODE_FOLDER are single words with no separator, so a caller joining either
     * into a path or name must add its own separator.
     */
    public static final String CLOCKPAGE = "Clock";
    public static final String CGCCODE_FOLDER = "general";

    /**
     * Several of these words are also held by later constants, e.g. VALUE and OLD_VALUE both hold
     * "value", so comparing text against either gives the same result.
     */
    public final static String OPTION = "option";
    public final static String ITEM = "item";
    public final static String TOOL = "tool";
    public final static String ERROR = "error";
    public final static String SELECTION = "selection";
    public final static String ENABLED = "enabled";
    public final static String INPUT = "input";
    public final static String VALUE = "value";
    public final static String DYNAMIC = "dynamic";
    /**
     * DISABLE holds "disable", not "disabled", so it does not follow the same word form as
     * ENABLED's "enabled".
     */
    public final static String DISABLE = "disable";
    public final static String SWITCHER = "switcher";

    /**
     * Each binding name is one lower-case word except OUTPUTVALUE, which holds the camel-case
     * "outputValue", so a case-sensitive comparison must keep its capital V.
     */
    public final static String CGCBIND = "cgc";
    public final static String BSPBIND = "bsp";
    public final static String CLOCKBIND = "clock";
    public final static String MACROBIND = "macro";
    public final static String OUTPUTVALUE = "outputValue";
    public final static String PINBIND = "pin";

    /**
     * Each message key is a letter, eight digits and a colon; text appended to a key forms the
     * full message, e.g. MESSAGE_KEY_RANGE + "x" gives "M03010001: x".
     */
    public static final String MESSAGE_KEY_CODE_GENERATE = "M03000002: ";
    public static final String MESSAGE_KEY_CODE_MODIFY = "M03000004: ";
    public static final String MESSAGE_KEY_REFFILE_NOT_FOUND = "E03000003: ";
    public static final String MESSAGE_KEY_OUTPUT_ERROR = "E03000002: ";
    public static final String MESSAGE_KEY_RANGE = "M03010001: ";
    public static final String MESSAGE_KEY_BOARD_IMPORT = "M03000005:";
    public static final String ClOCKPAGE_CHANGEDEVICE_KEY = "M03000003: ";

    //Clock item value
    public static final String ITM_CHECK = "check";
    public static final String ITM_UNCHECK = "uncheck";
    public static final String VAL_INPUT = "textinputitem";
    public static final String VAL_OUTPUT = "textoutputitem";
    public static final String TXT_OUTDIS = "-";

    //Clock configuration option
    public static final String OPT_VCC = "vccinput";
    /**
     * OPT_ values in this block are lower-case letters and digits only, while several ITM_ values
     * mix case, such as "srcEOI" and "sBox2", so lookups must keep their exact case.
     */
    public static final String OPT_MAINSRC = "mainsourcebox";
    public static final String ITM_EXTERNAL = "srcEOI";
    public static final String OPT_MAINFREQ = "mainfrequency";
    public static final String OPT_MAINWAIT = "mainwaittime";
    public static final String OPT_MAINWAITCYCLE = "mainwaitcycle";//Calculate Wait Time as CPU cycle numbers.
    public static final String ITM_2CYCLES = "sBox2";            //2 Cycles
    public static final String OPT_SUBEN = "subclockenable";
    public static final String OPT_SUBFREQ = "subfrequency";
    public static final String OPT_SUBWAIT = "subwaittime";
    public static final String OPT_SUBDRIVE = "subdrivecap";
    public static final String OPT_HOCOFREQ = "hocofrequency";
    public static final String ITM_FRQ16 = "frq16";             //Fosc : 16MHz
    public static final String ITM_FRQ32 = "frq32";             //Fosc : 32MHz
    public static final String ITM_FRQ64 = "frq64";             //Fosc : 64MHz
    public static final String OPT_HOCOOSC = "hocooscenable";
    public static final String OPT_HOCOFLL = "hocofllenable";
    public static final String OPT_HOCOWAITCYCLE = "hocowaitcycle";
    public static final String ITM_142CYCLES = "sBox142";         //142 Cycles
    public static final String ITM_270CYCLES = "sBox270";         //270 Cycles
    public static final String OPT_HOCOWAIT = "hocowaittime";
    public static final String OPT_LOCOFREQ = "locofrequency";
    public static final String OPT_IWDTFREQ = "iwdtfrequency";
    public static final String OPT_PLLDIV = "plldivider";
    public static final String OPT_PLLMUL = "pllmul";
    public static final String OPT_UPLLDIV = "usbplldivider";
    public static final String OPT_UPLLMUL = "usbpllmul";
    public static final String OPT_PPLLDIV = "pplldivider";
    public static final String OPT_PPLLMUL = "ppllmul";
    public static final String OPT_PLL2DIV = "pll2divider";
    public static final String OPT_PLL2MUL = "pll2mul";
    /**
     * Option values that end in "switcher", the same word SWITCHER holds, are all named with a SEL
     * ending except OPT_LCD_CLKSRC ("lcdswitcher"); OPT_BCKSEL ends in SEL but holds
     * "bckselector".
     */
    public static final String OPT_CKSEL = "sckswitcher";
    public static final String ITM_PLL = "pll";
    public static final String ITM_MAIN = "main";
    public static final String ITM_SUB = "sub";
    public static final String ITM_HOCO = "hoco";
    public static final String ITM_LOCO = "loco";
    public static final String OPT_PLLSEL = "pllswitcher";
    public static final String ITM_PLLMAIN = "pllmain";
    public static final String ITM_PLLHOCO = "pllhoco";
    public static final String OPT_USBSEL = "usbswitcher";
    public static final String ITM_UPLL = "usbupll";
    public static final String ITM_USCK = "usbsck";
    public static final String ITM_USBPLL1 = "usbpll1";
    public static final String ITM_USBPLL2 = "usbpll2";
    public static final String ITM_USBHOCO = "usbhoco";
    public static final String ITM_USBLOCO = "usbloco";
    public static final String OPT_CKOSEL = "ckoswitcher";
    public static final String ITM_CKOPPL = "ckoppll";
    public static final String ITM_CKOPLL = "ckopll";
    public static final String ITM_CKOMAIN = "ckomain";
    public static final String ITM_CKOSUB = "ckosub";
    public static final String ITM_CKOHOCO = "ckohoco";
    public static final String ITM_CKOLOCO = "ckoloco";
    public static final String ITM_CKOCTSU = "ckoctsu";
    public static final String OPT_CANSEL = "canswitcher";
    public static final String ITM_CANPLL1 = "canpll1";
    public static final String ITM_CANPLL2 = "canpll2";
    public static final String ITM_CANLOCO = "canloco";
    public static final String OPT_ESCSEL = "escswitcher";
    public static final String ITM_ESCPPL = "escppll";
    public static final String ITM_ESCPKA = "escpclka";
    public static final String OPT_FCKDIV = "fclkdivider";
    public static final String OPT_ICKDIV = "iclkdivider";
    public static final String OPT_PCKADIV = "pclkadivider";
    public static final String OPT_PCKBDIV = "pclkbdivider";
    public static final String OPT_PCKCDIV = "pclkcdivider";
    public static final String OPT_PCKDDIV = "pclkddivider";
    public static final String OPT_BCKDIV = "bckdivider";
    public static final String OPT_BCKSEL = "bckselector";
    /**
     * OPT_BCKSELEN holds OPT_BCKSEL's "bckselector" with "enable" appended, the same suffix that
     * the other options ending in EN carry.
     */
    public static final String OPT_BCKSELEN = "bckselectorenable";
    public static final String OPT_SDCLKEN = "sdclkenable";
    public static final String OPT_UCKEN = "uckenable";
    public static final String OPT_UCKDIV = "uckdivider";
    /**
     * Holds "pplldiv", which is a prefix of OPT_PPLLDIV's "pplldivider", so a startsWith test on
     * "pplldiv" matches both values.
     */
    public static final String OPT_PPLCK = "pplldiv";
    public static final String OPT_CKODIV = "ckodivider";
    public static final String OPT_CFDEN = "cfdckenable";
    public static final String OPT_CFDDIV = "cfdckdivider";
    /**
     * Several clock values here are their divider option's value without the "divider" suffix,
     * e.g. "fclk" and OPT_FCKDIV's "fclkdivider"; OPT_UCLK's "uclk" does not match OPT_UCKDIV's
     * "uckdivider" in this way.
     */
    public static final String OPT_FCLK = "fclk";
    public static final String OPT_ICLK = "iclk";
    public static final String OPT_PCLKA = "pclka";
    public static final String OPT_PCLKB = "pclkb";
    public static final String OPT_PCLKC = "pclkc";
    public static final String OPT_PCLKD = "pclkd";
    public static final String OPT_BCK = "bck";
    public static final String OPT_BCKPIN = "bckpin";
    public static final String OPT_SDCLK = "sdclk";
    public static final String OPT_UCLK = "uclk";
    public static final String OPT_CACMCLK = "cacmclk";
    public static final String OPT_CACSCLK = "cacsclk";
    public static final String OPT_CACHCLK = "cachclk";
    public static final String OPT_CACLCLK = "caclclk";
    public static final String OPT_CACILCLK = "cacilclk";
    public static final String OPT_RTCSCLKEN = "rtcsclkenable";
    public static final String OPT_RTCSCLK = "rtcsclk";
    public static final String OPT_LPTCLK = "lptclk";
    public static final String OPT_LCDCLK = "lcdclk";
    public static final String OPT_ESCCLK = "escclk";
    /**
     * OPT_CLKOUTEN holds OPT_CLKOUT's "clkout" with "enable" appended, just as OPT_RTCSCLKEN holds
     * OPT_RTCSCLK's "rtcsclk" with "enable" appended.
     */
    public static final String OPT_CLKOUTEN = "clkoutenable";
    public static final String OPT_CLKOUT = "clkout";
    public static final String OPT_REMSCLK = "remsclk";
    public static final String OPT_VBATCLK = "vbatclk";
    public static final String OPT_CLKOUT25M = "clkout25m";
    public static final String OPT_CANFDCLK = "canfdclk";
    public static final String OPT_LCD_CLKSRC = "lcdswitcher";
    public static final String OPT_LCD_CLKEN = "lcdclkenable";

    public static final String OPT_BSPVER = "bspversion";
    public static final String OPT_SUBOSCSEL = "suboscswitcher";
    public static final String ITM_SUBEXCIN = "subexcin";
    /**
     * The analog values fall into two groups by the digit after "an": an000 to an002 with pgavss0,
     * and an100 to an102 with pgavss1.
     */
    public static final String OPT_AVCC= "avccinput";
    public static final String OPT_AN000= "an000";
    public static final String OPT_AN001= "an001";
    public static final String OPT_AN002= "an002";
    public static final String OPT_PGAVSS0= "pgavss0";
    public static final String OPT_AN100= "an100";
    public static final String OPT_AN101= "an101";
    public static final String OPT_AN102= "an102";
    public static final String OPT_PGAVSS1= "pgavss1";

    //Supported VOLSR Device Groups
    public static final String RX66T = "RX66T";
    public static final String RX72T = "RX72T";
    /**
     * Holds exactly the two strings "RX66T" and "RX72T"; HashSet.contains compares with equals, so
     * the check is case-sensitive and "rx66t" is not found.
     */
    public static final Set<String> SUPPORTED_VOLSR_DEVICE_GROUPS = new HashSet<String>(
            Arrays.asList(new String[] {RX66T, RX72T}));

    //previous bsp constants
    public static final String OLD_VALUE ="value";
    /**
     * Unlike the lower-case OPT_AVCC value "avccinput", this key is upper case with underscores.
     * OLD_VALUE and OLDVALUE differ only by the underscore but hold "value" and "current".
     */
    public static final String OLD_AVCC_MV="BSP_CFG_MCU_AVCC_MV";
    public static final String OLDITEM = "Item";
    public static final String OLDVALUE = "current";

    /**
     * Private and empty, so no instance can be created from outside; every member is static and is
     * reached as Constants.NAME.
     */
    private Constants() {
        // do nothing
    }
}
