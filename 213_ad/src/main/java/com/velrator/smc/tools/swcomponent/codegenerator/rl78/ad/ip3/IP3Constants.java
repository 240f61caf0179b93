/*
 * Collects the string ids the AD IP3 code uses for its setting, input sockets, pin binding,
 * options and option items. The ITEM_ constants are compared with an option's selected item id, as
 * in ConversionTimeComplexCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3;

/**
 * IP3 Smart Configurator Constants
 */
public class IP3Constants {
	/** Define the functional id of AD IP3. * */
	public static final String AD_IP3SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3";

	/** Define the InputSocket id of AD IP3. * */
	public static final String INPUTSOCKET_PCLK = "fCLK";
	public static final String INPUTSOCKET_VDDRANGE = "vddRange";

	/** Define the bindingId id of AD IP3. * */
	public static final String PIN_BINDING_ID = "ANI";

	/** Define the Function Code of AD IP3. * */
	public static final String OPTION_COMPARATOR_OPERATION = "comparatorOperation";

	/**
	 * Item ids of the comparatorOperation option.
	 */
	public static final String ITEM_STOP = "stop";
	public static final String ITEM_OPERATION = "operation";

	public static final String OPTION_RESOLUTION = "resolution";

	/**
	 * Item ids of the resolution option; ConversionTimeComplexCondition tests the selection
	 * against both.
	 */
	public static final String ITEM_10BITS = "10bits";
	public static final String ITEM_8BITS = "8bits";

	public static final String OPTION_AD_CHANNEL_SELECT = "adChannelSelect";
	/**
	 * Item id of the adChannelSelect option; selecting it removes the upper conversion time bound.
	 */
	public static final String ITEM_CHANNEL_INTERNALREFERECEVOLTAGE = "internalReferenceVoltage";

	public static final String ITEM_INTERNAL_REF = "InternalRef";

	public static final String OPTION_CONVERSION_MODE = "conversionTimeMode";

	/**
	 * Item ids of conversionTimeMode; any id other than ITEM_NORMAL1 takes the normal2 timing
	 * branch.
	 */
	public static final String ITEM_NORMAL1 = "normal1";
	public static final String ITEM_NORMAL2 = "normal2";

	public static final String OPTION_CONVERSION_TIME = "conversionTime";

	public static final String OPTION_INTAD_USED = "intadUsed";
	/**
	 * Item ids of the intadUsed option.
	 */
	public static final String ITEM_CHECKED = "checked";
	public static final String ITEM_UNCHECKED = "unchecked";

	public static final String OPTION_INTAD_PRIORITY = "intadPriority";

	public static final String OPT_INVTGASYN = "InterVtgAsyn";

	/**
	 * Throws so that even reflective instantiation fails.
	 */
	private IP3Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
