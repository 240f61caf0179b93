/*
 * Holds S1S4 values: the UART package name, the register ranges and maximum baud rate, and two key
 * strings; the private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

/**
 * Constants used for F1KMS1S4
 * 
 */
public class S1S4Constants {
    /**
     * Constructor
     */
    private S1S4Constants() {
    }

    /**
     * Specialized UART UI
     */
    public static final String F1KMS1S4UART = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4";

	/**
	 * These repeat the limits hard-coded in both initParas methods, so a range change must be made
	 * in all three places.
	 */
	public static final int MIN_LBRP = 0x0000;
	public static final int MAX_LBRP = 0xFFFF;
	public static final int MIN_LPRS = 0x000;
	public static final int MAX_LPRS = 7;
	public static final int MIN_NSPB = 5;
	public static final int MAX_NSPB = 15;
	public static final double MAX_BAUDRATE = 1500000;
    
	public static final String RLIN_DEPENDCE_KEY = "rlinoutput";
	public static final String RLIN_DEPENDCE_KEY_ORIGIN = "rlinoutputorigin";


}
