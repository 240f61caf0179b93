/*
 * Holds the string keys shared by the LVD code: a setting id, socket names, the option and item
 * keys that LVDnComposite looks up, and a set of lvd_ item value ids. The class holds only
 * constants, and no instance of it can exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1;

public final class IP1Constants {
	private IP1Constants() {
		// Throwing here, and not just keeping the constructor private, stops instantiation even
		// through reflection that overrides access.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * Returned by AbstractLVDn.getSettingId, and equal to this package's name.
	 */
	public static final String IP1_LVD_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1"; //$NON-NLS-1$

	// Socket definition
	// Input Socket definition
	public static final String INPUTSOCKET_FCLK = "fCLK";
	public static final String INPUTSOCKET_FCLK_MAX = "fCLK_MAX";
	public static final String INPUTSOCKET_LVD1 = "LVD1Input";

	// Output Socket definition
	public static final String OUTPUTSOCKET_LVD0 = "LVD0Enabled";

	/**
	 * Key of the option whose items the two radio buttons in LVDnComposite bind to.
	 */
	public static final String OPTION_OPERATION_MODE = "operationMode"; //$NON-NLS-1$
	/**
	 * Item key inside the operation mode option that is bound to the reset mode radio button; the
	 * interrupt mode key below is used the same way.
	 */
	public static final String ITEM_RESET_MODE = "resetMode"; //$NON-NLS-1$
	public static final String ITEM_INTERRUPT_MODE = "interruptMode"; //$NON-NLS-1$
	/**
	 * Option key looked up in LVDnComposite.initializeOption, as are the two voltage level keys
	 * that follow; a key with no matching option leaves its widgets unbound.
	 */
	public static final String OPTION_INTLVI_PRIORITY = "priority"; //$NON-NLS-1$
	public static final String OPTION_RESET_VOLTAGE_LEVEL = "resetVoltage"; //$NON-NLS-1$
	public static final String OPTION_INTERRUPT_VOLTAGE_LEVEL = "interruptVoltage"; //$NON-NLS-1$

	public static final String ITEM_VAL_1650 = "lvd_1650"; //$NON-NLS-1$
	public static final String ITEM_VAL_1860 = "lvd_1860"; //$NON-NLS-1$
	public static final String ITEM_VAL_2330 = "lvd_2330"; //$NON-NLS-1$
	public static final String ITEM_VAL_2620 = "lvd_2620"; //$NON-NLS-1$
	public static final String ITEM_VAL_1630 = "lvd_1630"; //$NON-NLS-1$
	public static final String ITEM_VAL_1740 = "lvd_1740"; //$NON-NLS-1$
	public static final String ITEM_VAL_1840 = "lvd_1840"; //$NON-NLS-1$
	public static final String ITEM_VAL_1940 = "lvd_1940"; //$NON-NLS-1$
	public static final String ITEM_VAL_2040 = "lvd_2040"; //$NON-NLS-1$
	public static final String ITEM_VAL_2150 = "lvd_2150"; //$NON-NLS-1$
	public static final String ITEM_VAL_2250 = "lvd_2250"; //$NON-NLS-1$
	public static final String ITEM_VAL_2350 = "lvd_2350"; //$NON-NLS-1$
	public static final String ITEM_VAL_2450 = "lvd_2450"; //$NON-NLS-1$
	public static final String ITEM_VAL_2600 = "lvd_2600"; //$NON-NLS-1$
	public static final String ITEM_VAL_2760 = "lvd_2760"; //$NON-NLS-1$
	public static final String ITEM_VAL_2910 = "lvd_2910"; //$NON-NLS-1$
	public static final String ITEM_VAL_3060 = "lvd_3060"; //$NON-NLS-1$
	public static final String ITEM_VAL_3270 = "lvd_3270"; //$NON-NLS-1$
	public static final String ITEM_VAL_3470 = "lvd_3470"; //$NON-NLS-1$
	public static final String ITEM_VAL_3670 = "lvd_3670"; //$NON-NLS-1$
	public static final String ITEM_VAL_3880 = "lvd_3880"; //$NON-NLS-1$
	public static final String ITEM_VAL_4080 = "lvd_4080"; //$NON-NLS-1$
}
