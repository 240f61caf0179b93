/*
 * String keys by which option sources and tag collections are looked up, plus numeric tables for
 * prescaler division, channel numbers and time-unit scaling. SettingSlaveComplexCondition fetches
 * OPTION_CHANNELNUM and OPTION_SCHANNELNUM, and TrianglePWMTagCustomize matches child ids against
 * PWM_MASTER and PWM_SLAVE, so changing those strings changes which options and children those
 * classes find. Several constants hold the same text, which matters wherever values are compared
 * as strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

/**
 * Option names, item names and numeric constants for the triangle PWM.
 *
 */
public class TrianglePWMConstants {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private TrianglePWMConstants() {
        // Throwing an Error instead of leaving the body empty also stops construction through
        // reflection that bypasses the private access.
        throw new IllegalAccessError("Utility class");
    }

    /**
     * These three identifier strings share one package-style prefix and differ only in the last
     * segment, ip1, master1 or slave1.
     */
    public static final String IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.ip1";

    public static final String IP2MASTERINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.master1";

    public static final String IP2SLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.slave1";

    /**
     * Prescaler option key; its sixteen items follow as ITEM_PCLK0 to ITEM_PCLK15.
     */
    public static final String OPTION_PRESCALER = "Prescaler";

    /**
     * Constant suffix and item text differ: ITEM_PCLKn holds "PCLK" followed by 2 to the power n,
     * so ITEM_PCLK0 is "PCLK1" and ITEM_PCLK3 is "PCLK8", the same powers DEVIDENUMn holds.
     */
    public static final String ITEM_PCLK0 = "PCLK1";

    public static final String ITEM_PCLK1 = "PCLK2";

    public static final String ITEM_PCLK2 = "PCLK4";

    public static final String ITEM_PCLK3 = "PCLK8";

    public static final String ITEM_PCLK4 = "PCLK16";

    public static final String ITEM_PCLK5 = "PCLK32";

    public static final String ITEM_PCLK6 = "PCLK64";

    public static final String ITEM_PCLK7 = "PCLK128";

    public static final String ITEM_PCLK8 = "PCLK256";

    public static final String ITEM_PCLK9 = "PCLK512";

    public static final String ITEM_PCLK10 = "PCLK1024";

    public static final String ITEM_PCLK11 = "PCLK2048";

    public static final String ITEM_PCLK12 = "PCLK4096";

    public static final String ITEM_PCLK13 = "PCLK8192";

    public static final String ITEM_PCLK14 = "PCLK16384";

    public static final String ITEM_PCLK15 = "PCLK32768";

    public static final String OPTION_CH = "Tabpwm";

    public static final String CHILD_CH = "oneshotpulseoutput";

    /**
     * SettingSlaveComplexCondition fetches this option and parses its selection input with
     * Integer.parseInt, so input that is not a decimal integer throws NumberFormatException there;
     * with master input 4, slave channels 5 and up are effective.
     */
    public static final String OPTION_CHANNELNUM = "masterchannelsel";

    /**
     * Master items cover even channels 0 to 14 only, eight in all, mirroring CHANNLENUM0 to
     * CHANNLENUM14.
     */
    public static final String ITEM_0 = "channel0";

    public static final String ITEM_2 = "channel2";

    public static final String ITEM_4 = "channel4";

    public static final String ITEM_6 = "channel6";

    public static final String ITEM_8 = "channel8";

    public static final String ITEM_10 = "channel10";

    public static final String ITEM_12 = "channel12";

    public static final String ITEM_14 = "channel14";

    /**
     * SettingSlaveComplexCondition registers this option as a trigger; if the option source
     * returns null for it, that condition is never effective.
     */
    public static final String OPTION_SCHANNELNUM = "slavechannelsel";

    public static final String OPTION_SCHANNELNUM3 = "slave3channelsel";

    /**
     * ITEM_SLAVE is the bare prefix; ITEM_SLAVE1 to ITEM_SLAVE15 append the channel number with no
     * separator, and no item exists for channel 0.
     */
    public static final String ITEM_SLAVE = "schannel";

    public static final String ITEM_SLAVE1 = "schannel1";

    public static final String ITEM_SLAVE2 = "schannel2";

    public static final String ITEM_SLAVE3 = "schannel3";

    public static final String ITEM_SLAVE4 = "schannel4";

    public static final String ITEM_SLAVE5 = "schannel5";

    public static final String ITEM_SLAVE6 = "schannel6";

    public static final String ITEM_SLAVE7 = "schannel7";

    public static final String ITEM_SLAVE8 = "schannel8";

    public static final String ITEM_SLAVE9 = "schannel9";

    public static final String ITEM_SLAVE10 = "schannel10";

    public static final String ITEM_SLAVE11 = "schannel11";

    public static final String ITEM_SLAVE12 = "schannel12";

