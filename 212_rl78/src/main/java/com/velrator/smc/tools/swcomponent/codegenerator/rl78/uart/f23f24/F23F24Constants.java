/*
 * Holds the string constants shared by the UART and RLIN3 classes of this package. These are
 * binding ids that name packages, the type names returned by getType, and two setting keys.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

public final class F23F24Constants {

	/**
	 * UART包名
	 */
	final static public String UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24";

    /**
     * UART 函数包名
     */
    final static public String FUNCTION_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.f23f24";
    
    /**
     * RLIN3 包名
     */
    final static public String RLIN3_UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.f23f24";

    /**
     * UART
     */
    final static public String UART = "UART";
    
    /**
     * function
     */
    final static public String FUNCTION = "Function";
    
    /**
     * RLIN3
     */
    final static public String RLIN3 = "RLIN3";
	
	
	final static public String TAG_TRIGGER_MODE = "triggermode";
	
	final static public String ITM_16BITS = "16bits";
	
	/**
	 * Throwing here also blocks instantiation through reflection, which a private constructor
	 * alone would not prevent.
	 */
	private F23F24Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
