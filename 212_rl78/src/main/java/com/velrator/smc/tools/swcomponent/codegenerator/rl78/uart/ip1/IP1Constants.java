/*
 * Holds the fixed keys shared by this package's UART code generator classes: setting identifiers,
 * option, item and input socket ids, baudrate item ids, and a few numeric scale values. Other
 * classes pass these strings to option and socket lookups and compare selections against them, so
 * a value must match the id used by the option model exactly. Changing a value here changes which
 * option, item or socket a lookup finds. Nothing is computed here, and the class cannot be
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

//----< Constants >-------------------------------------------------------------------------------------
final public class IP1Constants {	
	/**
	 * Dotted setting identifiers for the three setting groups; they are plain strings and are
	 * compared as written.
	 */
	final public static String UART_SETTING             = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1";
	final public static String FUNCTION_SETTING         = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.ip1";
	final public static String UARTA_SETTING            = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uarta.ip1";
	/**
	 * Path of the error icon, relative to the bundle or resource root rather than the file system.
	 */
	final public static String ERROR_PATH               = "resource/icons/Icon_error.png";
   
    /**
     * OPTION_ constants are option ids, ITEM_ constants are ids of items within an option, and
     * INPUTSOCKET_ constants are input socket names; lookups with them are case-sensitive.
     */
    final public static String OPTION_OPERATION         = "Operation";
    final public static String OPTION_CLOCKSOURCE       = "clockSource";
    final public static String OPTION_PRESCALER         = "Prescaler";
    final public static String OPTION_ELCCLOCK          = "elcClockValue";
    /**
     * TransferFilter uses this id for its single filter option, whose items are ITEM_TRANSMIT,
     * ITEM_RECEIVE and ITEM_BOTH.
     */
    final public static String OPTION_MODE              = "Mode";
    /**
     * Also used by OutputSocketValueCalculator as the name of the child allocatable that holds the
     * transfer setting.
     */
    final public static String ITEM_TRANSMIT            = "transmit";
    final public static String ITEM_RECEIVE             = "receive";
    final public static String ITEM_BOTH                = "both";
    /**
     * UartBaudItemCondition reads this socket's value as a Double clock frequency before dividing
     * it by the prescaler.
     */
    final public static String INPUTSOCKET_CLOCK        = "CountingClock";
    final public static String INPUTSOCKET_FMXP_CLOCK   = "fmxp";
    final public static String INPUTSOCKET_FIHP_CLOCK   = "fihp";
    final public static String INPUTSOCKET_FIMP_CLOCK   = "fimp";
    final public static String INPUTSOCKET_FSXL_CLOCK   = "fsxl";
    final public static String OPTION_TRANSFERSETTING   = "transferSetting";
    /**
     * Differs from TAG_SINGLE only in letter case, so the ITEM_ and TAG_ constants are not
     * interchangeable under String.equals.
     */
    final public static String ITEM_SINGLE              = "singleMode";
    final public static String ITEM_CONTINUOUS          = "continuousMode";
    final public static String OPTION_CLKA              = "CLKAoutput";
    final public static String OPTION_DATALENGTH        = "dataLength";
    final public static String ITEM_5BITS               = "5bits";
    final public static String ITEM_7BITS               = "7bits";
    final public static String ITEM_8BITS               = "8bits";
    final public static String ITEM_9BITS               = "9bits";
    final public static String OPTION_DIRECTIONSETTING  = "directionSetting";
    final public static String ITEM_LSB                 = "lsb";
    final public static String ITEM_MSB                 = "msb";
    final public static String OPTION_PARITYSETTING     = "paritySetting";
    final public static String ITEM_NONE                = "none";
    final public static String ITEM_ZERO                = "zero";
    final public static String ITEM_ODD                 = "odd";
    final public static String ITEM_EVEN                = "even";
    final public static String OPTION_STOPBITSETTING    = "stopBitSetting";
    final public static String ITEM_1BIT                = "1bit";
    final public static String ITEM_2BITS               = "2bits";
    final public static String OPTION_DATALEVELSETTING  = "dataLevelSetting";
    final public static String ITEM_NORMAL              = "normal";
    final public static String ITEM_REVERSE             = "reverse";
    final public static String OPTION_TRANSMITMODE      = "transmitMode";
    final public static String ITEM_POLL                = "poll";
    final public static String ITEM_INTERRUPT           = "interrupt";
    final public static String OPTION_RECEIVEERROROCCUR = "receiveErrorOccur";
    final public static String ITEM_INTUR               = "intur";
    final public static String ITEM_INTURE              = "inture";
    /**
     * Item ids of the baudrate option are the rate written as text; the digit in ITEM_INPUT1 to
     * ITEM_INPUT8 is an ordinal, not the rate, so for example ITEM_INPUT8 is "115200" while
     * ITEM_INPUT7 is "312500".
     */
    final public static String OPTION_BAUDRATESETTING   = "baudrateSetting";
    final public static String ITEM_INPUT               = "input";
    final public static String ITEM_INPUT200            = "200";
    final public static String ITEM_INPUT300            = "300";
    final public static String ITEM_INPUT600            = "600";
    final public static String ITEM_INPUT1200           = "1200";
    final public static String ITEM_INPUT2400           = "2400";
    final public static String ITEM_INPUT4800           = "4800";
    final public static String ITEM_INPUT1              = "9600";
    final public static String ITEM_INPUT2              = "19200";
    final public static String ITEM_INPUT3              = "31250";
    final public static String ITEM_INPUT4              = "38400";
    final public static String ITEM_INPUT5              = "76800";
    final public static String ITEM_INPUT6              = "153600";
    final public static String ITEM_INPUT7              = "312500";
    final public static String ITEM_INPUT8              = "115200";
    
    /**
     * Keys of the priority and callback options; ITEM_DISABLE and ITEM_ENABLE are the item ids
     * they share.
     */
    final public static String OPTION_TXPRIORITY        = "txPriority";
    final public static String OPTION_RXPRIORITY        = "rxPriority";
    final public static String OPTION_RXERRORFUNCTION   = "rxErrorFunction";
    final public static String OPTION_RXERRORPRIORITY   = "rxErrorPriority";
    final public static String OPTION_TXCALLBACK        = "txCallback";
    final public static String OPTION_RXCALLBACK        = "rxCallback";
    final public static String OPTION_RXERRORCALLBACK   = "rxErrorCallback";
    final public static String ITEM_DISABLE             = "disable";
    final public static String ITEM_ENABLE              = "enable";
    
    /**
     * Lower-case tag spellings of the transfer modes, kept separate from the camel-case item ids
     * above.
     */
    final public static String TAG_SINGLE               = "singlemode";
    final public static String TAG_CONTINUE             = "continuousmode";
    /**
     * Powers of ten as int: 10^3, 10^6 and 10^9. NSUNIT is close to Integer.MAX_VALUE
     * (2,147,483,647), so int arithmetic such as 3 * NSUNIT overflows; widen to long or double
     * first.
     */
    final public static int MSUNIT                      = 1000;
    final public static int USUNIT                      = 1000000;
    final public static int NSUNIT                      = 1000000000;
    final public static int MAXNUM0                     = 0;
    final public static int MAXNUM3                     = 3;
    final public static int MAXNUM6                     = 6;
   
    //uarta
    //get option SlowMode
    final public static String OPTION_SLOW = "SlowMode";
    /**
     * TxD0Setting
     */
    final public static String OPTION_TxD0Setting="TxD0Setting";
    /**
    * TxDA0 Pin output
    */
    final public static String OPTION_TXDA0_OUTPUT = "TxDA0PinOutputSetting";
    /**
    * CLKA0 Pin output
    */
    final public static String OPTION_CLKA_OUTPUT = "CLKA0PinOutputSetting";
 
    /**
     * Throwing here makes every instantiation fail, including one made through reflection, so the
     * class serves only as a holder of static constants.
     */
    private IP1Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
