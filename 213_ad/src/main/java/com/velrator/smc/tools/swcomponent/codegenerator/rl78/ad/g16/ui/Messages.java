/*
 * Eclipse NLS class: the static initializer fills each public static String field from the key of
 * the same name in the messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16.ui.messages"; //$NON-NLS-1$

	public static String AD_CTSUItem;
	
	static{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	private Messages(){

	}
}
