package com.velrator.smc.tools.swcomponent.sms.serialize;

import org.eclipse.osgi.util.NLS;

/**
 * The <code>Messages</code> class will be used to encapsulate externalized messages.
 * 
 */
public class Messages extends NLS
{
    /**
     * The bundle name.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.sms.serialize.messages"; //$NON-NLS-1$

    /**
     * Component Not Support Configuration Switch
     */
    public static String ComponentNotSupportConfigurationSerializeTracker_1;

    /**
     * the element not support configuration switch
     */
    public static String ElementNotSupportConfigurationSerializeTracker_1;

    /**
     * the tracker not support configuration switch
     */
    public static String ConfigurationSerializeTracker_1;
    /**
     * Fills the public static String fields from the bundle by field name. Each field needs a key
     * of the same name in the properties file.
     */
    static
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Constructor.
     */
    private Messages()
    {
        // do nothing.
    }

}
