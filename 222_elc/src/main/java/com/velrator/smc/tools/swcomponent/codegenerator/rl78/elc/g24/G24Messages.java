/*
 * Localised UI strings for the G24 link rows; the static block makes NLS fill each public static
 * String field from the G24messages bundle, matching field name to key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24;

import org.eclipse.osgi.util.NLS;

public class G24Messages extends NLS {

    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24.G24messages"; //$NON-NLS-1$

    public static String firstColText;
    public static String cmbItemText;

    static {
        NLS.initializeMessages(BUNDLE_NAME, G24Messages.class);
    }
   
    private G24Messages() {
    }
          
}
