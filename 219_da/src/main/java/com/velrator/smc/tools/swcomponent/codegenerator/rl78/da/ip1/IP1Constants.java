/*
 * Holds the string keys that the IP1 D/A code shares: a setting id, a binding id, option and item
 * ids for the operation mode and conversion value, and tag names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1;

public class IP1Constants {
	/**
	 * AbstractDA returns this value as its setting id.
	 */
	public static final String IP1DA = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1";
	public static final String G23BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g23";

	/**
	 *  DA Operation Mode Setting
	 */
	public static final String OPT_DACONOPMDSET = "ConOpMdSet"; //$NON-NLS-1$
	/**
	 *      Normal
	 */
	public static final String ITM_NORMD = "NorMd"; //$NON-NLS-1$
	/**
	 *      Realtime
	 */
	public static final String ITM_REALTIMEMD = "RealtimeMd";
	/**
	 *  Conversion Value Setting
	 */
	public static final String OPT_CONVALSET = "ConValOpt";
	/**
	 *      Conversion Value
	 */
	public static final String ITM_CONVAL = "ConVal";

	/*
	 *  Tag Names
	 */

	public static final String TAG_NORMAL = "tagNorMd";
	public static final String TAG_REALTIME = "tagRealtimeMd";
}
