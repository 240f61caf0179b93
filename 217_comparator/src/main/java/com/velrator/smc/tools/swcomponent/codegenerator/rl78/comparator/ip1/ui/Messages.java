/*
 * Holds the comparator UI texts as public static strings that NLS fills from the messages bundle
 * when the class loads, matching each field name to a bundle key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle that NLS looks up.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.messages";//$NON-NLS-1$
    public static String chkboxIntcmp;
    public static String itemInternalRefVolt;
    public static String  groupSpeedSetting;
	public static String  groupEdgeSetting;
	public static String  grpRefVoltSetting;
	public static String ReferenceHotTraclabel;
	public static String lblDAConverter ;
	public static String grpDigitalFilterSetting ;
	public static String grpOutputSetting ;
	public static String grpInterruptSetting ;
	public static String lblActualValue ;
	public static String internalrefvoltage;
	public static String chkEnableDigital;
	public static String lblNote;
	public static String errMsgVDD18;   
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private constructor: only the static fields are meant for use.
     */
    private Messages() {
    }
}
