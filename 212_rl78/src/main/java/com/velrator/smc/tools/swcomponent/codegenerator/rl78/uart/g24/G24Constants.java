/*
 * Holds the string keys shared by the G24 UART and its function children: binding ids, type names,
 * tag ids and the transmit interrupt id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24;

/**
 * G24 uart and function constants
 *
 */
public final class G24Constants {

    private G24Constants() {
        // Because the constructor throws, not even a reflective call to it can make an instance.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * G24UART returns this as its binding id, and G24Function uses FUNCTION_BINDING below in the
     * same way.
     */
    public static final String UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24";

    public static final String FUNCTION_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.g24";

    public static final String UART = "UART";

    public static final String FUNCTION = "Function";

    public static final String TAG_TRIGGERMODE = "triggermode";

    public static final String TAG_OUT1 = "outputValue1";

    public static final String TAG_OUTENABLE = "outputEnable";

    public static final String TAG_DATANORMAL = "normal";

    public static final String TAG_DATAREVERSE = "reverse";

    public static final String TAG_SEND_ENABLE = "sendEnable";

    public static final String TAG_SEND_DISABLE = "sendDisable";

    public static final String TAG_RECV_ENABLE = "receiveEnable";

    public static final String TAG_RECV_DISABLE = "receiveDisable";

    public static final String INT_TRANSMIT = "interruptTransmit";

}
