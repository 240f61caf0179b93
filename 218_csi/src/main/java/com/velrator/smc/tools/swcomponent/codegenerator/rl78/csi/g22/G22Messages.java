/*
 * Loads the localized labels for the serial clock input group from the bundle named below into
 * public static fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22;

import org.eclipse.osgi.util.NLS;

public class G22Messages extends NLS {

    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22.messages";

    static {
        // Runs once when the class loads, filling each public String field from the bundle key of
        // the same name.
        NLS.initializeMessages(BUNDLE_NAME, G22Messages.class);
    }

    // CHECKSTYLE:OFF
    public static String        grpSerialClock;
    public static String        lblSetTO01;
    /**
     * May contain "#n", which the composite replaces with the level-2 channel.
     */
    public static String        lblSCKFixed;
}
// CHECKSTYLE:ON
