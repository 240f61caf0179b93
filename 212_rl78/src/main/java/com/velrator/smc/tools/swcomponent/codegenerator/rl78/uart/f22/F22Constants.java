/*
 * Holds string keys shared by the F22 UART classes: the binding ids returned by getBindingId, the
 * type names returned by getType, and the socket names that F22Uart masks, among other keys.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

public final class F22Constants {
    public static final String UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22";
    public static final String FUNCTION_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.f22";
    public static final String RLIN3_UART_BINDING
    		= "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.f22";

    public static final String UART = "UART";
    public static final String FUNCTION = "Function";
    public static final String RLIN3 = "RLIN3";
    public static final String TAG_TRIGGER_MODE = "triggermode";

    public static final String ITM_16BITS = "16bits";
    public static final String BOTH_SETTING = "BothSetting";
    public static final String SEND_SETTING = "SendSetting";
    /**
     * Throwing here, rather than leaving the constructor empty, also blocks creating an instance
     * through reflection.
     */
    private F22Constants() {
        // Constants class can't be instantiated
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
