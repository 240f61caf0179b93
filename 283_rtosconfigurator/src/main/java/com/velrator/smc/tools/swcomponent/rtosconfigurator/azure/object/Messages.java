/*
 * Localized UI strings for the Azure object tables, which AzureObject.initialize reads for tab
 * titles, column titles and column tooltips. When the class is first loaded, NLS reads the bundle
 * and copies the value for each key into the public static String field of the same name. A field
 * whose key is missing receives a placeholder message from NLS, not a real title.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.azure.object;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of the properties bundle. Its keys must match the field names below exactly, so
     * renaming a field also means renaming its key.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.rtosconfigurator.azure.object.Messages"; //$NON-NLS-1$

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private constructor: the class is never instantiated, and all of its values live in static
     * fields.
     */
    private Messages() {
    }

    /**
     * Titles for the six tabs, in the order AzureObject passes them to addNewTab.
     */
    public static String tabTitleThread;
    public static String tabTitleQueue;
    public static String tabTitleSem;
    public static String tabTitleMutex;
    public static String tabTitleEvent;
    public static String tabTitleTimer;

    /**
     * Column titles use the order of each tab: threadCol1 is the thread pointer column, and
     * threadCol9 is the auto-start combo box.
     */
    public static String threadCol1Title;
    public static String threadCol2Title;
    public static String threadCol3Title;
    public static String threadCol4Title;
    public static String threadCol5Title;
    public static String threadCol6Title;
    public static String threadCol7Title;
    public static String threadCol8Title;
    public static String threadCol9Title;

    public static String queueCol1Title;
    public static String queueCol2Title;
    public static String queueCol3Title;
    public static String queueCol4Title;

    public static String semCol1Title;
    public static String semCol2Title;
    public static String semCol3Title;

    public static String mutexCol1Title;
    public static String mutexCol2Title;
    public static String mutexCol3Title;

    public static String eventCol1Title;
    public static String eventCol2Title;

    public static String timerCol1Title;
    public static String timerCol2Title;
    public static String timerCol3Title;
    public static String timerCol4Title;
    public static String timerCol5Title;
    public static String timerCol6Title;
    public static String timerCol7Title;

    /**
     * Tooltip numbering matches the title numbering, so threadCol5Tooltip belongs to the same
     * column as threadCol5Title (the stack size column).
     */
    public static String threadCol1Tooltip;
    public static String threadCol2Tooltip;
    public static String threadCol3Tooltip;
    public static String threadCol4Tooltip;
    public static String threadCol5Tooltip;
    public static String threadCol6Tooltip;
    public static String threadCol7Tooltip;
    public static String threadCol8Tooltip;
    public static String threadCol9Tooltip;

    public static String queueCol1Tooltip;
    public static String queueCol2Tooltip;
    public static String queueCol3Tooltip;
    public static String queueCol4Tooltip;

    public static String semCol1Tooltip;
    public static String semCol2Tooltip;
    public static String semCol3Tooltip;

    public static String mutexCol1Tooltip;
    public static String mutexCol2Tooltip;
    public static String mutexCol3Tooltip;

    public static String eventCol1Tooltip;
    public static String eventCol2Tooltip;

    public static String timerCol1Tooltip;
    public static String timerCol2Tooltip;
    public static String timerCol3Tooltip;
    public static String timerCol4Tooltip;
    public static String timerCol5Tooltip;
    public static String timerCol6Tooltip;
    public static String timerCol7Tooltip;
}
