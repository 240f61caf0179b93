package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

/**
 * OneShot constants definition.
 * 
 */
public class OneShotConstants
{
    /**The IP1 IT. */
    public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1";

    /**The TAUD IT. */
    public static final String IP1TAUDINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.ip1";

    /**The Master IT. */
    public static final String IP1MASTERINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.master.ip1";

    /**The Slave IT. */
    public static final String IP1SLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.slave.ip1";

    /**The Master TAUD IT */
    public static final String IP1TAUDMASTERINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.master.ip1";

    /**The Slave TAUD IT */
    public static final String IP1TAUDSLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.slave.ip1";


    /**
     * The Constant OPTION_PRESCALER.
     */
    public static final String OPTION_PRESCALER = "Prescaler";

    /**
     * The Constant ITEM_PCLK0.
     */
    public static final String ITEM_PCLK0 = "PCLK1";

    /**
     * The Constant ITEM_PCLK1.
     */
    public static final String ITEM_PCLK1 = "PCLK2";

    /**
     * The Constant ITEM_PCLK2.
     */
    public static final String ITEM_PCLK2 = "PCLK4";

    /**
     * The Constant ITEM_PCLK3.
     */
    public static final String ITEM_PCLK3 = "PCLK8";

    /**
     * The Constant ITEM_PCLK4.
     */
    public static final String ITEM_PCLK4 = "PCLK16";

    /**
     * The Constant ITEM_PCLK5.
     */
    public static final String ITEM_PCLK5 = "PCLK32";

    /**
     * The Constant ITEM_PCLK6.
     */
    public static final String ITEM_PCLK6 = "PCLK64";

    /**
     * The Constant ITEM_PCLK7.
     */
    public static final String ITEM_PCLK7 = "PCLK128";

    /**
     * The Constant ITEM_PCLK8.
     */
    public static final String ITEM_PCLK8 = "PCLK256";

    /**
     * The Constant ITEM_PCLK9.
     */
    public static final String ITEM_PCLK9 = "PCLK512";

    /**
     * The Constant ITEM_PCLK10.
     */
    public static final String ITEM_PCLK10 = "PCLK1024";

    /**
     * The Constant ITEM_PCLK11.
     */
    public static final String ITEM_PCLK11 = "PCLK2048";

    /**
     * The Constant ITEM_PCLK12.
     */
    public static final String ITEM_PCLK12 = "PCLK4096";

    /**
     * The Constant ITEM_PCLK13.
     */
    public static final String ITEM_PCLK13 = "PCLK8192";

    /**
     * The Constant ITEM_PCLK14.
     */
    public static final String ITEM_PCLK14 = "PCLK16384";

    /**
     * The Constant ITEM_PCLK15.
     */
    public static final String ITEM_PCLK15 = "PCLK32768";

    /**
     * The Constant OPTION_CH.
     */
    public static final String OPTION_CH = "Tabpwm";

    /**
     * The Constant CHILD_CH.
     */
    public static final String CHILD_CH = "oneshotpulseoutput";

    /**
     * The Constant OPTION_CHANNELNUM.
     */
    public static final String OPTION_CHANNELNUM = "masterchannelsel";

    /**
     * The Constant ITEM_0.
     */
    public static final String ITEM_0 = "channel0";

    /**
     * The Constant ITEM_2.
     */
    public static final String ITEM_2 = "channel2";

    /**
     * The Constant ITEM_4.
     */
    public static final String ITEM_4 = "channel4";

    /**
     * The Constant ITEM_6.
     */
    public static final String ITEM_6 = "channel6";

    /**
     * The Constant ITEM_8.
     */
    public static final String ITEM_8 = "channel8";

    /**
     * The Constant ITEM_10.
     */
    public static final String ITEM_10 = "channel10";

    /**
     * The Constant ITEM_12.
     */
    public static final String ITEM_12 = "channel12";

    /**
     * The Constant ITEM_14.
     */
    public static final String ITEM_14 = "channel14";

    /**
     * The Constant OPTION_SCHANNELNUM.
     */
    public static final String OPTION_SCHANNELNUM = "slavechannelsel";

    /**
     * The Constant ITEM_SLAVE.
     */
    public static final String ITEM_SLAVE = "schannel";

    /**
     * The Constant ITEM_SLAVE1.
     */
    public static final String ITEM_SLAVE1 = "schannel1";

