/*
 * Holds the string identifiers shared by the F25 UART and RLIN3 generator classes. These are the
 * binding ids returned from getBindingId, the component type names, a tag name and an item value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

public final class F25Constants
{
    // binding id
    public static final String UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25";
    public static final String FUNCTION_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.f25";
    public static final String RLIN3_UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.f25";

    // component id
    public static final String UART = "UART";
    public static final String FUNCTION = "Function";
    public static final String RLIN3 = "RLIN3";

    public static final String TAG_TRIGGER_MODE = "triggermode";

    public static final String ITM_16BITS = "16bits";

    // The constructor
    private F25Constants()
    {
        // Throwing here, rather than only hiding the constructor, also blocks instantiation
        // through reflection.
        throw new java.lang.IllegalAccessError(
                "Constants class can't be instantiated.");
    }
}
