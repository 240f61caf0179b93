/*
 * Holds localized UI strings for the ELC tabs, link buttons, column headings and notes. When the
 * class loads, NLS.initializeMessages fills each public static String field from the key of the
 * same name in the messages bundle named by BUNDLE_NAME.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.elc.messages";

    /**
     * Only the static fields are used, so no instances are made.
     */
    private Messages() {
    }

    public static String texttabElc;
    public static String texttabPort;

    public static String addLink;
    public static String removeLink;

    public static String textSource;
    public static String textDestination;
    public static String textConfig;
    public static String textResource;
    public static String textEvent;
    public static String textOperate;
    public static String textPriority;
    public static String textPortModule;
    public static String textPin;
    public static String textBufOvr;

    public static String outputPortGroup;
    public static String inputPortGroup;
    public static String singlePort;

    public static String invalidConfig;

    public static String noteElcLink;
    public static String notePortLink;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
