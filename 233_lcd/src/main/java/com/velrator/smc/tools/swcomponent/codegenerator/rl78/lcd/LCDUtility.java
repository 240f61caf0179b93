/*
 * Static helpers for the LCD code generator plugin. They look up the plugin's OSGi bundle, log
 * exceptions as error statuses, and resolve a project's IPlatform through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Utility class
 * 
 *
 */
public class LCDUtility {
    /**
     * Symbolic name of this plugin's bundle, used both to find the bundle and as the plugin id of
     * each logged status.
     */
    private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd"; //$NON-NLS-1$
    
    private LCDUtility() {
        
    }
    
    public static Bundle getBundle() {
        // Platform.getBundle returns null when no bundle with this symbolic name is installed.
        return Platform.getBundle(PLUGINID);
    }
    
    /**
     * Log exception in debug log.
     * @param detailMessage the detail message of the exception.
     * @param e the exception.
     */
    public static void logException(final String detailMessage,
            final Exception e) {
        // Wraps the message and exception in an ERROR status and writes it to the log of the
        // bundle that owns LCDUtility.
        Platform.getLog(LCDUtility.class).log(
                new Status(IStatus.ERROR, PLUGINID,
                        detailMessage, e));
    }
    
    /**
     * get IPlatform object
     * @param project
     * @return IPlatform 
     */
    public static IPlatform getPlatform(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService =
                new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                        IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(
                    final IPlatformService service) {
                return service.getServiceEntry(project);
            }
        };

        // The entry is used without a null check, so if the service has no entry for the project,
        // a NullPointerException is thrown on the next line.
        IPlatformServiceEntry entry = getPlatforService.run();
        return entry.getPlatform();
    }
}
