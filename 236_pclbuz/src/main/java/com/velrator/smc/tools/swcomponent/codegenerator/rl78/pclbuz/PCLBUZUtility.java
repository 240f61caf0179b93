/*
 * Static helpers that find this plug-in's OSGi bundle by its id and write exceptions to that
 * bundle's Eclipse log at error severity.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class PCLBUZUtility {
		
	private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz";
	
	private PCLBUZUtility(){
		
	}
	
	public static Bundle getBundle(){		
		return Platform.getBundle(PLUGINID);
	}
	
    public static void logException(Exception e)
    {   	
        // Passing e as well as its message keeps the stack trace in the log entry.
        Platform.getLog(getBundle()).log( new Status(Status.ERROR,PLUGINID,e.getMessage(),e)) ;
    }
}
