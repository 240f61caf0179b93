/*
 * Gives the plugin static access to its OSGi bundle, its error log and its instance-scope
 * preference store, each looked up on first request and then cached in a static field.
 * logException goes through getLog, which goes through getBundle, so if the platform does not
 * resolve PLUGIN_ID the exception is dropped without being logged.
 */
package com.velrator.smc.tools.summary;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;

public class BundleUtils {
    
    public static final String PLUGIN_ID = "com.velrator.smc.tools.summary";

    private BundleUtils() {
        
    }
    
    /**
     * Stays null while Platform.getBundle finds nothing, so the lookup is repeated on every later
     * call.
     */
    private static Bundle fBundle;
    
    /**
     * Synchronized so concurrent first calls store the bundle only once.
     */
    public static synchronized Bundle getBundle() {
        if (fBundle == null) {
            fBundle = Platform.getBundle(PLUGIN_ID);
        }
        return fBundle;
    }
    
    public static void logException(Exception e) {
        ILog log = getLog();
        if(log != null) {
            log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
        }
    }
    
    private static ILog getLog() {
        Bundle bdl = BundleUtils.getBundle();
        if(bdl != null) {
            return Platform.getLog(bdl);
        }
        return null;
    }
    
    private static IPreferenceStore preferenceStore;
    
    public static synchronized IPreferenceStore getPreferenceStore() {
        if (preferenceStore == null) {
            preferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, PLUGIN_ID);
        }
        return preferenceStore;
    }
}
