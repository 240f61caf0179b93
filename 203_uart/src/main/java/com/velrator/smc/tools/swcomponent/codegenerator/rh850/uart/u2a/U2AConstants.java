/*
 * Device limits shared by the U2A baudrate calculator and item condition, plus the binding id that
 * U2AUART reports.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a;

/**
 * 
 * UART Constants
 */
public final class U2AConstants
{
	public static final String U2A_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a";//$NON-NLS-1$
	public static final int MIN_LBRP = 0; 
	/**
	 * 65535 is 0xFFFF, so any LBRP in range fits the four hex digits that LBRPTagValueCalculator
	 * pads to.
	 */
	public static final int MAX_LBRP = 65535;
	
	public static final int MIN_LPRS = 0; 
	public static final int MAX_LPRS = 7;
	
	public static final int MIN_NSPB = 5; 
	public static final int MAX_NSPB = 15;
	
	public static final double MAX_BAUDRATE = 8000000;
	
	private U2AConstants()
	{
	}
}
