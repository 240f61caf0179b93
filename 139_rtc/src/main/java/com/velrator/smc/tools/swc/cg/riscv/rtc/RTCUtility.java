/*
 * Static helpers for the RTC generator: they resolve this plug-in's OSGi bundle, log errors to
 * that bundle's log, and read the pin count of the project's platform through the platform
 * service.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class RTCUtility
{
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.rtc"; //$NON-NLS-1$

    private RTCUtility()
    {
    }

    public static Bundle getBundle()
    {
        return Platform.getBundle(PLUGIN_ID);
    }

    public static void logException(String msg, Exception e)
    {
        // Wraps the exception in an ERROR status under this plug-in's ID, so the Eclipse log keeps
        // its stack trace.
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, msg, e));
    }
    
    public static int getPinCount(ISMCProject project)
    {
        final ISMCProject finalProject = project;
        IPlatform result;
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
        {
            @Override
            protected IPlatform operation(IPlatformService service)
            {
                // The anonymous reader's operation maps the service to the project's platform; it
                // reads the project through the final copy that the anonymous class captures.
                return service.getServiceEntry(finalProject).getPlatform();
            }
        };
        result = getPlatform.run();
        return result.getPinCount();
    }
    
}
