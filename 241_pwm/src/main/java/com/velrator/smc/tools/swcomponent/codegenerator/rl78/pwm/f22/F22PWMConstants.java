package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

/**
 * Binding IDs for the F22 PWM components. It holds constants only.
 */
public class F22PWMConstants
{
	/**
	 * Hidden constructor not allowed.
	 */
	private F22PWMConstants()
	{
		// Throws even when called through reflection, so no instance can ever exist.
		throw new IllegalAccessError( "Utility class" ); 
	}
	
	/**
	 * The binding ID for TAU.
	 */
	public static final String F22TAUID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.tau";
	
	/**
	 * The binding ID for TAUSlave.
	 */
	public static final String F22SLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.tauslave";
	
	/**
	 * the binding ID for slave tau00
	 */
	public static final String TAU_00 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau00";
	
	/**
	 * the binding ID for slave tau02
	 */
	public static final String TAU_02 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau02";
	
	/**
	 * the binding ID for slave tau04
	 */
	public static final String TAU_04 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau04";
	
	/**
	 * the binding ID for slave tau06
	 */
	public static final String TAU_06 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau06";
	
	/**
	 * the binding ID for slave tau10
	 */
	public static final String TAU_10 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau10";
	
	/**
	 * the binding ID for slave tau12
	 */
	public static final String TAU_12 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau12";
	
	/**
	 * the binding ID for slave trd0
	 */
	public static final String TDR_0 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0";
	
	/**
	 * the binding ID for slave trd1
	 */
	public static final String TDR_1 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1";
	
	/**
	 * the binding ID for slave trd01
	 */
	public static final String TDR_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01";
}
