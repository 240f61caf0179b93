/*
 * Holds the localized strings for the interrupt row labels and priority options; the static block
 * has Eclipse NLS load the bundle and assign each public String field the value stored under its
 * name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import org.eclipse.osgi.util.NLS;

public class U2CMessages extends NLS{
	/**
	 * Fully qualified base name of the properties bundle whose keys match the field names below.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c.messages"; //$NON-NLS-1$
	public static String LBL_INTMSPInTX_NAME;
	public static String LBL_INTMSPInRX_NAME;
	public static String LBL_INTMSPInERR_NAME;
	public static String LBL_INTMSPInFE_NAME;
	public static String OPT_INTMSPInTX_PRIORITY_NAME;
	public static String OPT_INTMSPInRX_PRIORITY_NAME;
	public static String OPT_INTMSPInERR_PRIORITY_NAME;
	public static String OPT_INTMSPInFE_PRIORITY_NAME;
	  
	static {
	    //initialize resource bundle
	    NLS.initializeMessages(BUNDLE_NAME, U2CMessages.class);
	  }

}