    public static final String ITEM_SLAVE13 = "schannel13";

    public static final String ITEM_SLAVE14 = "schannel14";

    public static final String ITEM_SLAVE15 = "schannel15";

    /**
     * Option key and item share the text "Bauevalue"; the same holds for IntervalValue and
     * dutyvalue below.
     */
    public static final String OPTION_BAUEVALUE = "Bauevalue";

    public static final String ITEM_BAUEVALUE = "Bauevalue";

    public static final String OPTION_EDGESELECT = "EdgeSelect";

    public static final String ITEM_FALLING = "falling";

    public static final String ITEM_RISING = "rising";

    public static final String ITEM_BOTH = "both";

    public static final String INPUTSOCKET_CLOCK = "CountingClock";

    public static final String INPUTSOCKET_MASTERCK = "masterinClock";

    public static final String INPUTSOCKET_SLAVECK = "slaveClock";

    public static final String OPTION_ENABLEST = "Enablestarttrigger";

    /**
     * Four TAUD input selection items follow this key.
     */
    public static final String OPTION_TAUDINPUTSEL = "taudinputsel";

    public static final String ITEM_TAUD0I0SEL = "TAUD0I0sel";

    public static final String ITEM_TAUD0I1SEL = "TAUD0I1sel";

    public static final String ITEM_TAUD1I0SEL = "TAUD1I0sel";

    public static final String ITEM_TAUD1I1SEL = "TAUD1I1sel";

    /**
     * The key text is "salveoutput"; refer to it through this constant rather than retyping the
     * literal.
     */
    public static final String OPTION_OUTPUT = "salveoutput";

    public static final String ITEM_OUTPUTAH = "outputah";

    public static final String ITEM_OUTPUTAL = "outputal";

    public static final String OPTION_DTOUTPUT = "dtoutput";

    public static final String ITEM_DTOUTPUTAN = "dtoutan";

    public static final String ITEM_DTOUTPUTAR = "dtoutar";

    public static final String OPTION_OPERATION = "Operation";

    public static final String ITEM_CK0 = "CK0";

    public static final String ITEM_CK1 = "CK1";

    public static final String ITEM_CK2 = "CK2";

    public static final String ITEM_CK3 = "CK3";

    public static final String OPTION_INTERALVALUE = "IntervalValue";

    public static final String ITEM_INTERALVALUE = "IntervalValue";

    public static final String OPTION_DUTYVALE = "dutyvalue";

    public static final String ITEM_DUTYVALUE = "dutyvalue";

    /**
     * Three unit option keys; ITEM_MS, ITEM_US and ITEM_NS below are named to pair with MSNUM,
     * USNUM and NSNUM.
     */
    public static final String OPTION_PULSEUNIT = "dutyvalueUnit";

    public static final String OPTION_INTERVALUIT = "IntervalUnit";

    public static final String OPTION_NPUNIT = "npvalueUnit";

    public static final String ITEM_MS = "ms";

    public static final String ITEM_US = "us";

    public static final String ITEM_NS = "ns";

    public static final String OPTION_REPLACEINPUT = "Replaceinput";

    public static final String OPTION_INTENABLE = "IntEnable";

    public static final String ITEM_ENABLE = "Enable";

    public static final String ITEM_DISABLE = "Disable";

    /**
     * The constant name says interval value, but the key text is "slaveIntEnable", the slave form
     * of OPTION_INTENABLE's "IntEnable".
     */
    public static final String OPTION_SLAVEINTERALVALUE = "slaveIntEnable";

    public static final String OPTION_GENERTES = "Generates";

    public static final String OPTION_IPERI1AC = "IPERI1Actual";

    public static final String OPTION_DUTYAC = "dutyactual";

    /**
     * PWM_MASTER and ONE_MASTER both hold "MASTER", and PWM_SLAVE and ONE_SLAVE both hold "SLAVE".
     * TrianglePWMTagCustomize tells master children by PWM_MASTER in their ids.
     */
    public static final String PWM_MASTER = "MASTER";

    /**
     * TrianglePWMTagCustomize.channelOf strips this many leading characters from slave ids:
     * "SLAVE" is 5 long, so "SLAVE12" gives 12, while "MASTER" strips 6.
     */
    public static final String PWM_SLAVE = "SLAVE";

    public static final String OPTION_INTPRIORITY = "IntPriority";

    /**
     * Sixteen interrupt level items, Level0 to Level15, each holding text equal to its name's
     * suffix.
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

    /**
     * Slave-prefixed counterpart of the "IntPriority" key.
     */
    public static final String OPTION_SLAVEINTPTO = "slaveIntPriority";

    public static final String OPTION_SLAVEDTVALUE = "dtvalue";

    public static final String OPTION_SLAVEDTVALUEUNIT = "dtvalueUnit";

