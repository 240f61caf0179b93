/*
 * Static helpers for the high/low measure plug-in. They find this plug-in's OSGi bundle by its ID,
 * log exceptions to that bundle's log, and look up the IPlatform of a project. Each getPlatform
 * overload wraps the lookup in an anonymous ServiceReader for IPlatformService. Its operation gets
 * the project's service entry from the service and returns that entry's platform, and run() hands
 * that result back. The Allocatable overload reaches the project through its allocator and
 * context, so those links must already be set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure;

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

public class HighLowMeasureUtility {

    /**
     * High/Low measure's plug-in ID.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure";

    /**
     * The private constructor keeps the class from being created, because every member is static.
     */
    private HighLowMeasureUtility() {
    }

    /**
     * get High/Low Measure's bundle.
     *
     * @return bundle
     */
    public static Bundle getBundle() {
        // Platform.getBundle returns null when no bundle with this ID is installed, so callers of
        // getBundle depend on the plug-in being present.
        Bundle bundle = Platform.getBundle(PLUGIN_ID);
        return bundle;
    }

    /**
     * write exception to the log file.
     *
     * @param e
     *            exception
     */
    public static void logException(Exception e) {
        ILog log = Platform.getLog(getBundle());

        // The exception message becomes the status text, and the exception is attached so that its
        // stack trace is also logged.
        IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e);
        log.log(status);
    }

    /**
     * get IPlatform from allocatable.
     *
     * @param allocatable
     *            allocatable
     * @return IPlatform
     */
    public static IPlatform getPlatform(final Allocatable allocatable) {

        ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                // The project is found by walking from the allocatable to its allocator, then the
                // allocator's context, then that context's project.
                ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
                return platformServiceEntry.getPlatform();
            }
        };
        return platFormReader.run();
    }

    /**
     * get IPlatform from project.
     *
     * @param project
     *            project
     * @return IPlatform
     */
    public static IPlatform getPlatform(final ISMCProject project) {

        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };

        return getPlatform.run();

    }
}
