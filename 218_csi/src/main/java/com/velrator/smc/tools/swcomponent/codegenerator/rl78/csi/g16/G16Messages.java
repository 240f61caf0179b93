package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import org.eclipse.osgi.util.NLS;

// The class "Messages" which access message resources
public class G16Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16.messages";

	/**
	 * NLS.initializeMessages fills these fields from bundle keys of the same name, so renaming a
	 * field means renaming its key.
	 */
	public static String sameChannelConflict;
	public static String transmit;
	public static String receive;

	public static String grpSSIPinUseSetting;

	static {
		// Initialize resource binding
		NLS.initializeMessages(BUNDLE_NAME, G16Messages.class);
	}

	// Constructor of message resources
	private G16Messages() {
		// Do nothing
	}
}
