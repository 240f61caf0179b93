package com.velrator.smc.tools.swcomponent.qe.cpc;

import java.net.URL;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;

/**
 * Static helpers tied to this plug-in's bundle. The private constructor keeps the class from being
 * instantiated.
 */
public class CpcPlugin {
    /** Plug-in ID */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.qe.cpc"; //$NON-NLS-1$

    /**
     * Constructor
     */
    private CpcPlugin() {
    }

    /**
     * @param path Enter the correct path
     * @return URL of the path in this plug-in
     */
    public static URL getEntry(String path) {
        return getEntry(PLUGIN_ID, path);
    }

    /**
     * @param exp Throwable exp
     */
    public static void logException(Throwable exp) {
        logException(PLUGIN_ID, exp);
    }

    /**
     * @param plguinId The ID of the plugin that needs to get the URL of the path
     * @param path Enter the correct path
     * @return URL of the path in the given plug-in
     */
    public static URL getEntry(String plguinId, String path) {
        Bundle bundle = Platform.getBundle(plguinId);
        // Bundle.getEntry searches only the bundle itself, not its fragments, and returns null
        // when the entry does not exist.
        return bundle.getEntry(path);
    }
    
    
    /**
     * @param pluginId PLUGIN ID
     * @param exp Throwable exp
     */
    public static void logException(String pluginId, Throwable exp) {
        ILog log = Platform.getLog(Platform.getBundle(pluginId));
        if (log != null) {
            // The status is tagged with the given plug-in ID, so it is attributed to that bundle.
            // Its message comes from the throwable and may be null.
            log.log(new Status(Status.ERROR, pluginId, exp.getMessage(), exp));
        }
    }

    /**
     * get the location.
     * 
     * @return The state location of this plug-in.
     */
    public static IPath getStateLocation() {

        // Writable per-workspace folder reserved for this bundle.
        return Platform.getStateLocation(Platform.getBundle(PLUGIN_ID));
    }

    /**
     * Returns an image descriptor for the image file at the given plug-in
     * relative path
     * 
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) {
        // Goes through getEntry, so the path is relative to this bundle's root.
        return ImageDescriptor.createFromURL(getEntry(PLUGIN_ID, path));
    }
        

}
