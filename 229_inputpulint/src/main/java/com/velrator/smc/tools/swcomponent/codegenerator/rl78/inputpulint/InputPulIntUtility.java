/*
 * Static helpers for this plug-in. They find its OSGi bundle by the plug-in ID, log exceptions to
 * that bundle's Eclipse log, and fetch the platform of the project an allocatable belongs to
 * through the platform service. getBundle serves both logException and the template lookups in
 * F22InputPulInt, so the ID must match the bundle's symbolic name. The private constructor stops
 * the class from being instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class InputPulIntUtility {
    /** Plug-in ID */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint";

    /**
     * Private constructor
     */
    private InputPulIntUtility() {
        // DO NOTHING
    }

    /**
     * Return this plug-in bundle
     * 
     * @return This plug-in bundle
     */
    public static Bundle getBundle() {
        return Platform.getBundle(PLUGIN_ID);
    }

    /**
     * Write exception log
     * 
     * @param e
     *            Exception
     */
    public static void logException(Exception e) {
        ILog log = Platform.getLog(getBundle());
        // The entry is logged at error severity with the exception attached, so its stack trace
        // reaches the log and not just its message.
        Status status = new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e);
        log.log(status);
    }
    
    
    /**
     * Walks from the allocatable to its allocator, context and project, asks the platform service
     * for that project's service entry, and returns the entry's platform. The lookup runs inside a
     * ServiceReader, which hands the service to operation and returns that method's result from
     * run.
     */
    public static IPlatform getPlatform(final Allocatable allocatable) {
        ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService platformService) {
                ISMCProject project = allocatable.getAllocator().getContext().getProject();
                IPlatformServiceEntry platformServiceGroup = platformService.getServiceEntry(project);
                IPlatform platform = platformServiceGroup.getPlatform();
                return platform;
            }
        };
        IPlatform platform = platFormReader.run();
         return platform;
    }

}
