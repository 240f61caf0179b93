/*
 * Holds localized UI strings; when the class loads, the static initializer fills lblActualValue
 * from the messages bundle entry with the same key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.it;

import org.eclipse.osgi.util.NLS;

public class G16ITMessages extends NLS{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.it.messages";

    public static String lblActualValue;

    private G16ITMessages() {
    }

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, G16ITMessages.class);
    }

}
