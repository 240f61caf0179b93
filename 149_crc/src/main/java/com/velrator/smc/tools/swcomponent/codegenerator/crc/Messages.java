/*
 * Localized labels for the CRC settings panel; when the class loads, NLS fills each public static
 * String field from the messages bundle, matching keys to field names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.crc.messages"; //$NON-NLS-1$
    public static String calculationSetting;
    public static String generatingPolynomial;
    public static String bitOrder;
    public static String initialValue;
    public static String invertResult;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {}
}
