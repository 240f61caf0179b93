/*
 * Looks up this plugin's OSGi bundle by PLUGINID so callers can read the resources packaged with
 * it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class PhaseCountingUtility {

	public final static String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting";
	
	private PhaseCountingUtility(){
		
	}
	
	public static Bundle getBundle(){
		// Platform.getBundle returns null when no resolved bundle matches the id.
		return Platform.getBundle(PLUGINID);
	}
}
