package com.velrator.smc.tools.swcomponent.cg.dsmif;

import java.net.URL;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Holds no state and is never instantiated; it only gives static access to entries of the bundle
 * that contains this class.
 */
public class DSMIFPlugin {

	/**
	 * This is Constructor function.
	 */
	private DSMIFPlugin() {
	}

	/**
	 * Returns the entry of this plugin's bundle at the given path.
	 * @param path the path.
	 * @return URL of bundle entry, or null if the bundle is not available.
	 */
    public static URL getEntry(String path) {
        // getBundle returns null when this class was not loaded from an OSGi bundle, and the
        // method then returns null instead of a URL.
        if (FrameworkUtil.getBundle(DSMIFPlugin.class) != null) {
            BundleContext context = FrameworkUtil.getBundle(DSMIFPlugin.class).getBundleContext();
            // getEntry returns null when the bundle has no entry at the given path.
            return context.getBundle().getEntry(path);
        }
        
        return null;
    }
}
