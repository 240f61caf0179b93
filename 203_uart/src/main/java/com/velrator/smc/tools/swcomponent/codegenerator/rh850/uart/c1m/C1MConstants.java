package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m;

/**
 * The C1MConstants class contains all constants.
 * 
 *
 */
public final class C1MConstants {

	// constructor
	private C1MConstants() {

	}
	
	// binding id
	public static final String C1M_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m";
	
	// baudrate calculator for C1M
	public static final int MIN_LBRP = 0;
	/**
	 * LBRP spans 16 bits, 0 to 65535.
	 */
	public static final int MAX_LBRP = 0xFFFF;
	public static final int MIN_LPRS = 0;
	public static final int MAX_LPRS = 7;
	/**
	 * NSPB 5 to 15 is the range NSPBTagValueCalculator maps to sampling macros.
	 */
	public static final int MIN_NSPB = 5;
	public static final int MAX_NSPB = 15;
	public static final double MAX_BAUDRATE = 8000000;
}
