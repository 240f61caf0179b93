/*
 * Gives lazily cached, static access to the plug-in's OSGi bundle, its instance-scope preference
 * store and the OSGi EventAdmin service, and logs exceptions through the platform log. Each getter
 * fills a static field on its first call and returns that field afterwards. The getters are
 * synchronized so that concurrent first calls do not create two values. getEventAdmin reaches the
 * service through getService, which in turn relies on getBundle for the bundle context.
 */
package com.velrator.smc.tools.system.rx;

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

public class BundleUtils
{
    /**
     * The same identifier names the bundle to look up, the plug-in on logged error statuses and
     * the preference node.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.system.rx"; //$NON-NLS-1$
    
    private static Bundle fBundle;

    private static IPreferenceStore fPreferenceStore;

    private static EventAdmin fEventAdmin;

    /**
     * Private constructor, to prevent instantiation. Does nothing.
     */
    private BundleUtils()
    {
    }

    public static synchronized Bundle getBundle()
    {
        // When Platform.getBundle returns null the field stays null, so the lookup is tried again
        // on the next call.
        if (fBundle == null)
        {
            fBundle = Platform.getBundle(BundleUtils.PLUGIN_ID);
        }
        return fBundle;
    }

    private static ILog getLog()
    {
        return Platform.getLog(BundleUtils.class);
    }

    public static void logException(final Exception e)
    {
        final ILog log = BundleUtils.getLog();
        if (log != null)
        {
            // The status message comes from e.getMessage() and may be null; the exception itself
            // is always attached.
            log.log(new Status(IStatus.ERROR, BundleUtils.PLUGIN_ID, e.getMessage(), e));
        }
    }

    public static synchronized IPreferenceStore getPreferenceStore()
    {
        if (BundleUtils.fPreferenceStore == null)
        {
            BundleUtils.fPreferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, BundleUtils.PLUGIN_ID);
        }
        return BundleUtils.fPreferenceStore;
    }

    private static <T> T getService(final Class<T> serviceClass)
    {
        final Bundle bundle = BundleUtils.getBundle();
        // Every step checks for null, so a missing bundle, context or service reference makes the
        // method return null instead of throwing.
        final BundleContext context = (bundle == null ? null : bundle.getBundleContext());
        final ServiceReference<T> reference = (context == null ? null : context.getServiceReference(serviceClass));
        @SuppressWarnings("null")
        final T service = (reference == null ? null : context.getService(reference));
        return service;
    }

    public static synchronized EventAdmin getEventAdmin()
    {
        // A null result is not cached, so a service that registers later is found by a later call.
        if (fEventAdmin == null)
        {
            fEventAdmin = getService(EventAdmin.class);
        }
        return fEventAdmin;
    }

}
