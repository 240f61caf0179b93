/*
 * Static helpers for the pulse-output plug-in. They resolve its OSGi bundle by the fixed plug-in
 * ID, log exceptions to that bundle's log as ERROR statuses, and read the pin count of a project's
 * platform through the platform service. The bundle lookup is used both for logging and, in
 * F22TAUPulseOutput, for loading code templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * This is utility class of TAU component. <br>
 * 
 */
public class PulseOutputUtility {

    /**
     * private this utility class's default constructor. goal: avoid instance <br>
     */
    private PulseOutputUtility() {

    }

    /**
     * Plug-in ID String.<br>
     */
    private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput";

    /**
     * @return BUNDLE
     */
    public static Bundle getBundle() {
        return Platform.getBundle(PLUGINID);
    }

    /**
     * @param exception
     *            logException
     */
    public static void logException(Exception exception) {
        ILog log = Platform.getLog(getBundle());
        // The exception itself is attached to the status as well as its message, so the log entry
        // keeps the stack trace.
        log.log(new Status(IStatus.ERROR, PLUGINID, exception.getMessage(), exception));

    }

    public static Integer getPinCounts(final ISMCProject project) {
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
                IPlatformService.class) {

            @Override
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                // The pin count belongs to the platform of the project's service entry;
                // TAUTwoChannelSupport uses it to decide whether TwoChannel mode is allowed.
                return platformServiceEntry.getPlatform().getPinCount();
            }
        };
        return getPinCounts.run();
    }
}
