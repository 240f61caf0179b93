package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1;

public final class IP1Constants {

    // define the plugin ID, for finding plugin information
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu"; //$NON-NLS-1$
    public static final String IP1ICU = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1"; //$NON-NLS-1$
    public static final String IP1INTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intp.ip1"; //$NON-NLS-1$

    /********* NMI setting ID list *********/
    public static final String OPTIONNMITYPE = "nmiType"; //$NON-NLS-1$
    /**
     * Five detection types in this order; ICUComposite reserves exactly five combo entries, one
     * per item.
     */
    protected static final String ITEMDETECTTYPE[] = { "falling", //$NON-NLS-1$
            "rising", //$NON-NLS-1$
            "both", //$NON-NLS-1$
            "low", //$NON-NLS-1$
            "high" //$NON-NLS-1$
    };
    /********* INTP setting ID list *********/
    public static final String OPTIONENABLENMI = "enableNMI";
    public static final String OPTIONENABLEINTP = "enableINTP";
    public static final String OPTIONINTPTYPE = "intpType"; //$NON-NLS-1$
    public static final String OPTIONPRIORITY = "intpPriority"; //$NON-NLS-1$
    /**
     * Sixteen levels; each index from 0 to 15 equals the number in its name.
     */
    protected static final String ITEMPRIORITY[] = {
            "intpPriorityLevel0", //$NON-NLS-1$
            "intpPriorityLevel1", //$NON-NLS-1$
            "intpPriorityLevel2", //$NON-NLS-1$
            "intpPriorityLevel3", //$NON-NLS-1$
            "intpPriorityLevel4", //$NON-NLS-1$
            "intpPriorityLevel5", //$NON-NLS-1$
            "intpPriorityLevel6", //$NON-NLS-1$
            "intpPriorityLevel7", //$NON-NLS-1$
            "intpPriorityLevel8", //$NON-NLS-1$
            "intpPriorityLevel9", //$NON-NLS-1$
            "intpPriorityLevel10", //$NON-NLS-1$
            "intpPriorityLevel11", //$NON-NLS-1$
            "intpPriorityLevel12", //$NON-NLS-1$
            "intpPriorityLevel13", //$NON-NLS-1$
            "intpPriorityLevel14", //$NON-NLS-1$
            "intpPriorityLevel15" //$NON-NLS-1$
    };

    /**
     * Uses the same #n placeholder that IRQComposite replaces with the channel number in its group
     * title.
     */
    public static final String USEDIRQ = "IRQ#n_USED"; //$NON-NLS-1$
    public static final String ITEMENABLE = "enable"; //$NON-NLS-1$
    public static final String ITEMDISABLE = "disable"; //$NON-NLS-1$

    // hide the constructor
    private IP1Constants() {
        // Throwing, not just being private, also stops instantiation through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }

    /**
     * Maps a flag to option item IDs: true gives "enable", false gives "disable".
     */
    public static String bool2String(boolean enable) {
        return enable ? ITEMENABLE : ITEMDISABLE;
    }
}
