/*
 * Finds this plug-in's OSGi bundle and uses it to reach bundle entries, the platform log and the
 * PackageCatalogDownloadManger service. The catalog and download helpers each get that service
 * through the bundle context, call it once and release it in a finally block. This pairs every
 * getService with an ungetService, even when the call throws. Errors are logged under PLUGIN_ID:
 * the catalog lookup then returns null, while the download helper rethrows.
 */
package com.velrator.smc.tools.swcomponent.rl78.download;

import com.velrator.software.installer.packages.IComponentPackageCatalog;

import java.net.URI;
import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;

public class BundleUtils {
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.rl78.download"; //$NON-NLS-1$

    /**
     * Cached by getBundle; if the platform lookup returns null the field stays null and is looked
     * up again on the next call.
     */
    private static Bundle fBundle;

    private BundleUtils() {
    }

    public static synchronized Bundle getBundle() {
        if (fBundle == null) {
            fBundle = Platform.getBundle(PLUGIN_ID);
        }
        return fBundle;
    }

    public static URL getEntry(String path) {
        return getEntry(PLUGIN_ID, path);
    }

    /**
     * Resolves the bundle on each call instead of using the cache, so any plug-in id can be
     * passed.
     */
    public static URL getEntry(String pluginId, String path) {
        Bundle bundle = Platform.getBundle(pluginId);
        return bundle.getEntry(path);
    }

    /**
     * Returns null when the bundle can't be found, and logException then has nowhere to log.
     */
    private static ILog getLog() {
        Bundle bdl = getBundle();
        if (bdl != null) {
            return Platform.getLog(bdl);
        }
        return null;
    }


    /**
     * Returns null if loading fails, after logging the exception, so callers must check for null
     * instead of expecting a throw.
     */
    public static IComponentPackageCatalog getIComponentPackageCatalog(URI catalogUri,IProgressMonitor mon) {
        ServiceReference<PackageCatalogDownloadManger> reference = getBundle().getBundleContext()
                .getServiceReference(PackageCatalogDownloadManger.class);
        IComponentPackageCatalog componentPackageCatalog = null;
        try {
            PackageCatalogDownloadManger service = getBundle().getBundleContext().getService(reference);
            componentPackageCatalog = service.getComponentPackageCatalog(catalogUri, mon);
        } catch (Exception e) {
            BundleUtils.logException(e);
        } finally {
            getBundle().getBundleContext().ungetService(reference);
        }
        return componentPackageCatalog;
    }

    /**
     * Same acquire and release pattern as above. Failures are logged and rethrown unchecked, so
     * callers can tell a failed install from a finished one.
     */
    public static void executeDownload(IComponentPackageCatalog catalog,IProgressMonitor mon) {
        ServiceReference<PackageCatalogDownloadManger> reference = getBundle().getBundleContext()
                .getServiceReference(PackageCatalogDownloadManger.class);
        try {
            PackageCatalogDownloadManger service = getBundle().getBundleContext().getService(reference);
            service.excuteDownloadAndInstall(catalog, mon);
        } catch (Exception e) {
            BundleUtils.logException(e);
            throw new RuntimeException(e);
        } finally {
            getBundle().getBundleContext().ungetService(reference);
        }
    }

    /**
     * Logs at ERROR severity with the exception's message as the status text; with no log
     * available the exception is dropped without output.
     */
    public static void logException(Exception e) {
        ILog log = getLog();
        if (log != null) {
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
        }
    }
}
