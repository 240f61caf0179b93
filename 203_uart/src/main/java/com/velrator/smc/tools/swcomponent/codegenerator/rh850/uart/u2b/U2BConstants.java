package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

public final class U2BConstants 
{
	public final static String U2B_BINDING_ID="com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b";

	//Limitation of positive value of LBRP
	public final static int MIN_LBRP = 0;
	/**
	 * LBRP+1 gives divisor factors from 1 to 65536.
	 */
	public final static int MAX_LBRP = 65535;
	//Limitation of positive value of PRS	
	public final static int MIN_LPRS = 0;
	public final static int MAX_LPRS = 7;	
	//Limitation of positive value of NSB	
	public final static int MIN_NSPB = 5;
	/**
	 * NSPB for 4-sample operation, below MIN_NSPB; NSPB+1 = 4.
	 */
	public final static int MIN_NSPB_4SAMPLE = 3;
	public final static int MAX_NSPB = 15;
	/**
	 * Maximum baud in bps for all channels except 23.
	 */
	public static double    MAX_BAUDRATE = 20000000;
	public static double    MAX_BAUDRATE_CHANNEL23 = 25000000;

	
	//input clock names
	public final static String CLK_RLIN3 = "rlin3output";
	/**
	 * Clock dependence key used only by channel 23.
	 */
	public final static String CLK_RLIN3_CH23 = "rlin3ch23output";
	
	
	
	
	private U2BConstants()
	{
    }

}
