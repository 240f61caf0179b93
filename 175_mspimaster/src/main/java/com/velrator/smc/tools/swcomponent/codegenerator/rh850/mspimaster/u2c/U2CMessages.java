/*
 * Holds localized label and priority-option texts for four interrupts. When the class loads,
 * Eclipse NLS fills each public static String field from the bundle key with the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import org.eclipse.osgi.util.NLS;

public class U2CMessages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c.messages";
    public static String LBL_INTMSPInTX_NAME;
    public static String LBL_INTMSPInRX_NAME;
    public static String LBL_INTMSPInERR_NAME;
    public static String LBL_INTMSPInFE_NAME;
    public static String OPT_INTMSPInTX_PRIORITY_NAME;
    public static String OPT_INTMSPInRX_PRIORITY_NAME;
    public static String OPT_INTMSPInERR_PRIORITY_NAME;
    public static String OPT_INTMSPInFE_PRIORITY_NAME;

	static {
		NLS.initializeMessages(BUNDLE_NAME, U2CMessages.class);
	}
}
