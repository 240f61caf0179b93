/*
 * Register limits, baud rate maxima, device names and clock dependence keys shared by the U2C UART
 * classes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

public final class U2CConstants
{
	private U2CConstants()
	{
		
	}

	public static final String U2C_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c";
	public static final String RH850_U2C2 = "RH850U2C2";
	
	public static final int MIN_LBRP = 0;
	/**
	 * With 0xffff (65535) as the maximum, the lbrp+1 factor runs from 1 to 65536.
	 */
	public static final int MAX_LBRP = 0xffff;
	public static final int MIN_LPRS = 0;
	public static final int MAX_LPRS = 7;
	public static final int MIN_NSPB = 5;
	/**
	 * The 4-sample lower bound applies only in Transmission/Reception mode with RDNSetting
	 * item_disable.
	 */
	public static final int MIN_NSPB_4SAMPLE = 3;		//RDNSetting=item_disable when Mode=Transmission/Reception
	public static final int MAX_NSPB = 15;
	public static double MAX_BAUDRATE = 20000000;
	public static double MAX_BAUDRATE_CHANNEL23 = 25000000;

	public static final String CLK_RLIN3 = "rlin3output";
	public static final String CLK_RLIN3_CH23 = "rlin3ch23output";
}
