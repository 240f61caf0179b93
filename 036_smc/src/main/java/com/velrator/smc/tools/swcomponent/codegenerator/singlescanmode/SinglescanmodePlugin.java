package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class SinglescanmodePlugin extends Plugin {

    // The plug-in ID
    public static final String SinglescanmodePLUGIN_ID =
        "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";

	/**
	 * Set in start and cleared in stop, so the static accessors return null outside that window.
	 */
	private static BundleContext context;
    
	static BundleContext getContext() {
		return context;
	}

	// The shared instance
	private static SinglescanmodePlugin plugin;
	
	
	/**
	 * Sets the plug-in
	 * 
	 * @param plugin
	 *            The plug-in to set
	 */
	private static void setPlugin(SinglescanmodePlugin plugin) {
		SinglescanmodePlugin.plugin = plugin;
	}
	
	/**
	 * Sets the context
	 * 
	 * @param newContext
	 *            The context to set
	 */
	private static void setContext(BundleContext newContext) {
		context = newContext;
	}

	/**
	 * The constructor
	 */
	public SinglescanmodePlugin() {
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static SinglescanmodePlugin getDefault() {
		return plugin;
	}

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext bundleContext) throws Exception {
        setPlugin(this);
        setContext(bundleContext);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext bundleContext) throws Exception {
        setPlugin(null);
        setContext(null);
    }

    /**
     * Resolves a path inside this bundle. This works only while the plug-in is started.
     */
    public static URL getEntry(String path) {
        return getContext().getBundle().getEntry(path);
    }

	/**
	 * On IOException, this logs the error and returns null. The caller must check for null and
	 * close the stream.
	 */
	public static InputStream getInputStream(String path) {
		try {
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
		}
		return null;
	}

	/**
	 * Logs at ERROR level under this plug-in's id, using the exception message as the status text.
	 */
	public static void logException(Exception e) {
		getDefault().getLog().log(
				new Status(Status.ERROR, SinglescanmodePLUGIN_ID, e
						.getMessage(), e));
	}

}
