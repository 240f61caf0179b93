/*
 * Static helpers for this plug-in: they find its OSGi bundle by plug-in id, read bundle entries,
 * write error statuses to the Eclipse log, and look up the platform for an allocatable's project
 * through the platform service. getEntry goes through getBundle, which goes through getPluginid,
 * so all three follow ABFGPLUGIN_ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class ABFGUtility {
    public static final String ABFGPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg"; //$NON-NLS-1$

    public static String getPluginid () {
    	return ABFGPLUGIN_ID;
    }
    
    public static URL getEntry(String path){
		return getBundle().getEntry(path);
	}
	
	public static Bundle getBundle(){
		return Platform.getBundle(getPluginid());
	}
	
	/**
	 * Logs at ERROR severity under this plug-in's id, with reason as the message and e attached;
	 * nothing is written when no log is returned.
	 */
	public static void logException(Exception e, String reason){
		ILog log = Platform.getLog(ABFGUtility.class);
		if (log != null) {
			log.log(new Status(IStatus.ERROR, ABFGPLUGIN_ID, reason, e));
		}
	}
	
	/**
	 * The anonymous ServiceReader maps the platform service to a platform by going from
	 * allocatable to allocator, project, service entry and platform; the value from run() is
	 * returned.
	 */
	public static IPlatform getPlatform(final Allocatable allocatable) {
		 ServiceReader<IPlatformService, IPlatform> platFormReader = 
	                new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
	            @Override
	            protected IPlatform operation(IPlatformService service) {
	                ISMCProject smcProject = allocatable.getAllocator().getProject();
					IPlatformServiceEntry platformServiceEntry =service.getServiceEntry(smcProject);
	                return platformServiceEntry.getPlatform();
	            }
	        };
	        return platFormReader.run();
	}
}
