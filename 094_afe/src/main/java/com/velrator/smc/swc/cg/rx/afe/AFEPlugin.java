package com.velrator.smc.swc.cg.rx.afe;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Activator of the AFE plug-in. The plug-in and its bundle context are kept between start and
 * stop, so the static helpers work only while the bundle is active.
 */
public class AFEPlugin extends Plugin {

	private static BundleContext context;
	private static AFEPlugin plugin;

	static BundleContext getContext() {
		return context;
	}

	private static void setPlugin(AFEPlugin plugin) {
		AFEPlugin.plugin = plugin;
	}

	private static void setContext(BundleContext context) {
		AFEPlugin.context = context;
	}

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
		setPlugin(this);
		setContext(bundleContext);
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		setPlugin(null);
		setContext(null);
		super.stop(bundleContext);
	}

	/**
	 * The path is resolved inside this bundle; OSGi returns null when no entry exists there.
	 */
	public static URL getEntry(String path) {
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * Logged with ERROR severity under the AFE plug-in id.
	 */
	public static void logException(Exception e) {
		plugin.getLog().log(new Status(IStatus.ERROR, AFEConstants.PLUGIN_ID, e.getMessage(), e));
	}

}
