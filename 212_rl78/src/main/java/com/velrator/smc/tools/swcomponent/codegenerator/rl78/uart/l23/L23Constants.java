package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

/**
 * Holds the binding ids and qualifier type names shared by L23Uart and its L23Function children.
 */
public final class L23Constants {
	//the binding id of a uart
	public static final String UART_BINDING="com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23";
	//the binding id of a function
	public static final String FUNCTION_BINDING="com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.l23";
	//the UART type of qualifier
	public final static String UART = "UART";
	//the FUNCTION type of qualifier
	public final static String FUNCTION = "Function";

	/**
	 * Private constructor, ensure this class never be instaniated.
	 * */
	private L23Constants() {
		// Throwing also stops reflective instantiation, which a private constructor alone does
		// not.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
