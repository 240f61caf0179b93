/*
 * Holds the TAU binding id, two TAU identifier strings and Level1 channel numbers as text.
 * L23TAUIntervaltimer returns TAU_BINDING_ID and compares its channel with CHANNEL_1 and
 * CHANNEL_3. The private constructor blocks instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23;

public class L23IntervaltimerConstants {
	public static final String TAU_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.l23";
	public static final String TAU_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau01";
	public static final String TAU_03 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau03";
	
	public static final String CHANNEL_1 = "1";
	public static final String CHANNEL_2 = "2";
	public static final String CHANNEL_3 = "3";
	public static final String CHANNEL_4 = "4";
	public static final String CHANNEL_6 = "6";
	
	private L23IntervaltimerConstants() {
		
	}
}
