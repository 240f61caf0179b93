package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2;

/**
 * @ingroup Exported_RL78_Tool_Description
 * The class that defines IP2 constants.
 */
public final class IP2Constants {
	/**
	 * @brief The id of INTP#n component
	 */
	public static final String IP2INTPN = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intpn.ip2";
	/**
	 * @brief The id name of INTP component enable option
	 */
	public static final String OPTION_ENABLE_INTP = "enableINTP";
	/**
	 * @brief The id name of INTP component validedge option
	 */
	public static final String OPTION_INTP_TYPE = "validedge";
	/**
	 * @brief The id name of INTP component priority option
	 */
	public static final String OPTION_PRIORITY = "intpPriority";
	/**
	 * @brief The id name of INTP component enablerequest option
	 */
	public static final String OPTION_REQUEST_EN = "enablerequest";
	/**
	 * @brief The id name of the enable item.
	 */
	public static final String ITEM_ENABLE = "enable";
	/**
	 * @brief The id name of the disable item.
	 */
	public static final String ITEM_DISABLE = "disable";
	/**
	 * @brief The constructor of IP2Constants class.
	 */
	private IP2Constants() {
		// Throws instead of returning, so even a reflective call cannot create an instance. The
		// option and item ids above are looked up by name when the UI binds to options, so
		// renaming one breaks that lookup.
		throw new IllegalAccessError ("Constants class can't be instantiated.");
	}
}