    /**
     * The Constant ITEM_SLAVE2.
     */
    public static final String ITEM_SLAVE2 = "schannel2";

    /**
     * The Constant ITEM_SLAVE3.
     */
    public static final String ITEM_SLAVE3 = "schannel3";

    /**
     * The Constant ITEM_SLAVE4.
     */
    public static final String ITEM_SLAVE4 = "schannel4";

    /**
     * The Constant ITEM_SLAVE5.
     */
    public static final String ITEM_SLAVE5 = "schannel5";

    /**
     * The Constant ITEM_SLAVE6.
     */
    public static final String ITEM_SLAVE6 = "schannel6";

    /**
     * The Constant ITEM_SLAVE7.
     */
    public static final String ITEM_SLAVE7 = "schannel7";

    /**
     * The Constant ITEM_SLAVE8.
     */
    public static final String ITEM_SLAVE8 = "schannel8";

    /**
     * The Constant ITEM_SLAVE9.
     */
    public static final String ITEM_SLAVE9 = "schannel9";

    /**
     * The Constant ITEM_SLAVE10.
     */
    public static final String ITEM_SLAVE10 = "schannel10";

    /**
     * The Constant ITEM_SLAVE11.
     */
    public static final String ITEM_SLAVE11 = "schannel11";

    /**
     * The Constant ITEM_SLAVE12.
     */
    public static final String ITEM_SLAVE12 = "schannel12";

    /**
     * The Constant ITEM_SLAVE13.
     */
    public static final String ITEM_SLAVE13 = "schannel13";

    /**
     * The Constant ITEM_SLAVE14.
     */
    public static final String ITEM_SLAVE14 = "schannel14";

    /**
     * The Constant ITEM_SLAVE15.
     */
    public static final String ITEM_SLAVE15 = "schannel15";

    /**
     * The Constant OPTION_BAUEVALUE.
     */
    public static final String OPTION_BAUEVALUE = "Bauevalue";

    /**
     * The Constant OPTION_EDGESELECT.
     */
    public static final String OPTION_EDGESELECT = "EdgeSelect";

    /**
     * The Constant ITEM_FALLING.
     */
    public static final String ITEM_FALLING = "falling";

    /**
     * The Constant ITEM_RISING.
     */
    public static final String ITEM_RISING = "rising";

    /**
     * The Constant ITEM_BOTH.
     */
    public static final String ITEM_BOTH = "both";

    /**
     * The Constant INPUTSOCKET_CLOCK.
     */
    public static final String INPUTSOCKET_CLOCK = "CountingClock";

    /**
     * The Constant INPUTSOCKET_MASTERCK.
     */
    public static final String INPUTSOCKET_MASTERCK = "masterinClock";

    /**
     * The Constant INPUTSOCKET_SLAVECK.
     */
    public static final String INPUTSOCKET_SLAVECK = "slaveClock";

    /**
     * The Constant OPTION_ENABLEST.
     */
    public static final String OPTION_ENABLEST = "Enablestarttrigger";

    /**
     * The Constant OPTION_OUTPUT.
     */
    public static final String OPTION_OUTPUT = "salveoutput";

    /**
     * The Constant ITEM_OUTPUTAH.
     */
    public static final String ITEM_OUTPUTAH = "outputah";

    /**
     * The Constant ITEM_OUTPUTAL.
     */
    public static final String ITEM_OUTPUTAL = "outputal";

    /**
     * The Constant OPTION_OPERATION.
     */
    public static final String OPTION_OPERATION = "Operation";

    /**
     * The Constant ITEM_CK0.
     */
    public static final String ITEM_CK0 = "CK0";

    /**
     * The Constant ITEM_CK1.
     */
    public static final String ITEM_CK1 = "CK1";

    /**
     * The Constant ITEM_CK2.
     */
    public static final String ITEM_CK2 = "CK2";

    /**
     * The Constant ITEM_CK3.
     */
    public static final String ITEM_CK3 = "CK3";

    /**
     * The Constant OPTION_INTERALVALUE.
     */
    public static final String OPTION_INTERALVALUE = "IntervalValue";

    /**
     * The Constant OPTION_DUTYVALE.
     */
    public static final String OPTION_DUTYVALE = "dutyvalue";

