/*
 * Supplies localized strings for the RL78 pin tool. The static block has NLS fill each public
 * static String field from the bundle entry whose key matches the field name, and the private
 * constructor blocks instantiation.
 */
package com.velrator.smc.tools.pins.rl78.international;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle that NLS reads the field values from.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.pins.rl78.international.messages"; //$NON-NLS-1$
    public static String Pins_All;
    public static String Pins_PIOR;
    public static String Pins_InUse;
    public static String Pins_PinFunction;
    public static String Pins_AvailableAssignment;
    public static String Pins_PinNumber;
    public static String Pins_PinDirection;
    public static String Pins_Remarks;
    public static String Pins_Comments;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    private Messages() {
    }
}
