/*
 * Holds the plug-in's user-facing texts as public static String fields that NLS fills from a
 * properties bundle when the class is first loaded. Other classes read the fields directly, and
 * some texts carry # placeholders that callers replace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings for this plug-in.
 */
public class Messages extends NLS {
	/**
	 * Bundle base name. NLS sets each public static String field to the bundle value whose key
	 * equals the field name.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.messages"; //$NON-NLS-1$

	private Messages() {
	}

	public static String clockSetting;
	public static String inputSetting;
	public static String oiofperiodSetting;
	public static String interruptSetting;
	public static String actualValue;
	public static String rtcouthint;
	public static String taujouthint;
	public static String OiofperiodComposite_lblTaujInputHint_text;
	public static String textNoiseFilter;
	public static String textlbTaud2;
	public static String textlbTauj23;
	public static String textlblInputSource;
    public static String itemPortRSENT0RX;
    public static String itemINTRSENT0RI;
    public static String textlblInputSourceGrp1;
    public static String textlblInputSourceGrp2;
    public static String textlblInputSourceGrp3;
    public static String textlblInputSourceGrp4;
    public static String textlblInputSourceGrp5;
    public static String textlblActualinput;
    public static String lengthMessage;

    static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
