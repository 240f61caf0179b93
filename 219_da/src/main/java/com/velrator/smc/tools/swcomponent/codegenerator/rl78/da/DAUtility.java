/*
 * Static helpers for the DA code generator plug-in: finding its OSGi bundle by plug-in ID, writing
 * errors to the Eclipse log under that ID, and getting a project's platform through the platform
 * service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class DAUtility
{
    /**
     * Symbolic name used both to look up the bundle and as the plug-in ID on logged statuses.
     */
    private final static String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da";

    private DAUtility()
    {}

    public static Bundle getBundle()
    {
        // Returns null when no resolved bundle has this symbolic name, so callers chaining
        // getEntry on the result would fail.
        return Platform.getBundle(PLUGINID);
    }

    public static void logException(String errorMessage, Exception exception)
    {
        // Logs at ERROR severity with the exception attached, so its stack trace goes into the
        // log.
        Platform.getLog(DAUtility.class)
                .log(new Status(IStatus.ERROR, PLUGINID, errorMessage, exception));
    }

    public static IPlatform getPlatform(final ISMCProject project)
    {
        // Anonymous reader whose operation asks the service for the entry that matches the given
        // project; the platform is then read from the entry that run() yields.
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService =
                new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class)
                {
                    @Override
                    protected IPlatformServiceEntry operation(IPlatformService service)
                    {

                        return service.getServiceEntry(project);
                    }
                };

        return getPlatforService.run().getPlatform();
    }
}
