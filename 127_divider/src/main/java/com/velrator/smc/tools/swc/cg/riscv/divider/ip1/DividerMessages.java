/*
 * Localized UI strings for the divider: when the class loads, NLS fills each public static String
 * field from the properties bundle named by BUNDLE_NAME, matching keys to field names, and no
 * instances are made.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.ip1;

import org.eclipse.osgi.util.NLS;

public class DividerMessages extends NLS
{
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.divider.ip1.messages"; //$NON-NLS-1$

    public static String textgrpInterrupt;

    public static String textgrpPres;

    public static String textgrpdividsetting;

    public static String textgrpoutput;

    public static String textlblActualvalue;

    public static String textlblActual;

    public static String DividerComposite_grpInputSourceSetting_text;

    public static String textEdgeSelect;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, DividerMessages.class);
    }

    private DividerMessages()
    {
    }
}
