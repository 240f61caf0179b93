/*
 * Holds the localised strings for the G15 CSI classes. Eclipse NLS fills each public static String
 * field from the messages bundle entry of the same name when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import org.eclipse.osgi.util.NLS;

public class G15Messages extends NLS {

    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15.messages"; //$NON-NLS-1$

    public static String sameChannelConflict;
    
    public static String transmit;

    public static String receive;

    public static String grpSSIPinUseSetting;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, G15Messages.class);
    }

    /**
     * The private constructor stops instances from being created; the class is used only through
     * its static fields.
     */
    private G15Messages() {
    }

}
