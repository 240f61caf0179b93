package com.velrator.smc.tools.swcomponent.codegenerator.gpt;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * The Class GPTUtility.
 */
public class GPTUtility {
	
	/** The Constant PLUGIN_ID. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.gpt";

	/**
	 * Instantiates a new GPT utility.
	 */
	private GPTUtility() {
	}

	/**
	 * Logged at ERROR in the log of the bundle that loads this class, with the reason as the
	 * message.
	 */
	public static void logException(Exception e, String reason) {
		Platform.getLog(GPTUtility.class).log(
				new Status(Status.ERROR, PLUGIN_ID, reason, e));
	}

}
