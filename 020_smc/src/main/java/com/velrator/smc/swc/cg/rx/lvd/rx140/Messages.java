package com.velrator.smc.swc.cg.rx.lvd.rx140;

import org.eclipse.osgi.util.NLS;

/** 
 * @brief Resource class to provide NLS messages.
 */
public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.velrator.smc.swc.cg.rx.lvd.rx140.messages"; //$NON-NLS-1$

	/**
	 * Filled from the bundle when the class loads. Each field name must match a key in the
	 * properties file.
	 */
	public static String DiffChannel_Conflict;
	
	public static String higherMessage;
	
	public static String lowerMessage;
	
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
