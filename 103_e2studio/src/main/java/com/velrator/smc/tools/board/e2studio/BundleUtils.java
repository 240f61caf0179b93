/*
 * Static helpers for this plug-in: a lazily cached lookup of its OSGi bundle, error logging into
 * that bundle's log, and mapping an SMC project to its Eclipse workspace project through the
 * project service. getBundle supplies getLog, which supplies logException. getProject stands
 * alone.
 */
package com.velrator.smc.tools.board.e2studio;

import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.annotation.Nullable;
import org.osgi.framework.Bundle;

public class BundleUtils {
    public static final String PLUGIN_ID = "com.velrator.smc.tools.board.e2studio";

    /**
     * Starts as null and is set on the first getBundle call that finds the bundle. While Platform
     * returns null, the lookup is repeated on every call.
     */
    private static Bundle fBundle;

    private BundleUtils() {
    }

    /**
     * Synchronized so that the null check and the assignment of fBundle happen together.
     */
    static public synchronized @Nullable Bundle getBundle() {
        if (fBundle == null){
            fBundle = Platform.getBundle(PLUGIN_ID);
        }
        return fBundle;
    }

    /**
     * Returns the ILog for this plug-in, or null if the bundle is not available.
     * @return The log or null
     */
    private static @Nullable ILog getLog() {
        Bundle bdl = getBundle();
        if(bdl != null) {
            return Platform.getLog(bdl);
        }
        else
            return null;
    }

    /**
     * Log an exception in the project's bundle log.
     * @param e	The intercepted exception
     */
    static public void logException(Exception e) {
        ILog log = getLog();
        if( log != null) {
            // Logged at ERROR severity under PLUGIN_ID. When no log is available, the exception is
            // dropped without any report.
            log.log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
        }
    }

    public static IProject getProject(ISMCProject smcProject) {
        ServiceReader<IProjectService, IProject> projectService = new ServiceReader<IProjectService, IProject>(IProjectService.class) {

            @Override
            protected IProject operation(IProjectService service) {
                // The attachment is cast to IProject, so an attachment of any other type throws
                // ClassCastException here.
                return (IProject) service.getAttachment(smcProject);
            }};
            return projectService.run();
    }
}
