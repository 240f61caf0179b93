/*
 * Static helpers for this plug-in: resolving its OSGi bundle, writing status entries to the
 * platform log under PLUGIN_ID, and looking up an IDownloadService through the bundle's own
 * context.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio;

import com.velrator.tools.smartbrowser.download.api.IDownloadService;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

public class BundleUtils {
    /**
     * Plug-in identifier stamped on every Status that logException and log create.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.fit.riscv.e2studio"; //$NON-NLS-1$

    private BundleUtils() {
    }

    public static Bundle getBundle() {
        return FrameworkUtil.getBundle(BundleUtils.class);
    }

    private static ILog getLog() {
        return Platform.getLog(BundleUtils.class);
    }

    public static void logException(String message, Exception ex) {
        // When no log is available, the message is dropped without any other report.
        final ILog log = getLog();
        if (log != null) {
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, message, ex));
        }
    }

    /**
     * Logs at ERROR severity with no throwable attached, and callers in this code use it for
     * informational notes as well as errors.
     */
    public static void log(String msg) {
        final ILog log = getLog();
        if (log != null) {
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, msg));
        }
    }

    ////////// IDownloadService

    public synchronized static IDownloadService getDownloadService() {
        IDownloadService fDownloadService = null;

        // The reference is resolved anew on each call instead of being cached, so null comes back
        // whenever no IDownloadService is registered at that moment.
        final ServiceReference<?> reference = getBundle().getBundleContext()
                .getServiceReference(IDownloadService.class);
        if (reference != null) {
            fDownloadService = (IDownloadService) getBundle().getBundleContext().getService(reference);
        }

        return fDownloadService;
    }

    ////////// end IDownloadService
}
