/*
 * Static helpers for the measurement plug-in: they resolve its OSGi bundle from PLUGIN_ID, write
 * exceptions to the platform log under that bundle, and read platform data through
 * IPlatformService. Each lookup wraps a small anonymous ServiceReader. Its operation asks the
 * service for the project's service entry, reads the platform from it, and the method returns
 * whatever run yields. The class holds no state and cannot be instantiated.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement;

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

/**
 * The utility class for CG RISCV Measurement plug-in.
 *
 */
public class MeasurementUtility {

    /**
     * Must match the bundle's symbolic name, because getBundle and the status entries written by
     * logException both use it; Platform.getBundle returns null when no resolved bundle has this
     * name.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.measurement"; //$NON-NLS-1$

    public static Bundle getBundle() {
        return Platform.getBundle(PLUGIN_ID);
    }

    private MeasurementUtility() {
    }

    /**
     * Log exception into Error Log view
     *
     * @param e exception
     */
    public static void logException(Exception e) {
        // Logged with ERROR severity: the exception's message becomes the entry text and the
        // exception itself is attached, so its stack trace is kept.
        Platform.getLog(getBundle()).log(
                new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }

    /**
     * Get pin counts of the Peripheral Module.
     *
     * @param project
     */
    public static Integer getPinCounts(final ISMCProject project) {

        // The pin count comes from the platform of the project's service entry, and the value from
        // run is returned as is.
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

            @Override
            protected Integer operation(IPlatformService service) {

                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);

                return platformServiceEntry.getPlatform().getPinCount();
            }
        };

        return getPinCounts.run();
    }

    public static IPlatform getPlatform(final Allocatable allocatable) {

        ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {

                // The project is read from the allocatable's allocator context inside operation,
                // so it reflects that context when the reader runs rather than when it is built.
                ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
                return platformServiceEntry.getPlatform();
            }
        };

        return platFormReader.run();
    }

    public static IPlatform getPlatform(final ISMCProject project) {

        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {

                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };

        return getPlatform.run();
    }
}