    public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";

    public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";

    public static final String ITEM_CMCORVALUE = "masterValue";

    public static final String ITEM_CMCORVALUESLAVE = "slaveValue";

    /**
     * ONE_MASTER repeats PWM_MASTER's text; ONE_MASTER8 and ONE_MASTER10 append a channel number,
     * the id shape channelOf parses, where "MASTER10" gives 10.
     */
    public static final String ONE_MASTER = "MASTER";

    public static final String ONE_MASTER8 = "MASTER8";

    public static final String ONE_MASTER10 = "MASTER10";

    public static final String ONE_SLAVE = "SLAVE";

    public static final String OPTION_CARRIER = "carriercycle";

    public static final String OPTION_NORMAL = "normalpharse";

    public static final String OPTION_REVERSE = "reversepharse";

    public static final String OPTION_SAMPLING = "sampling";

    /**
     * Eight sampling items, scs1 to scs128, doubling at each step.
     */
    public static final String ITEM_SAMPLING1 = "scs1";

    public static final String ITEM_SAMPLING2 = "scs2";

    public static final String ITEM_SAMPLING4 = "scs4";

    public static final String ITEM_SAMPLING8 = "scs8";

    public static final String ITEM_SAMPLING16 = "scs16";

    public static final String ITEM_SAMPLING32 = "scs32";

    public static final String ITEM_SAMPLING64 = "scs64";

    public static final String ITEM_SAMPLING128 = "scs128";

    public static final String OPTION_NUMOS = "numos";

    /**
     * The numos items are the digit strings "2" to "5", so a selection parses straight to an int.
     */
    public static final String NUMOSITEM_2 = "2";

    public static final String NUMOSITEM_3 = "3";

    public static final String NUMOSITEM_4 = "4";

    public static final String NUMOSITEM_5 = "5";

    public static final String OPTION_ENABLEDNE = "enabledne";

    /**
     * Same text as ITEM_DISABLE, so a string comparison treats the two as one item.
     */
    public static final String ITEM_INTDISABLE = "Disable";


    /** PRESCALER*/
    public static final int DEVIDENUM0 = 1;
    /**
     * DEVIDENUMn equals 2 to the power n, up to DEVIDENUM15 = 32768, matching ITEM_PCLKn of the
     * same suffix.
     */
    public static final int DEVIDENUM1 = 2;
    public static final int DEVIDENUM2 = 4;
    public static final int DEVIDENUM3 = 8;
    public static final int DEVIDENUM4 = 16;
    public static final int DEVIDENUM5 = 32;
    public static final int DEVIDENUM6 = 64;
    public static final int DEVIDENUM7 = 128;
    public static final int DEVIDENUM8 = 256;
    public static final int DEVIDENUM9 = 512;
    public static final int DEVIDENUM10 = 1024;
    public static final int DEVIDENUM11 = 2048;
    public static final int DEVIDENUM12 = 4096;
    public static final int DEVIDENUM13 = 8192;
    public static final int DEVIDENUM14 = 16384;
    public static final int DEVIDENUM15 = 32768;
    /** channel number*/
    public static final int CHANNLENUM0 = 0;
    /**
     * CHANNLENUMn equals n, for even n only, like the master channel items.
     */
    public static final int CHANNLENUM2 = 2;
    public static final int CHANNLENUM4 = 4;
    public static final int CHANNLENUM6 = 6;
    public static final int CHANNLENUM8 = 8;
    public static final int CHANNLENUM10 = 10;
    public static final int CHANNLENUM12 = 12;
    public static final int CHANNLENUM14 = 14;


    /**
     * Holds 256; used with NUMBERMIN1 = 1, an exclusive upper bound admits 1 to 255 and an
     * inclusive one 1 to 256.
     */
    public static final int NUMBERMAX255 = 256;

    public static final int NUMBERMIN1 = 1;

    /**
     * Units per second for ms, us and ns.
     */
    public static final int MSNUM = 1000;

    public static final int USNUM = 1000000;

    /**
     * NSNUM fits an int, whose maximum is 2147483647, but its product with any factor of 3 or more
     * overflows int, so values scaled by it need long arithmetic.
     */
    public static final int NSNUM = 1000000000;

    public static final int MAXNUM0 = 0;

    public static final int MAXNUM3 = 3;

    public static final int MAXNUM6 = 6;

    public static final int SLAVE = 7;

    public static final int TABN = 5;
    public static final int TABTEXTL = 1;
    public static final int TABTEXTL2 = 2;
    public static final int SLAVECHA = 8;

    /**
     * Interrupt number option key, with three items num1 to num3.
     */
    public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber";

    public static final String ITEM_NUM1 = "num1";

    public static final String ITEM_NUM2 = "num2";

    public static final String ITEM_NUM3 = "num3";

}
