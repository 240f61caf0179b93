package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

/**
 * The Class IP1Constants.
 */
public final class IP1Constants {
	/**
	 * Instantiates a new IP1 constants.
	 */
	private IP1Constants()
	{
		// Throwing here means even a reflective call to this private constructor fails, so the
		// class only ever holds its static string keys.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/** The Constant IP1_SETTING_ID. */
	public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1";//$NON-NLS-1$
	
	/** The Constant CSIPLUGIN_ID. */
	public static final String CSIPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi";//$NON-NLS-1$

	/** The Constant TYPE_SAU. */
	public static final String TYPE_SAU = "CSI";//$NON-NLS-1$

	/** The Constant INPUTSOCKET_FCLK. */
	public static final String INPUTSOCKET_FCLK="fCLK";//$NON-NLS-1$
	
	/** The Constant INPUTSOCKET_EVDD. */
	public static final String INPUTSOCKET_EVDD = "evddRange";//$NON-NLS-1$
	
	/** The Constant INPUTSOCKET_VDDMODE. */
	public static final String INPUTSOCKET_VDDMODE = "vddRangeMode";//$NON-NLS-1$

	// option
	// mode rx tx both
	/** The Constant OPT_MODE. */
	public static final String OPT_MODE = "ModeSetting";//$NON-NLS-1$
	
	/** The Constant ITEM_TX. */
	public static final String ITEM_TX = "TransMode";//$NON-NLS-1$
	
	/** The Constant ITEM_RV. */
	public static final String ITEM_RV = "RecvMode";//$NON-NLS-1$
	
	/** The Constant ITEM_BOTH. */
	public static final String ITEM_BOTH = "BothMode";//$NON-NLS-1$

	// transfer clock mode
	/** The Constant OPT_TRANSFERCLOCKMODE. */
	public static final String OPT_TRANSFERCLOCKMODE = "TransClockMode";//$NON-NLS-1$
	
	/** The Constant ITEM_INTERNAL. */
	public static final String ITEM_INTERNAL = "internal";//$NON-NLS-1$
	
	/** The Constant ITEM_EXTERNAL. */
	public static final String ITEM_EXTERNAL = "external";//$NON-NLS-1$

	// Operation Clock
	/** The Constant OPT_OPERATIONCLOCK. */
	public static final String OPT_OPERATIONCLOCK = "OperationClock";//$NON-NLS-1$

	/** The Constant ITEM_CK0. */
	public static final String ITEM_CK0 = "CKm0";//$NON-NLS-1$
	
	/** The Constant ITEM_CK1. */
	public static final String ITEM_CK1 = "CKm1";//$NON-NLS-1$

	/** The Constant OPT_COUNTINGCLOCK. */
	public static final String OPT_COUNTINGCLOCK = "Prescaler";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK0. */
	public static final String ITEM_FCLK0 = "FCLK0";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK1. */
	public static final String ITEM_FCLK1 = "FCLK1";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK2. */
	public static final String ITEM_FCLK2 = "FCLK2";//$NON-NLS-1$

	/** The Constant ITEM_FCLK3. */
	public static final String ITEM_FCLK3 = "FCLK3";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK4. */
	public static final String ITEM_FCLK4 = "FCLK4";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK5. */
	public static final String ITEM_FCLK5 = "FCLK5";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK6. */
	public static final String ITEM_FCLK6 = "FCLK6";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK7. */
	public static final String ITEM_FCLK7 = "FCLK7";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK8. */
	public static final String ITEM_FCLK8 = "FCLK8";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK9. */
	public static final String ITEM_FCLK9 = "FCLK9";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK10. */
	public static final String ITEM_FCLK10 = "FCLK10";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK11. */
	public static final String ITEM_FCLK11 = "FCLK11";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK12. */
	public static final String ITEM_FCLK12 = "FCLK12";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK13. */
	public static final String ITEM_FCLK13 = "FCLK13";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK14. */
	public static final String ITEM_FCLK14 = "FCLK14";//$NON-NLS-1$
	
	/** The Constant ITEM_FCLK15. */
	public static final String ITEM_FCLK15 = "FCLK15";//$NON-NLS-1$
	
	// Transfer mode : single or continuous
	/** The Constant OPT_TRANSFERMODE. */
	public static final String OPT_TRANSFERMODE = "TransferMode";//$NON-NLS-1$
	
	/** The Constant ITEM_SINGLE. */
	public static final String ITEM_SINGLE = "Single"; //$NON-NLS-1$
	
	/** The Constant ITEM_CONTINUOUS. */
	public static final String ITEM_CONTINUOUS = "Continuous"; //$NON-NLS-1$

	// Data length : 7 bits or 8bits
	/** The Constant OPT_DATALETH. */
	public static final String OPT_DATALETH = "DataLength";//$NON-NLS-1$
	
	/** The Constant ITEM_8BIT. */
	public static final String ITEM_8BIT = "8Bits";//$NON-NLS-1$
	
	/** The Constant ITEM_7BIT. */
	public static final String ITEM_7BIT = "7Bits";//$NON-NLS-1$

	// Transfer Dir:MSB LSB
	/** The Constant OPT_TRANSDIR. */
	public static final String OPT_TRANSDIR = "TransDir";//$NON-NLS-1$
	
	/** The Constant ITEM_LSB. */
	public static final String ITEM_LSB = "LSB";//$NON-NLS-1$
	
	/** The Constant ITEM_MSB. */
	public static final String ITEM_MSB = "MSB";//$NON-NLS-1$

	// datatiming
	/** The Constant OPT_DATATIMING. */
	public static final String OPT_DATATIMING = "datatiming";//$NON-NLS-1$
	
	/** The Constant ITEM_TYPE1. */
	public static final String ITEM_TYPE1 = "Type1Item";//$NON-NLS-1$
	
	/** The Constant TYPE1_PATH. */
	public static final String TYPE1_PATH = "resource/icons/Type1.png";//$NON-NLS-1$
	
	/** The Constant ITEM_TYPE2. */
	public static final String ITEM_TYPE2 = "Type2Item";//$NON-NLS-1$
	
	/** The Constant TYPE2_PATH. */
	public static final String TYPE2_PATH = "resource/icons/Type2.png";//$NON-NLS-1$
	
	/** The Constant ITEM_TYPE3. */
	public static final String ITEM_TYPE3 = "Type3Item";//$NON-NLS-1$
	
	/** The Constant TYPE3_PATH. */
	public static final String TYPE3_PATH = "resource/icons/Type3.png";//$NON-NLS-1$
	
	/** The Constant ITEM_TYPE4. */
	public static final String ITEM_TYPE4 = "Type4Item";//$NON-NLS-1$
	
	/** The Constant TYPE4_PATH. */
	public static final String TYPE4_PATH = "resource/icons/Type4.png";//$NON-NLS-1$
	
	// bitrate
	/** The Constant OPT_BITRATE. */
	public static final String OPT_BITRATE = "Bitrate"; //$NON-NLS-1$
	
	/** The Constant ITEM_9600. */
	public static final String ITEM_9600 = "Slection9600"; //$NON-NLS-1$
	
	/** The Constant ITEM_19200. */
	public static final String ITEM_19200 = "Slection19200"; //$NON-NLS-1$
	
	/** The Constant ITEM_31250. */
	public static final String ITEM_31250 = "Slection31250"; //$NON-NLS-1$
	
	/** The Constant ITEM_38400. */
	public static final String ITEM_38400 = "Slection38400"; //$NON-NLS-1$
	
	/** The Constant ITEM_76800. */
	public static final String ITEM_76800 = "Slection76800"; //$NON-NLS-1$
	
	/** The Constant ITEM_153600. */
	public static final String ITEM_153600 = "Slection153600"; //$NON-NLS-1$
	
	/** The Constant ITEM_312500. */
	public static final String ITEM_312500 = "Slection312500"; //$NON-NLS-1$
	
	/** The Constant OPT_BITRATEINPUT. */
	public static final String OPT_BITRATEINPUT = "BaudrateValue"; //$NON-NLS-1$
	
	/** The Constant OPT_INTPRI. */
	public static final String OPT_INTPRI = "INTPriority";//$NON-NLS-1$
	
	/** The Constant ITEM_LEVEL0. */
	public static final String ITEM_LEVEL0 = "Level0";//$NON-NLS-1$
	
	/** The Constant ITEM_LEVEL1. */
	public static final String ITEM_LEVEL1 = "Level1";//$NON-NLS-1$
	
	/** The Constant ITEM_LEVEL2. */
	public static final String ITEM_LEVEL2 = "Level2";//$NON-NLS-1$
	
	/** The Constant ITEM_LEVEL3. */
	public static final String ITEM_LEVEL3 = "Level3";//$NON-NLS-1$
	
	/** The Constant OPTION_FILTER_MODE. */
	public static final String OPTION_FILTER_MODE = "ModeSetting";
	
	/** The Constant OPT_TRANSEND. */
	public static final String OPT_TRANSEND = "TransEnd";//$NON-NLS-1$
	
	/** The Constant OPT_RECEIVEEND. */
	public static final String OPT_RECEIVEEND = "RecvEnd";//$NON-NLS-1$
	
	/** The Constant OPT_ERROR. */
	public static final String OPT_ERROR = "RecvError";//$NON-NLS-1$
	
	/** The Constant ITEM_ENABLE. */
	public static final String ITEM_ENABLE = "Enable";
	
	/** The Constant ITEM_DISABLE. */
	public static final String ITEM_DISABLE = "Disable";
}
