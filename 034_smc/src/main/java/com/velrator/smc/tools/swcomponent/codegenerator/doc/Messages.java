/*
 * Holds the localized UI strings for the DOC code generators as public static fields. A static
 * block calls NLS.initializeMessages with BUNDLE_NAME, which assigns each field the bundle value
 * whose key equals the field name. That block runs when the class is first initialized, so the
 * fields are filled before any code can read them. Renaming a field therefore also requires
 * renaming its key in the bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle in this package, for example messages.properties.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.doc.messages";

    public static String doc_dataOperSetting;

    public static String doc_operationMode;

    public static String doc_detectiConSele;

    public static String doc_comInitialValue1;

    public static String doc_comInitialValue2;

    public static String doc_interruptSetting;

    public static String doc_enableDataOperation;

    public static String doc_priority;

    public static String doc_ComparisonMode; // Comparison mode

    public static String doc_AdditionMode; // addition mode

    public static String doc_SubtractionMode; // Subtraction mode

    public static String doc_ColonMark;

    public static String doc_RangeMark;

    public static String doc_RangeInfo;

    public static String doc_InputErrTip;

    public static String doc_staticLevel0;

    public static String doc_staticLevel1;

    public static String doc_staticLevel2;

    public static String doc_staticLevel3;

    public static String doc_staticLevel4;

    public static String doc_staticLevel5;

    public static String doc_staticLevel6;

    public static String doc_staticLevel7;

    public static String doc_staticLevel8;

    public static String doc_staticLevel9;

    public static String doc_staticLevel10;

    public static String doc_staticLevel11;

    public static String doc_staticLevel12;

    public static String doc_staticLevel13;

    public static String doc_staticLevel14;

    public static String doc_staticLevel15;

    /**
     * Default labels for the Mismatch and Match condition items.
     */
    public static String doc_Mismatch;

    public static String doc_Match;

    public static String doc_pri;

    /**
     * A separate key from doc_comInitialValue2 because of its different prefix; each one is filled
     * on its own.
     */
    public static String doca_comInitialValue2;

    /**
     * Labels that RX140DOC puts on the Mismatch and Match condition items in place of the
     * defaults.
     */
    public static String doc_NotEqual;

    public static String doc_Equal;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class serves only as a holder for its static fields.
     */
    private Messages() {
    }
}
