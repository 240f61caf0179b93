/*
 * Static helpers shared by the DTC plug-in: they find its OSGi bundle by a fixed plug-in id, write
 * errors to that bundle's log, and fetch the platform of a project through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class DTCUtility {
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc";
    /**
     * Private so the class is used only through its static methods.
     */
    private DTCUtility() { }
    
    public static Bundle getBundle(){
        return Platform.getBundle(PLUGINID);
    }
    public static void logException(String message, Exception e){
        ILog log;
        Status status;

        log = Platform.getLog(DTCUtility.class);
        status = new Status(IStatus.ERROR,PLUGINID,message,e);
        log.log(status);
    }
    
    /**
     * The anonymous ServiceReader applies operation to the IPlatformService it obtains, and run
     * returns that result.
     */
    public static IPlatform getPlatform(final ISMCProject project) {
    	ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
    		@Override
    		protected IPlatform operation(IPlatformService service) {
    			return service.getServiceEntry(project).getPlatform();
    		}
    	};
    	return getPlatform.run();
    }
}
