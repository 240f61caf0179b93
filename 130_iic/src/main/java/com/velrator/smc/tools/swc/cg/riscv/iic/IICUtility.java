package com.velrator.smc.tools.swc.cg.riscv.iic;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Holds the plug-in ID and the logging helper for this plug-in; it is never instantiated.
 */
public class IICUtility {
	
	/** Plug-in ID */
	private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iic"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	private IICUtility() {
	}

	/**
	 * Get the plug-in
	 * 
	 * @return Bundle
	 */
	public static Bundle getBundle() {
		// Null if no bundle with this ID is resolved.
		Bundle bundle = Platform.getBundle(PLUGINID);
		return bundle;
	}

	/**
	 * write log to plug-in log
	 * 
	 * @param message
	 * @param exception
	 */
	public static void logException(String message, Exception exception) {
		// Every entry is logged at ERROR severity under this plug-in ID, whatever the message.
		Platform.getLog(getBundle()).log(new Status(Status.ERROR, PLUGINID, message, exception));
	}


}
