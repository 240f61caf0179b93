package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class ADCAPlugin extends Plugin {

	public static final String ADCAPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"; //$NON-NLS-1$

	// The shared instance
	private static ADCAPlugin plugin;
	
	// Bundle context instance
	private static BundleContext context;

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance and context are set only after super.start, so getDefault,
		// getContext and getEntry return null until start has run, and again after stop clears
		// them.
		setPlugin(this);
		setContext(context);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		setPlugin(null);
		setContext(null);
	}

	//Get bundle context instance
	static BundleContext getContext() {
		return context;
	}

	// Set plugin instance
	private static void setPlugin(ADCAPlugin plugin) {
		ADCAPlugin.plugin = plugin;
	}

	//Get plugin instance
	public static ADCAPlugin getDefault() {
		return plugin;
	}

	// Set bundle context instance
	private static void setContext(BundleContext context) {
		ADCAPlugin.context = context;
	}

	//Get bundle entry URL
	public static URL getEntry(String path) {
		// Throws NullPointerException before start or after stop, because the context is null
		// then; returns null when the bundle has no entry at the given path.
		return getContext().getBundle().getEntry(path);
	}

	/**
	 * Record log info.
	 * 
	 * @param e
	 */
	public static void logException(Exception e) {
		// Relies on getDefault, so logging itself fails with NullPointerException while the
		// plug-in is not started.
		getDefault().getLog().log(new Status(IStatus.ERROR, ADCAPLUGIN_ID, e.getMessage(), e));
	}
}
