/*
 * Gives the plugin shared access to its own OSGi bundle, a bundle-scoped error log, and project
 * data held by platform services. The bundle is looked up once and cached, and logging goes
 * through it, so when no bundle is found errors are dropped rather than thrown. Each project
 * lookup wraps one ServiceReader whose operation reads the project's entry from one service, and
 * returns what run() yields. List results are copied into new lists that callers may change.
 */
package com.velrator.smc.tools.swcomponent.fit.rz;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.ServiceReader;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.annotation.Nullable;
import org.osgi.framework.Bundle;

public class BundleUtils {
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponant.fit.rz"; //$NON-NLS-1$

    /**
     * Cached result of the first successful lookup; it stays null while Platform.getBundle finds
     * nothing under PLUGIN_ID, so later calls try the lookup again.
     */
    private static @Nullable Bundle fBundle;

    private BundleUtils() {

    }

    /**
     * Returns the shared bundle instance.
     * @return the bundle instance.
     */
    public static synchronized @Nullable Bundle getBundle() {
        // Synchronized so concurrent first calls don't race on the cache; once a bundle is found
        // every later call returns the same instance.
        if (fBundle == null) {
            fBundle = Platform.getBundle(PLUGIN_ID);
        }
        return fBundle;
    }

    /**
     * Returns null when the bundle is absent, which turns logException into a no-op.
     */
    private static @Nullable ILog getLog() {
        Bundle bdl = getBundle();
        if (bdl != null) {
            return Platform.getLog(bdl);
        }
        return null;
    }

    /**
     * Logs the specified exception as an error.
     * @param e the exception to be logged.
     */
    public static void logException(Exception e) {
        ILog log = getLog();
        if (log != null) {
            // The Status carries the exception itself as well as its message, so its stack trace
            // reaches the log.
            log.log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
        }
    }

    public static IProject getProject(ISMCProject smcProject) {
        ServiceReader<IProjectService, IProject> projectService = new ServiceReader<IProjectService, IProject>(
                IProjectService.class) {
            @Override
            protected IProject operation(IProjectService service) {
                // The attachment is cast to IProject, so an attachment of any other type fails
                // here with ClassCastException.
                return (IProject) service.getAttachment(smcProject);
            }
        };
        return projectService.run();
    }

    public static String getGroupName(ISMCProject project) {
        ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
                IPlatformService.class) {
            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
                // The group name comes from the platform entry registered for the project;
                // isDeviceForRZA2 tests it.
                return platformEntry.getPlatform().getGroup();
            }
        };
        return platformService.run();
    }

    public static List<IConfiguration> getConfigurations(ISMCProject project) {
        ServiceReader<IComponentService, List<IConfiguration>> componentService = new ServiceReader<IComponentService, List<IConfiguration>>(
                IComponentService.class) {
            @Override
            protected List<IConfiguration> operation(IComponentService service) {
                IComponentServiceEntry componentServiceEntry = service.getServiceEntry(project);
                // Copied into a new LinkedList so that changes by the caller don't reach the
                // collection returned by getConfigurations.
                return new LinkedList<>(componentServiceEntry.getConfigurations());
            }
        };
        return componentService.run();
    }

    public static List<IProblem> getProblems(ISMCProject project) {
        ServiceReader<IProblemService, List<IProblem>> problemService = new ServiceReader<IProblemService, List<IProblem>>(
                IProblemService.class) {
            @Override
            protected List<IProblem> operation(IProblemService service) {
                IProblemServiceEntry problemServiceEntry = service.getServiceEntry(project);
                return new LinkedList<>(problemServiceEntry.getProblems());
            }
        };
        return problemService.run();
    }

    public static boolean isDeviceForRZA2(ISMCProject project) {
        boolean result = false;
        String groupName = BundleUtils.getGroupName(project);
        // Case-sensitive substring test: a group such as "RZA2M" counts, while "rza2m" does not.
        if (groupName.contains("RZA2")) {
            result = true;
        }
        return result;
    }
}