    /**
     * The Constant OPTION_PULSEUNIT.
     */
    public static final String OPTION_PULSEUNIT = "dutyvalueUnit";

    /**
     * The Constant OPTION_INTERVALUIT
     */
    public static final String OPTION_INTERVALUIT = "IntervalUnit";

    /**
     * The Constant ITEM_MS
     */
    public static final String ITEM_MS = "ms";

    /**
     * The Constant ITEM_US
     */
    public static final String ITEM_US = "us";

    /**
     * The Constant ITEM_NS
     */
    public static final String ITEM_NS = "ns";

    /**
     * The Constant OPTION_SAMPLING.
     */
    public static final String OPTION_SAMPLING = "sampling";

    /**
     * The Constant ITEM_SAMPLING1.
     */
    public static final String ITEM_SAMPLING1 = "scs1";

    /**
     * The Constant ITEM_SAMPLING2.
     */
    public static final String ITEM_SAMPLING2 = "scs2";

    /**
     * The Constant ITEM_SAMPLING4.
     */
    public static final String ITEM_SAMPLING4 = "scs4";

    /**
     * The Constant ITEM_SAMPLING8.
     */
    public static final String ITEM_SAMPLING8 = "scs8";

    /**
     * The Constant ITEM_SAMPLING16.
     */
    public static final String ITEM_SAMPLING16 = "scs16";

    /**
     * The Constant ITEM_SAMPLING32.
     */
    public static final String ITEM_SAMPLING32 = "scs32";

    /**
     * The Constant ITEM_SAMPLING64.
     */
    public static final String ITEM_SAMPLING64 = "scs64";

    /**
     * The Constant ITEM_SAMPLING128.
     */
    public static final String ITEM_SAMPLING128 = "scs128";

    /**
     * The Constant OPTION_NUMOS.
     */
    public static final String OPTION_NUMOS = "numos";

    /**
     * The Constant OPTION_REPLACEINPUT.
     */
    public static final String OPTION_REPLACEINPUT = "Replaceinput";

    /**
     * The Constant OPTION_INTENABLE.
     */
    public static final String OPTION_INTENABLE = "IntEnable";

    /**
     * The Constant ITEM_ENABLE.
     */
    public static final String ITEM_ENABLE = "Enable";

    /**
     * The Constant ITEM_DISABLE.
     */
    public static final String ITEM_DISABLE = "Disable";

    /**
     * The Constant OPTION_SLAVEINTERALVALUE.
     */
    public static final String OPTION_SLAVEINTERALVALUE = "slaveIntEnable";

    /**
     * The Constant OPTION_GENERTES.
     */
    public static final String OPTION_GENERTES = "Generates";

    /**
     * The Constant OPTION_IPERI1AC.
     */
    public static final String OPTION_IPERI1AC = "IPERI1Actual";

    /**
     * The Constant OPTION_DUTYAC.
     */
    public static final String OPTION_DUTYAC = "dutyactual";

    /**
     * The Constant OPTION_INTPRIORITY.
     */
    public static final String OPTION_INTPRIORITY = "IntPriority";

    /**
     * The Constant ITEM_INTLEVEL0.
     */
    public static final String ITEM_INTLEVEL0 = "Level0";

    /**
     * The Constant ITEM_INTLEVEL1.
     */
    public static final String ITEM_INTLEVEL1 = "Level1";

    /**
     * The Constant ITEM_INTLEVEL2.
     */
    public static final String ITEM_INTLEVEL2 = "Level2";

    /**
     * The Constant ITEM_INTLEVEL3.
     */
    public static final String ITEM_INTLEVEL3 = "Level3";

    /**
     * The Constant ITEM_INTLEVEL4.
     */
    public static final String ITEM_INTLEVEL4 = "Level4";

    /**
     * The Constant ITEM_INTLEVEL5.
     */
    public static final String ITEM_INTLEVEL5 = "Level5";

    /**
     * The Constant ITEM_INTLEVEL6.
     */
    public static final String ITEM_INTLEVEL6 = "Level6";

    /**
     * The Constant ITEM_INTLEVEL7.
     */
    public static final String ITEM_INTLEVEL7 = "Level7";

    /**
     * The Constant ITEM_INTLEVEL8.
     */
    public static final String ITEM_INTLEVEL8 = "Level8";

    /**
     * The Constant ITEM_INTLEVEL9.
     */
    public static final String ITEM_INTLEVEL9 = "Level9";

