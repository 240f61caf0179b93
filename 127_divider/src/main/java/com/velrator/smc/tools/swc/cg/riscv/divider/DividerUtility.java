/*
 * Static helpers for the divider plug-in: finding its OSGi bundle by PLUGIN_ID, writing an
 * exception to that bundle's Eclipse log as an ERROR status, and resolving the IPlatform of the
 * project behind an allocatable through an IPlatformService lookup.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider;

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

public class DividerUtility
{
    /**
     * Serves both as the bundle symbolic name passed to Platform.getBundle and as the plug-in ID
     * stamped on logged statuses.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.divider";

    private DividerUtility()
    {
    }

    public static Bundle getBundle()
    {
        return Platform.getBundle(PLUGIN_ID);
    }

    public static void logException(Exception e)
    {
        // The exception is attached to the status so its stack trace is kept, while e.getMessage()
        // may be null.
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }

    public static IPlatform getPlatform(Allocatable allocatable)
    {
        // get project from allocator
        final ISMCProject project = allocatable.getAllocator().getProject();
        final ServiceReader<IPlatformService, IPlatform> getPlatform =
                new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
                {
                    @Override
                    protected IPlatform operation(IPlatformService target)
                    {
                        // Called with the platform service, it asks for the service entry
                        // registered for the captured project and returns that entry's platform.
                        IPlatformServiceEntry entry = target.getServiceEntry(project);
                        return entry.getPlatform();
                    }
                };
        return getPlatform.run();
    }
}
