/*
 * Holds fixed string keys for the F25 interval timer code. The TAU and TRJ timer classes return
 * the two binding ids from getBindingId, and ModeFilter compares allocator ids against the four
 * TAU ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

public class F25Constants {

	public static final String TAU_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.ip2.f25";
	public static final String TRJ_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.trj.ip2.f25";
	/**
	 * ModeFilter compares allocator ids to these four ids without regard to case; in 8-bit count
	 * mode, only these allocators stay selectable.
	 */
	public static final String TAU_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau01";
	public static final String TAU_03 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau03";
	public static final String TAU_11 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau11";
	public static final String TAU_13 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau13";

	public static final String CHANNEL_0 = "0";

	public static final String CHANNEL_1 = "1";

	public static final String CHANNEL_2 = "2";

	public static final String CHANNEL_3 = "3";

	public static final String CHANNEL_4 = "4";

	public static final String CHANNEL_6 = "6";

	/**
	 * The private constructor stops instances from being created, since every member is a static
	 * constant.
	 */
	private F25Constants() {
	}

}
