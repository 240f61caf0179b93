package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

/**
 * G23 UART constants
 */
public final class G23Constants {
    /**
     * Binding ID for the entire UART allocatable
     */
    public static final String UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23";
    /**
     * Binding ID for the function of a UART channel
     */
    public static final String FUNCTION_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.g23";
    /**
     * Binding ID for the entire UARTA allocatable
     */
    public static final String UARTA_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uarta.g23";
    /**
     * UART.
     */
	public static final String UART = "UART";
	/**
     * UARTA.
     */
	public static final String UARTA = "UARTA";
    /**
     * Type name of the function of a UART channel
     */
    public static final String FUNCTION = "Function";

    /**
     * The module is not intended to be instantiated.
     */
    private G23Constants()
	{
        // The constructor throws as well as being private, so instantiation through reflection
        // also fails.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
