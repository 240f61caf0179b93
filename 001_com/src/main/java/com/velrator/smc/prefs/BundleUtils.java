/*
 * Static helpers give the preference plug-in lazy, cached access to its OSGi bundle, its
 * EventAdmin service, its log and one shared preference store. getBundle is the root lookup: the
 * service lookup, logging and store creation all go through it. Cached fields are filled on first
 * use under the class lock and reused afterwards.
 */
package com.velrator.smc.prefs;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.EventAdmin;

@SuppressWarnings("restriction")
public final class BundleUtils {

    public static final String PLUGIN_ID = "com.velrator.smc.prefs"; //$NON-NLS-1$

    private static IPreferenceStore fPreferenceStore;
    private static Bundle fBundle;
    private static EventAdmin fEventAdmin;

    private BundleUtils() {
    }

    /**
     * Returns the bundle of this plug-in
     * @return bundle of this plug-in
     */
    private static synchronized Bundle getBundle() {
        if (fBundle == null) {
            fBundle = Platform.getBundle(PLUGIN_ID);
        }

        return fBundle;
    }

    /**
     * Walks bundle, context and reference in turn and returns null as soon as any link is missing,
     * so callers must handle a null service.
     */
    private static <T> T getService(Class<T> serviceClass) {
        final Bundle bundle = getBundle();
        final BundleContext context = bundle == null ? null : bundle.getBundleContext();
        final ServiceReference<T> reference = context == null ? null : context.getServiceReference(serviceClass);
        return reference != null && context != null ? context.getService(reference) : null;
    }

    public synchronized static EventAdmin getEventAdmin() {
        // Only a non-null result is cached, so if EventAdmin is not yet registered the lookup is
        // retried on the next call.
        if (fEventAdmin == null) {
            fEventAdmin = getService(EventAdmin.class);
        }

        return fEventAdmin;
    }

    public static void logException(final Exception e) {
        Platform.getLog(getBundle()).log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
    }
    
    public static synchronized IPreferenceStore getPreferenceStore() {

        if (fPreferenceStore == null) {
            
            // The instance scope keeps values per workspace, qualified by the bundle's symbolic
            // name, so getBundle must find the bundle at this point.
            fPreferenceStore = new ScopedPreferenceStore(
                    InstanceScope.INSTANCE, getBundle().getSymbolicName());
        }
        
        return fPreferenceStore;
    }
}
