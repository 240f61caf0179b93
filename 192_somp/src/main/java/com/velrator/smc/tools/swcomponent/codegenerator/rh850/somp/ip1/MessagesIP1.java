/*
 * Localised UI strings for the IP1 SOMP settings. When the class loads, NLS fills each public
 * static String field from the key of the same name in the messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {

    /**
     * Bundle base name. Renaming a field requires renaming its key in the bundle to match.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1.messages"; //$NON-NLS-1$

    public static String grpAGCTriggerSourceSetting;

    public static String grpSOMPSignalingSetting;

    public static String grpSOMPOutputSetting;

    public static String grpSOMPCompareInformation;

    public static String grpSOMPInterruptSetting;

    public static String AbstractSOMPComposite_lblCounterMode_text;

    public static String resetCN0StartSinglePulseInfo0;

    public static String resetCN0StartSinglePulseInfo1;

    public static String resetCN0StartSinglePulseInfo2;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    private MessagesIP1() {

    }
}
