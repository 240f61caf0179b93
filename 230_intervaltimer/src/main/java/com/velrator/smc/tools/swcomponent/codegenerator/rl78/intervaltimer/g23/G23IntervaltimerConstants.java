package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

/**
 * Holds the string ids shared by the G23 interval timer generators. The binding and item ids are
 * matched as whole strings, so a changed value must match the id it is compared against. Every
 * member is a compile-time constant.
 */
public class G23IntervaltimerConstants {

	/**
	 * Private so the class is used only through its static members and is never instantiated.
	 */
	private G23IntervaltimerConstants(){}
	
	/** TAU service id **/
	public static final String TAU_BINDING_ID =
		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.g23";
	/** ITL service id **/
	public static final String ITL_BINDING_ID =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl.g23";
	
	/** TAU01 item id **/
	public static final String TAU_01 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.tau01";
	/** TAU03 item id **/
	public static final String TAU_03 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.tau03";
	
	/** TAU11 item id **/
	public static final String TAU_11 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.tau11";
	
	/** TAU13 item id **/
	public static final String TAU_13 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.tau13";
	
	/** ITL000 item id **/
	public static final String ITL_000 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl000";
	
	/** ITL001 item id **/
	public static final String ITL_001 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl001";
	
	/** ITL012 item id **/
	public static final String ITL_012 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl012";
	
	/** ITL013 item id **/
	public static final String ITL_013 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl013";
	
	/** ITL00 item id **/
	public static final String ITL_00 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl00";
	
	/** ITL01 item id **/
	public static final String ITL_01 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl01";
	
	/** ITL0 item id **/
	public static final String ITL_0 =
			"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl0";
	
	/** ChannelLevel.Level1 is 1 **/
	public static final String CHANNEL_1 = "1";
	
	/** ChannelLevel.Level1 is 2 **/
	public static final String CHANNEL_2 = "2";
	
	/** ChannelLevel.Level1 is 3 **/
	public static final String CHANNEL_3 = "3";
	
	/** ChannelLevel.Level1 is 4 **/
	public static final String CHANNEL_4 = "4";
	
	/** ChannelLevel.Level1 is 6 **/
	public static final String CHANNEL_6 = "6";
	
	/** INTITL binding id**/
	public static final String INTITL_BINDING_ID = "INTITL";
}
