/*
 * Lazily finds the plug-in's OSGi bundle, its instance-scope preference store and the EventAdmin
 * service, caches them in static fields, and sends exceptions to the bundle's Eclipse log.
 * getBundle feeds both the log lookup and the service lookup, so when the platform has no bundle
 * with PLUGIN_ID, logging does nothing and getEventAdmin returns null. The caching getters are
 * static synchronized methods, so concurrent first calls still create each cached object once.
 */
package com.velrator.smc.rx.clocks.utils;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.EventAdmin;

/**
 * This class provides utility methods for accessing to sources inside bundle
 * com.velrator.smc.tools.clocks.rx.
 *
 */
public class BundleUtils {

    public static final String  PLUGIN_ID     = "com.velrator.smc.tools.clocks.rx"; //$NON-NLS-1$

    /**
     * Stays null until getBundle finds the bundle; a null lookup result is not cached, so each
     * later call asks the platform again.
     */
    private static Bundle       fBundle;
    private static IPreferenceStore fPreferenceStore;
    /**
     * Stays null while no EventAdmin service can be found, so getEventAdmin retries the lookup on
     * each call until one is returned.
     */
    private static EventAdmin fEventAdmin;

    /**
     * Only static members are meant to be used, so construction is blocked.
     */
    private BundleUtils() {
        super();
    }

    /**
     * Returns the Bundle for com.velrator.smc.tools.clocks.rx.
     * This is instantly cached for subsequent use.
     *
     * @return The Bundle. may be null
     */
    public static synchronized Bundle getBundle() {
        if (fBundle == null) {
            fBundle = Platform.getBundle(PLUGIN_ID);
        }
        return fBundle;
    }

    /**
     * Returns null instead of throwing when the bundle cannot be found, so callers must check the
     * result.
     */
    private static ILog getLog() {
        ILog log = null;

        Bundle bdl = getBundle();

        if (bdl != null) {
            log = Platform.getLog(bdl);
        }
        return log;
    }

    /**
     * Logs at ERROR severity, using the exception's message as the status text; if no log is
     * available the exception is dropped without any output.
     */
    public static void logException(Exception e) {
        ILog log = getLog();
        if (log != null) {
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
        }
    }

    /**
     * Returns the preference store for com.velrator.smc.tools.clocks.rx.
     * This is instantly cached for subsequent use.
     *
     * @return The preference store
     */
    public static synchronized IPreferenceStore getPreferenceStore() {
        if (fPreferenceStore == null) {
            fPreferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE,
                    PLUGIN_ID);
        }
        return fPreferenceStore;
    }

    /**
     * Each step may yield null (no bundle, no context because the bundle is not started, no
     * registered service), and the null is passed through to the result instead of throwing.
     */
    private static <T> T getService(Class<T> serviceClass) {
        Bundle bundle = getBundle();
        BundleContext context = bundle == null ? null : bundle
                .getBundleContext();

        ServiceReference<T> reference = context == null ? null : context
                .getServiceReference(serviceClass);

        return reference == null ? null : context.getService(reference);
    }

    public static synchronized EventAdmin getEventAdmin() {
        if (fEventAdmin == null) {
            fEventAdmin = getService(EventAdmin.class);
        }
        return fEventAdmin;
    }
}
