/*
 * Localized message strings: the NLS static initializer fills each public static String field from
 * the messages bundle by matching field names to keys. The private constructor keeps the class
 * from being instantiated.
 */
package com.velrator.smc.tools.clocks.output;

import org.eclipse.osgi.util.NLS;

public class OutputMessages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.clocks.output.messages"; //$NON-NLS-1$
    public static String InputInvalidIntegerError;
    public static String InputInvalidDoubleError;
    public static String InputOutRangeError;

    public static String EnableClockSource;
    public static String ClockOutputInvalid;
    public static String ClockOutputRangeError;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, OutputMessages.class);
    }

    private OutputMessages() {
    }
}
