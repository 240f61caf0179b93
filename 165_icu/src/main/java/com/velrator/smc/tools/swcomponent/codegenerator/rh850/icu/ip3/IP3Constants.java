/*
 * Collects the string ids and indexes shared by the IP3 ICU code. These are the option ids that
 * INTPComposite passes to getOption, the item names for check-box bindings, the preference keys
 * and tab indexes used by AbstractICUComposite, and type names such as the INTC type returned by
 * AbstractICU.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3;

/**
 * <p>
 * ICU module(IP3) Constants that are dedicated
 * </p>
 */
public final class IP3Constants {

	public static final String IP3ICU = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3";
	public static final String IP3INTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.intp3";
	public static final String IP3SINT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.sint3";

	public static final String INTC_ID = "ICU";
	public static final String INTC_TYPE = "INTC";
	public static final String INTC_NAME = "INTC";
	public static final String INTP_TPYE = "IRQ";
	public static final String SINT_TPYE = "SINT";

	public static final String ICU_TAB_SELECT_INDEX = "ICUTabSelectIndex";
	public static final String ICU_TAB_FOLDER_WIDTH = "ICUTabFolderWidth";
	public static final String ICU_TAB_FOLDER_HEIGHT = "ICUTabFolderHeight";

	/**
	 * Tab positions follow creation order in AbstractICUComposite, where the external-interrupt
	 * tab is created first and the software-interrupt tab second; reordering those creations
	 * breaks these indexes.
	 */
	public static final int EXTERNAL_INT_TAB_INDEX = 0;
	public static final int SOFTWARE_INT_TAB_INDEX = 1;

	// Allocatable Option
	public static final String OPTION_ENABLE_INTP = "enableINTP";
	public static final String OPTION_INTP_DETECTION_TYPE = "intpType";
	public static final String OPTION_INTP_PRIORITY = "intpPriority";
	public static final String OPTION_DIGITAL_NOISE = "enableDNF";
	public static final String OPTION_NUM_SAMPLING = "numSample";
	public static final String OPTION_SAMPLING_FREQ = "samplingFreq";

	public static final String OPTION_ENABLE_SINT = "enableSINT";
	public static final String OPTION_SINT_PRIORITY = "sintPriority";

	public static final String USED_IRQ = "IRQ#n_USED";
	
	// The flag get from the service.
	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";

	public static final String ITEM_BOTH_EDGE = "both";

	// Suppresses default constructor.
	private IP3Constants() {
		// Throwing here also stops creation through reflection, not only from outside the class.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
