/*
 * Holds the string ids that the G15 interval timer code uses for binding lookups and for picking
 * allocators by count mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

/**
 * Smc智能程序分配器相关的常量分配集合
 *
 */
public class G15Constants {
	
	/**
	 * 定时器的端口绑定id
	 */
	public static final String TAU_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.g15";
	
	/**
	 * 计时器的端口绑定id
	 */
	public static final String IT_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.it.g15";
	
	/**
	 * 定时器的ID
	 */
	public static final String TAU_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau01";
	
	/**
	 * 定时器的ID
	 */
	public static final String TAU_03 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau03";
	
	
	/**
	 * Id of the interval timer allocator; G15ModeFilter accepts it only in 12-bit count mode.
	 */
	public static final String IT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.it";
	
	/**
	 * Private so the class stays a holder of constants and is never instantiated.
	 */
	private G15Constants() {
		
	}
}
