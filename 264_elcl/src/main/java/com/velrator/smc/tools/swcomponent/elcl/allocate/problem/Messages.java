/*
 * Holds localized message strings for the allocation problems. NLS.initializeMessages runs once
 * when the class loads and sets each public static String field from the bundle key of the same
 * name. The texts are used as Messages.bind templates or joined directly.
 */
package com.velrator.smc.tools.swcomponent.elcl.allocate.problem;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.elcl.allocate.problem.messages"; //$NON-NLS-1$
    public static String DiffChannel_Conflict;
    public static String Configuration_PeripheralConflict;
    public static String Configuration_PinConflict;
    public static String Configuration_PinConflict_1;
    public static String Configuration_InterruptConflict;
    public static String Configuration_InterruptConflict_1;
    public static String PinAllocate_Usedby;
    public static String Pin_Not_Allocate;
    public static String Interrupt_Not_Allocate;
    public static String SameChannel_Conflict;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class serves only as a holder of static fields.
     */
    private Messages() {
    }
}
