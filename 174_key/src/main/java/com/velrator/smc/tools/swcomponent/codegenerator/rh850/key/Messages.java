/*
 * Loads localized strings: the static block has NLS fill each public static String field, such as
 * KeyReturnComposite_0, from the bundle named by BUNDLE_NAME.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.messages"; 
    
    public static String KeyReturnComposite_0; 

    static
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    private Messages()
    {
    }
}
