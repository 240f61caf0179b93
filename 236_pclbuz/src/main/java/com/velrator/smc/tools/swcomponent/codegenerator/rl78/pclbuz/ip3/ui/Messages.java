package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3.ui;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * Description : This class is used to load the messages properties file to load the labels used in the UI
 * component of the PCLBUZ feature. These properties are used inside the UI components of this feature.
 * </p>
 */
public class Messages extends NLS
{
    private static final String BUNDLE_NAME =
	   "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3.ui.messages";//$NON-NLS-1$
	
	public static String lblActualValue;

	public static String lblOutputClock;
	
	public static String grpOutputClockSetting;
	
	public static String msgOutOfRange;
	/**
	 * Its text is only measured in PCLBUZComposite to size the combo width; it is never shown
	 * there.
	 */
	public static String fMAIN13;

    static
    {
		// Fills each public static String field from the bundle key of the same name, so renaming
		// a field also means renaming its key in the messages file.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {}
}
