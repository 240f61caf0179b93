/*
 * Static helpers for the RL78 port code generator. They find this plug-in's OSGi bundle by its
 * fixed ID and write exceptions to that bundle's Eclipse log as error statuses. They also look up
 * the platform tied to the project that owns an allocatable. The private constructor keeps the
 * class from being instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class PortUtility {

	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port";

	private PortUtility() {
	}

	/**
	 * Return the bundle
	 * 
	 * @return bundle
	 */
	public static Bundle getBundle() {
		// Every other helper here, and the template lookups in the F22 classes, go through this
		// bundle.
		return Platform.getBundle(PLUGINID);
	}

	/**
	 * Record the exception
	 * 
	 * @param e
	 *            target
	 */
	public static void logException(Exception e) {
		// The exception message becomes the status text and the exception itself is attached, so
		// its stack trace reaches the log.
		Platform.getLog(getBundle()).log(
				new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
	}

	/**
	 * get platform object
	 */
	public static IPlatform getPlatform(final Allocatable allocatable)
    {
        ServiceReader<IPlatformService, IPlatform> service =
            new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) 
            {
                @Override protected IPlatform operation(IPlatformService service) 
                {
            		// Walks allocatable, then allocator, then context, then project; that project
            		// picks which platform service entry is used.
            		ISMCProject smcProject = allocatable.getAllocator().getContext().getProject() ;
        			IPlatformServiceEntry serviceEntry = service.getServiceEntry(smcProject) ;
        			return serviceEntry.getPlatform();
                }
            };
        // The result is whatever operation computed from the IPlatformService handed to it by
        // ServiceReader.
        return service.run();
    }

}
