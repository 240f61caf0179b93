/*
 * Holds translatable UI strings. The static initializer has NLS fill each public static String
 * field from the bundle named by BUNDLE_NAME, matching field names to keys, so renaming a field
 * means renaming its key as well.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.cmp.messages"; //$NON-NLS-1$

    public static String CMPC_HINT;
    public static String CMPB_SPEED;
    public static String CMPB_MODESETTING;
    public static String CMPB_FILTERSETTING;
    public static String CMPB_REFSETTING;
    public static String CMPB_INTSETTING;
    public static String CMPB_CMPBINT;
    public static String CMPB_OUTSETTING;
    public static String CMP_HINT;
    public static String CMPB_LEVEL15;
    public static String IntRefVolt;
    public static String CMP_INSETTING;
    public static String ITEM_DA;
    public static String sComboLen;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is reached only through its static fields.
     */
    private Messages() {
    }
}
