package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Static helpers for this plug-in, keyed by PLUGIN_ID. The private constructor keeps the class
 * from being instantiated.
 */
public class TBUUtility {
	
	/** The Constant PLUGIN_ID. */
	public static final String PLUGIN_ID =
      "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu";
	
	/**
	 * Instantiates a new TBU utility.
	 */
	private TBUUtility() {

  }
	
	
	 /**
   * Gets the bundle.
   * 
   * @return the bundle
   */
  public static Bundle getBundle() {
      // Platform.getBundle returns null when no bundle with this id is resolved, so callers must
      // not assume a bundle.
      return Platform.getBundle(PLUGIN_ID);
  }

  /**
   * Log exception.
   * 
   * @param e the e
   */
  public static void logException(final Exception e) {
      // Logs at ERROR severity under this plug-in's id and keeps the exception as the cause.
      Platform.getLog(getBundle()).log(
                                       new Status(IStatus.ERROR, PLUGIN_ID,
                                                  e.getMessage(), e));
  }
	

}
