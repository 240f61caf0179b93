/*
 * Holds the string keys for the IP2 D/A code: a setting id and two binding ids, option and item
 * ids for analog output, operation mode and conversion value, and tag names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2;

public class IP2Constants {
	/**
	 * AbstractDA in this package returns this value from getSettingId.
	 */
	public static final String IP2DA = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2";
	public static final String F23F24BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f23f24";
	public static final String F25BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f25";
    /**
	 * Analog Output Setting
	 */
	public static final String OPT_ALOGOUTSET = "AnaOutSet"; //$NON-NLS-1$
	/**
	 * 	Disable
	 */
	public static final String ITM_DISABLE = "disable";
	/**
	 * 	Enable
	 */
	public static final String ITM_ENABLE = "enable";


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
