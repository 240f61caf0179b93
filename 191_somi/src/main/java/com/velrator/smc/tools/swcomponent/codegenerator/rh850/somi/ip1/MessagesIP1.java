package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for group/option/item's labels, tooltips, warnings.
 *
 */
public class MessagesIP1 extends NLS {
    /** The key for NLS. */
    private static final String BUNDLE_NAME =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1.messages";
    /**
     * NLS fills these fields from the bundle by matching key names, so renaming a field needs the
     * same key rename.
     */
    public static String grpAGCTriggerSourceSetting;
    public static String grpSOMISignalingSetting;
    public static String grpSOMIOutputSetting;

    static {
            NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    /**
     * Constructor of MessagesIP1.
     */
    private MessagesIP1() {

    }
}
