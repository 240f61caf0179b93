package com.velrator.smc.tools.swcomponent.codegenerator.rx111;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;

/**
 * The activator class controls the plug-in life cycle
 */
public class RX111 extends Plugin {

	/** The shared instance. */
	private static RX111 instance;

	/** The plugin id. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rx111";

    /** The context. */
    private static BundleContext context;

	/**
	 * Gets the context.
	 * 
	 * @return the context
	 */
	static BundleContext getContext() {
		return context;
	}

	/**
	 * Stores the bundle context and this activator in static fields so the static helpers below
	 * can reach them. Both stay null until this runs.
	 */
	public void start(BundleContext bundleContext) throws Exception {
		setContext(bundleContext);
		setInstance(this);		
	}


	/**
	 * Sets the single instance of RX111.
	 * 
	 * @param activator
	 *            the new single instance of RX111
	 */
	private static void setInstance(RX111 activator) {
		RX111.instance = activator;
	}

	/**
	 * Sets the context.
	 * 
	 * @param bundleContext
	 *            the new context
	 */
	private static void setContext(BundleContext bundleContext) {
		context = bundleContext;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		// Clears both statics. After this, getContext returns null and log quietly drops every
		// status.
		setContext(null);
		setInstance(null);
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return the shared instance
	 */
	public static RX111 getInstance() {
		return instance;
	}

    /**
     * Gets the service.
     * 
     * @param <T>
     *            the generic type
     * @param classId
     *            the class id
     */
    public <T> T getService(final Class<T> classId) {
        // Takes the service from the reference the framework picks for the class. It goes through
        // the static context, so it only works between start and stop.
        ServiceReference<T> reference = context.getServiceReference(classId);
        return context.getService(reference);
    }

    /**
     * Unget service.
     * 
     * @param <T>
     *            the generic type
     * @param reference
     *            the reference
     */
    public <T> void ungetService(final ServiceReference<T> reference) {
        // Releases one use of the service held through the given reference.
        context.ungetService(reference);
    }

    /**
     * Gets the entry.
     * 
     * @param pluginId
     *            the plugin id
     * @param path
     *            the path
     */
    public static URL getEntry(final String pluginId, final String path) {
        // Finds another bundle by its symbolic name and resolves the path inside that bundle, not
        // this one.
        Bundle bundle = Platform.getBundle(pluginId);
        return bundle.getEntry(path);
    }

    /**
     * Gets the entry.
     * 
     * @param path
     *            the path
     */
    public static URL getEntry(final String path) {
        // Resolves the path inside this plug-in's own bundle, such as the templates under
        // resource/template.
        return getContext().getBundle().getEntry(path);
    }

    /**
     * Gets the input stream.
     * 
     * @param pluginId
     *            the plugin id
     * @param path
     *            the path
     */
    public static InputStream getInputStream(final String pluginId, final String path) {
        try {
            // The caller owns the returned stream and closes it. An IOException is logged and
            // reported as null.
            return new BufferedInputStream(getEntry(pluginId, path).openStream());
        } catch (IOException e) {
            logException(e);
            return null;
        }
    }

    /**
     * Gets the version.
     * 
     */
    public static String getVersion() {
        // The qualifier is dropped, so a bundle version 1.2.3.qualifier yields "1.2.3".
        Version bundleVersion = getContext().getBundle().getVersion();
        int major = bundleVersion.getMajor();
        int minor = bundleVersion.getMinor();
        int micro = bundleVersion.getMicro();
        return String.format("%d.%d.%d", major, minor, micro);
    }

    /**
     * Log.
     * 
     * @param status
     *            the status
     */
    public static void log(final Status status) {
        // Without a running activator or a log, the status is dropped instead of raising.
        if (getInstance() != null) {
            if (getInstance().getLog() != null) {
                getInstance().getLog().log(status);
            }
        }

    }

    public static void logException(final Exception e) {
        // The message comes from the exception and may be null. The exception itself is kept as
        // the cause.
        log(new Status(Status.ERROR, RX111.PLUGIN_ID, e.getMessage(), e));
    }
}
