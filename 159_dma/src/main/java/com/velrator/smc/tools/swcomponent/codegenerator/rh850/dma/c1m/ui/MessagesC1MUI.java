/*
 * Holds localized UI strings for this package; the static block has NLS fill each public static
 * field from the messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m.ui;

import org.eclipse.osgi.util.NLS;

public class MessagesC1MUI extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m.ui.messages"; //$NON-NLS-1$
    
    /**
     * Filled from the bundle key of the same name; used as the compare label text.
     */
    public static String transferCountCompareTxt;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesC1MUI.class);
    }
    
    private MessagesC1MUI() {
    }

}
