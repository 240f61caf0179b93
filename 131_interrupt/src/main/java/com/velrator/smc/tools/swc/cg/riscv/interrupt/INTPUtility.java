/*
 * Static helpers for the interrupt code generator plug-in: they look up the OSGi bundle by a fixed
 * ID, log exceptions to that bundle's log, and read platform data for a project. Both platform
 * readers wrap their query in an anonymous ServiceReader over IPlatformService. Each supplies an
 * operation that resolves the project's service entry, and run() produces the result.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class INTPUtility {

    private INTPUtility() {
    }

    /**
     * This ID serves both to find the bundle and as the plug-in ID on logged statuses.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.interrupt";

    public static Bundle getBundle() {
        return Platform.getBundle(PLUGIN_ID);
    }

    public static void logException(Exception e) {
        Bundle plugin = getBundle();
        ILog log = Platform.getLog(plugin);
        // The message comes from e.getMessage(), which can be null. Attaching the exception keeps
        // its stack trace in the log entry.
        Status status = new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e);
        log.log(status);
    }

    public static IPlatform getPlatform(final ISMCProject project) {

        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                // The entry is keyed by the project, so each project resolves its own platform.
                final IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        return getPlatform.run();
    }

    public static Integer getPinCounts(final ISMCProject project) {

        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
                IPlatformService.class) {

            @Override
            protected Integer operation(final IPlatformService service) {
                final IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                // This follows the same path as getPlatform and then reads the pin count from the
                // returned platform.
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }

}
