/*
 * Static helpers for this plug-in. They find its OSGi bundle, log exceptions to that bundle's log,
 * fetch OSGi services through the bundle context, find the active editor, and test whether a
 * project's platform describes its CPUs. SystemTool uses that last test to decide whether the tool
 * applies to a project.
 */
package com.velrator.smc.tools.system;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;

/**
 * MultiCore Utility
 */
public class MultiCoreUtility {

    /**
     * This plug-in ID
     */
    private static final String PLUGINID = "com.velrator.smc.tools.system";

    /**
     * Private Constructor
     */
    private MultiCoreUtility() {
    }

    /**
     * bundle entry
     * 
     * @return bundle
     */
    public static Bundle getBundle() {
        // Platform.getBundle returns null when no bundle with this ID is installed, and the
        // logging and service helpers here both start from this value.
        return Platform.getBundle(PLUGINID);
    }

    /**
     * log exception
     * 
     * @param e
     *            exception
     */
    public static void logException(Exception e) {
        // Logs at ERROR under this plug-in's ID and passes the exception itself, so its stack
        // trace is kept with the message.
        Platform
                .getLog(MultiCoreUtility.getBundle())
                .log(
                        new Status(IStatus.ERROR, PLUGINID, e.getMessage(), e));
    }

    /**
     * find service
     * 
     * @param classId
     *            classId
     * @param <T>
     *            service Type
     * @return after find service
     */
    public static <T> T getService(Class<T> classId) {
        // service
        ServiceReference<T> reference = MultiCoreUtility.getBundle()
                .getBundleContext().getServiceReference(classId);
        // return service
        T service = MultiCoreUtility.getBundle().getBundleContext().getService(
                reference);
        // return
        return service;
    }

    /**
     * Walks from the workbench to the active window, then the active page, then the active editor.
     * It returns null as soon as the window or page is missing.
     */
    public static IEditorPart getCurrentEditor() {
        IWorkbenchWindow ww = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow();
        if (ww == null) {
            return null;
        }
        IWorkbenchPage wp = ww.getActivePage();
        if (wp == null) {
            return null;
        }
        return wp.getActiveEditor();
    }

    /**
     * Support depends only on whether the "CPUInformation" platform property is present, not on
     * its value. SystemModel builds its core list by splitting this same property, so only
     * projects that pass this test have a property it can read.
     */
    public static boolean isSupportMultiCore(ISMCProject smcProject) {
        IPlatform platform = PlatformUtility.getPlatform(smcProject);
        if (platform.getProperty("CPUInformation") == null) {
            return false;
        }
        return true;
    }
}
