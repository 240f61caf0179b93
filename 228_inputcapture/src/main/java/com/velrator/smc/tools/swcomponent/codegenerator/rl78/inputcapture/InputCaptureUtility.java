/*
 * Static helpers for the input-capture generators. getBundle resolves this plug-in's OSGi bundle,
 * from which the device classes load code templates. getPlatform asks the platform service for a
 * project's entry and returns its platform, and a private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class InputCaptureUtility
{
    private InputCaptureUtility()
    {
    }

    /**
     * Symbolic name passed to Platform.getBundle; it must match this plug-in's bundle id, or
     * getBundle returns null.
     */
    private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture"; //$NON-NLS-1$

    public static Bundle getBundle()
    {
        return Platform.getBundle(PLUGINID);
    }
    
    public static IPlatform getPlatform(final ISMCProject project)
    {
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class)
        {

            @Override
            protected IPlatformServiceEntry operation(IPlatformService service)
            {
                return service.getServiceEntry(project);
            }

        };
        
        // run() yields an IPlatformServiceEntry and getPlatform is called on it directly, so the
        // service must have an entry for the project.
        return getPlatforService.run().getPlatform();
    }    
}
