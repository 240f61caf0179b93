/*
 * Holds localized UI strings loaded by Eclipse NLS from the messages bundle. Each public static
 * field is filled from the bundle key with the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.messages"; //$NON-NLS-1$

	public static String textgrpPres;
	public static String textgrpTrg;
	public static String textlblClkActual;
	
    public static String textgrpMasterSelect;
    public static String textgrpInterrupt;
    public static String textlblActualvalue;
    public static String textlblActualvalueslave;
    public static String textgrpSlaveSelect;
  
    public static String textgrpmastercycle;
    
    
    public static String textgrpslavewid;
    
    public static String textgrpslaveout;

    public static String messagesSlave;
    public static String textgrpSlvSetting;
    public static String tabmaster;
    public static String tabslave;
    
    public static String textlblslavechannel;
    public static String lblmessagestext;
    public static String pleasedelayvalue;
    public static String lblSet;
    public static String txtOtPin;
    
	static {
		// Runs once, when the class is first used; field names must match the bundle keys exactly
		// for the text to load.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances; only the static fields are used.
	 */
	private Messages() {
	}
}
