package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import org.eclipse.osgi.util.NLS;

/**
 * U2C message class for input position detection texts
 *
 */
public class U2CMessages  extends NLS {
	private static final String BUNDLE_NAME = 
			"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c.messages"; //$NON-NLS-1$
	
	/**
	 * U2C ui message mapping
	 */
	public static String textu2clbltauj;
	/**
	 * Field names must match the keys in the messages bundle, because NLS fills them in by name.
	 */
	public static String textu2clbltaujtaujout;
	public static String textu2ctaujselection;

	/** 
	 * initialize the messages from the bundle
	 */
	static
	{
		// Runs once on class load, before any field is read.
		NLS.initializeMessages(BUNDLE_NAME, U2CMessages.class);
	}
	
	/** Avoid instantiation of this class. */
	private U2CMessages()
	{
	}
}
