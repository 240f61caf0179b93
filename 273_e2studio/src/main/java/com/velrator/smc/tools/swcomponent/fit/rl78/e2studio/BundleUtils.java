/*
 * Finds this plug-in's OSGi bundle by its ID and caches it. It uses that bundle to reach the
 * platform log and to look up the download service through the bundle context. The two log methods
 * write error or info statuses and do nothing when the bundle, and so the log, is not available.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.e2studio;

import com.velrator.tools.smartbrowser.download.api.IDownloadService;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;

public class BundleUtils {

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.fit.rl78.e2studio"; //$NON-NLS-1$

    private static Bundle fBundle;

    private BundleUtils() {
    }

    /**
     * Synchronized so concurrent first calls share one lookup; a null result is not cached, so the
     * lookup repeats until the bundle is found.
     */
    public synchronized static Bundle getBundle() {
        if (fBundle == null) {
            fBundle = Platform.getBundle(PLUGIN_ID);
        }
        return fBundle;
    }

    private static ILog getLog() {
        Bundle bdl = getBundle();
        ILog log = null;
        if (bdl != null) {
            log = Platform.getLog(bdl);
        }
        return log;
    }

    public static void logException(Exception e) {
        ILog log = getLog();
        if (log != null) {
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
        }
    }

    public static void log(String msg) {
        ILog log = getLog();
        if (log != null) {
            log.log(new Status(IStatus.INFO, PLUGIN_ID, msg));
        }
    }

    public synchronized static IDownloadService getDownloadService() {
        IDownloadService fDownloadService = null;
        // The service is looked up anew on each call rather than cached, and null comes back when
        // none is registered.
        ServiceReference<?> reference = getBundle().getBundleContext().getServiceReference(IDownloadService.class);
        if (reference != null) {
            fDownloadService = (IDownloadService) getBundle().getBundleContext().getService(reference);
        }
        return fDownloadService;
    }
}
