/*
 * Static helpers that find this plug-in's OSGi bundle by its fixed id and write any exception to
 * that bundle's platform log as an error-level status that carries the exception's message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class ECMUtility {
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm";
	
	private ECMUtility(){}
	
	public static Bundle getBundle(){
		return Platform.getBundle(PLUGIN_ID);
	}
	
	public static void logException(Exception e){
		Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}
	
}
