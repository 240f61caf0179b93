/*
 * Loads localized UI strings for the IIC master panel through Eclipse NLS. The static block binds
 * each public static String field to the bundle key of the same name when the class loads. Fields
 * stay non-final so NLS can assign them, and renaming a field requires renaming its key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.messages"; //$NON-NLS-1$

	public static String grpClockMode;

	public static String grpAddress;

	public static String grpOperationMode;

    public static String grpInterrupt;
    
    public static String grpCallback;

    public static String grpCallbackEnhanced;
    
	public static String lblActualValue;

	public static String grpTransfer;

	public static String grpclk;

	public static String lblClkActual;
	
	public static String controlWidth;
	
	public static String warning;
	
	public static String grpSingnalTime;
	
    public static String grpInputMode;
    
    public static String text_InputNote;
    
    public static String text_Max;

    public static String TextItemFixed;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class static-only.
	 */
	private Messages() {
	}
}