    /**
     * The Constant ITEM_INTLEVEL10.
     */
    public static final String ITEM_INTLEVEL10 = "Level10";

    /**
     * The Constant ITEM_INTLEVEL11.
     */
    public static final String ITEM_INTLEVEL11 = "Level11";

    /**
     * The Constant ITEM_INTLEVEL12.
     */
    public static final String ITEM_INTLEVEL12 = "Level12";

    /**
     * The Constant ITEM_INTLEVEL13.
     */
    public static final String ITEM_INTLEVEL13 = "Level13";

    /**
     * The Constant ITEM_INTLEVEL14.
     */
    public static final String ITEM_INTLEVEL14 = "Level14";

    /**
     * The Constant ITEM_INTLEVEL15.
     */
    public static final String ITEM_INTLEVEL15 = "Level15";

    /**
     * The Constant OPTION_SLAVEINTPTO.
     */
    public static final String OPTION_SLAVEINTPTO = "slaveIntPriority";

    /**
     * The Constant ITEM_TAUDBAUDVALUE.
     */
    public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";

    /**
     * The Constant ITEM_TAUJBAUDVALUE.
     */
    public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";

    /**
     * The Constant ITEM_CMCORVALUE.
     */
    public static final String ITEM_CMCORVALUE = "masterValue";

    /**
     * The Constant ITEM_CMCORVALUESLAVE.
     */
    public static final String ITEM_CMCORVALUESLAVE = "slaveValue";

    /**
     * Child allocatable ids are this prefix followed by a channel number, such as "MASTER0".
     * OneShotTagCustomize cuts master ids at index 6, which is the length of "MASTER". Changing
     * this text without changing that index breaks the split between prefix and number.
     */
    public static final String ONE_MASTER = "MASTER";

    /**
     * This id also contains "MASTER", so a contains check on ONE_MASTER matches it too.
     */
    public static final String ONE_MASTER8 = "MASTER8";

    public static final String ONE_MASTER10 = "MASTER10";

    /**
     * Slave child ids are this prefix followed by a channel number, such as "SLAVE3".
     * OneShotTagCustomize cuts every id that does not contain "MASTER" at index 5, which is the
     * length of "SLAVE". That index must follow this text.
     */
    public static final String ONE_SLAVE = "SLAVE";

    /**
     * These divisor values are numbered like the ITEM_PCLK prescaler items. For example,
     * DEVIDENUM4 is 16, the same divisor that ITEM_PCLK4 names as "PCLK16". The names start at 0
     * while the item text starts at PCLK1, so index n pairs with the text for the nth divisor.
     */
    public static final int DEVIDENUM0 = 1;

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

    /**
     * These are the even channel numbers that can act as master, in the same order as ITEM_0 to
     * ITEM_14 ("channel0" to "channel14"). ParentAllocatableCondition maps the active master item
     * to the same numbers. A slave channel counts only when its number is greater than the
     * selected one.
     */
    public static final int CHANNLENUM0 = 0;

    public static final int CHANNLENUM2 = 2;

    public static final int CHANNLENUM4 = 4;

    public static final int CHANNLENUM6 = 6;

    public static final int CHANNLENUM8 = 8;

    public static final int CHANNLENUM10 = 10;

    public static final int CHANNLENUM12 = 12;

    public static final int CHANNLENUM14 = 14;

    public static final int NUMBERMAX255 = 256;

    public static final int NUMBERMIN1 = 1;

    /**
     * These are the unit counts per second used with ITEM_MS, ITEM_US and ITEM_NS. For example, 5
     * ms is 5 / MSNUM = 0.005 s, and 5 us is 5 / USNUM = 0.000005 s. Converting must happen in
     * floating point or long, because integer division of small values gives 0.
     */
    public static final int MSNUM = 1000;

    public static final int USNUM = 1000000;

    /**
     * One billion fits in an int, but Integer.MAX_VALUE is about 2.147 billion. Multiplying this
     * value by 3 or more in int arithmetic therefore overflows silently. Widen to long or double
     * before multiplying.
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
     * This class is an utility class. Constructor hidden.
     */
    private OneShotConstants()
    {
        // The constructor throws as well as being private. This means even a reflective call that
        // bypasses private access cannot create an instance.
        throw new IllegalAccessError("Utility class");
    }

}
