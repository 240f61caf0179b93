package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

import org.eclipse.osgi.util.NLS;

/**
 * Message container for G16 input pulse interval.
 */
public class G16Messages extends NLS {
	/** Base name of class. */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16.messages";

	/** Message of fIL as fixed. */
	public static String fIL_fixed;
	
	/** Message of text Invalid Error. */
	public static String textInvalidError;

	static {
		// Fills the public static fields from the messages bundle by matching field names to keys.
		NLS.initializeMessages(BUNDLE_NAME, G16Messages.class);
	}

	/**
	 * Instantiates a new g16 messages.
	 */
	private G16Messages() {
	}
}
