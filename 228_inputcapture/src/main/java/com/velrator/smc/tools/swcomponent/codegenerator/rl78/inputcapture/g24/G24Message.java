/*
 * Message class that fills its public static String fields from the G24messages resource bundle.
 * NLS.initializeMessages runs once, when the class is first loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24;

import org.eclipse.osgi.util.NLS;

public class G24Message extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.G24messages"; //$NON-NLS-1$
	
    public static String textTimerClock;
    public static String textClockFreq_TRDClock;
    
	static {
		NLS.initializeMessages(BUNDLE_NAME, G24Message.class);
	}

	private G24Message() {
	}
}
