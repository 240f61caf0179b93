/*
 * Loads localized strings into the public static fields from the bundle named by BUNDLE_NAME. When
 * the class is first initialized, NLS fills each field whose name matches a key in that bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import org.eclipse.osgi.util.NLS;

/**
 * Message 
 * 
 */
public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23.messages"; //$NON-NLS-1$
	
	public static String sameChannelConflict ;
	
	public static String transmit ;
	
	public  static String receive  ;
	
	public static String grpOutputSetting ;
	
	public static String grpInputSetting ;
	
	public static String lblSerialInputInfo ;

	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
