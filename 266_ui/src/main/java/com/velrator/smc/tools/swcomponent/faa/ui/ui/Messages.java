/*
 * NLS fills each public static String field from the key of the same name in the messages bundle
 * when the class is first loaded.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.faa.ui.ui.messages"; //$NON-NLS-1$
	public static String PropertyComponent_1;
	public static String PropertyComponent_2;
	public static String PropertyComponent_3;
	public static String PropertyComponent_4;
	public static String FeatureView_AddButtonText;
	public static String FeatureView_Jump;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages(){
		
	}

}
