/*
 * Holds the shared keys used by the ICU allocatables and editor composites: setting IDs, type
 * strings, preference keys, tab indexes, option names and option item names. The allocatables
 * return the ID and type values, and the composites use the rest to look up options and to save
 * and restore editor state. The private constructor throws, so the class is only used through its
 * static fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2;

public final class IP2Constants {

    //--------------------------------------------------------------------------
    // The ID, type and name of interrupt controller (ICU)
    //--------------------------------------------------------------------------
    public static final String IP2ICU = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2";

    /**
     * Returned by AbstractINTP.getSettingId; IP2SINT below plays the same part for AbstractSINT.
     */
    public static final String IP2INTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.intp2";

    public static final String IP2SINT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.sint2";

    public static final String INTC_ID = "ICU";

    /**
     * Returned by AbstractICU.getType, while INTC_ID and INTC_NAME are separate strings.
     */
    public static final String INTC_TYPE = "INTC";

    public static final String INTC_NAME = "INTC";

    public static final String INTP_TPYE = "IRQ";

    public static final String SINT_TPYE = "SINT";

    //--------------------------------------------------------------------------
    // Preference of editor GUI
    //--------------------------------------------------------------------------
    public static final String ICU_TAB_SELECT_INDEX = "ICUTabSelectIndex";

    /**
     * This key and the height key below store the tab folder size in
     * AbstractICUComposite.getPreference; setPreference reads them back as grid size hints, with
     * -1 as the default.
     */
    public static final String ICU_TAB_FOLDER_WIDTH = "ICUTabFolderWidth";

    public static final String ICU_TAB_FOLDER_HEIGHT = "ICUTabFolderHeight";

    //--------------------------------------------------------------------------
    // The index of tab
    //--------------------------------------------------------------------------
    public static final int EXTERNAL_INT_TAB_INDEX = 0;

    /**
     * These indexes must match the order in which AbstractICUComposite creates its TabItems,
     * external first and software second, because the refresh methods compare the selected index
     * against them.
     */
    public static final int SOFTWARE_INT_TAB_INDEX = 1;

    //--------------------------------------------------------------------------
    // The options of allocatable
    //--------------------------------------------------------------------------
    public static final String OPTION_ENABLE_NMI = "enableNMI";

    /**
     * The option names are looked up through IAllocatableOptionSource.getOption by the composites.
     */
    public static final String OPTION_NMI_DETECTION_TYPE = "nmiType";

    public static final String OPTION_ENABLE_INTP = "enableINTP";

    public static final String OPTION_INTP_DETECTION_TYPE = "intpType";

    public static final String OPTION_INTP_PRIORITY = "intpPriority";

    public static final String OPTION_ENABLE_SINT = "enableSINT";

    public static final String OPTION_SINT_PRIORITY = "sintPriority";

    //--------------------------------------------------------------------------
    // The variables for preference of IP2ICUAllocation
    //--------------------------------------------------------------------------
    public static final String USED_IRQ = "IRQ#n_USED";

    //--------------------------------------------------------------------------
    // The items of allocatable
    //--------------------------------------------------------------------------
    public static final String ITEM_ENABLE = "enable";

    public static final String ITEM_DISABLE = "disable";

	/**
	 * Throws instead of staying empty, so a reflective call to this constructor also fails.
	 */
	private IP2Constants() {
		// Prevents instantiating.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
