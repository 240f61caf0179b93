/*
 * Holds the string ids shared by the RLIN3 UART code. These are the setting id, the option ids
 * prefixed OPT_, the item ids each option can select (prefixed ITM_), and the LIN clock input
 * socket id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2;

/**
 * @ingroup IP2_RLIN3_UART_COMMON
 */
public final class IP2Constants {
    /**
     * Returned by AbstractRlin3Uart.getSettingId as the setting identifier.
     */
    public static final String RLIN3_UART_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2";

    /**
     * The filter's selection for this option is compared with the item ids below to decide which
     * options are masked.
     */
    public static final String OPT_MODE = "Mode";
    public static final String ITM_TRANSMIT = "transmit";
    public static final String ITM_RECEIVE = "receive";
    public static final String ITM_BOTH = "both";

    // input socket
    public static final String INPUTSOCKET_LINCLK = "linclk";

    public static final String OPT_DATALENGTH = "dataLength";
    public static final String ITM_7BITS = "7bits";
    public static final String ITM_8BITS = "8bits";

    public static final String OPT_DIRECTION = "directionSetting";
    public static final String ITM_LSB = "lsb";
    public static final String ITM_MSB = "msb";

    public static final String OPT_PARITY = "paritySetting";
    public static final String ITM_NONE = "none";
    public static final String ITM_ZERO = "zero";
    public static final String ITM_ODD = "odd";
    public static final String ITM_EVEN = "even";

    /**
     * Masked when the mode is receive, like the transmit data level.
     */
    public static final String OPT_STOPBIT = "stopBitSetting";
    public static final String ITM_1BIT = "1bit";
    public static final String ITM_2BITS = "2bits";

    public static final String OPT_NOISEFILTER = "NoiseFilter";
    public static final String OPT_TX_DATA_LEVEL = "dataLevelSetting";
    public static final String OPT_RX_DATA_LEVEL = "ReceiveDataLevel";
    public static final String ITM_NORMAL = "normal";
    public static final String ITM_REVERSE = "reverse";

    /**
     * Each static item of this option gets a Rlin3UartBaudItemCondition, which parses the item's
     * input as a double and tests it against the current LIN clock.
     */
    public static final String OPT_BAUDRATE = "baudrateSetting";
    public static final String ITM_INPUT = "input";
    public static final String ITM_1200 = "1200";
    public static final String ITM_2400 = "2400";
    public static final String ITM_4800 = "4800";
    public static final String ITM_9600 = "9600";
    public static final String ITM_19200 = "19200";
    public static final String ITM_31250 = "31250";
    public static final String ITM_38400 = "38400";

    // options for priority settings
    public static final String OPT_TMRPRIORITY = "txPriority";
    /**
     * Masked, with the other receive options, when the mode is transmit.
     */
    public static final String OPT_RVCPRIORITY = "rxPriority";
    public static final String OPT_STAPRIORITY = "rxErrorPriority";

    // options for callback function
    public static final String OPT_TXCALLBACK = "txCallback";
    /**
     * Masked in transmit mode, while txCallback is masked in receive mode.
     */
    public static final String OPT_RXCALLBACK = "rxCallback";
    public static final String OPT_RXERRORCALLBACK = "rxErrorCallback";

    public static final String ITM_DISABLE = "disable";
    public static final String ITM_ENABLE = "enable";

    // Suppress default constructor for noninstantiability.
    private IP2Constants() {
        // Throwing here also blocks creation through reflection, not just through ordinary code.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
