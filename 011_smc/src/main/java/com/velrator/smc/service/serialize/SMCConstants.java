package com.velrator.smc.service.serialize;

/**
 * Constants for SMC.
 *
 * 
 */
public class SMCConstants {
	/**
	 * Constants for SMC.
	 */
	private SMCConstants() {
		// do nothing
	}

	/**
	 * SMC memento element.
	 */
	public static final String MEMENTO_ELE_SMC = "smc";

	/**
	 * General memento element.
	 */
	public static final String MEMENTO_ELE_GENERAL = "general";

	/**
	 * Tool memento element.
	 */
	public static final String MEMENTO_ELE_TOOL = "tool";

	/**
	 * The memento element attribute for id.
	 */
	public static final String MEMENTO_ATT_ID = "id";

	/**
	 * Attribute for the version of general.
	 */
	public static final String MEMENTO_ATT_GENERALVERSION = "version";
	/**
	 * Value for the version 1.0.0.0.
	 */
	public static final String MEMENTO_VALUE_GENERALVERSION1_0_0_0 = "1.0.0.0";

	/**
	 * Value for the version 2.0.0.0.
	 */
	public static final String MEMENTO_VALUE_GENERALVERSION2_0_0_0 = "2.0.0.0";


}
