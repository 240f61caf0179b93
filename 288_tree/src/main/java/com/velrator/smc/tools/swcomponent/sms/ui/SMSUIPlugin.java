package com.velrator.smc.tools.swcomponent.sms.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * The activator class controls the plug-in life cycle
 */
public class SMSUIPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.sms.ui"; //$NON-NLS-1$

	// The shared instance
	private static SMSUIPlugin instance;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static SMSUIPlugin getDefault() {
		return instance;
	}

	/**
	 * @param path the image's path inside this plug-in, for example "resource/icons/x.png"
	 * @return the descriptor, or null when the image is not found
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Returns the service registered for a class, looked up through the bundle that loaded the
	 * class; null when none is registered.
	 */
	public static <T> T getService(Class<T> classId) {
		BundleContext context = FrameworkUtil.getBundle(classId).getBundleContext();
		ServiceReference<T> reference = context.getServiceReference(classId);
		return reference == null ? null : context.getService(reference);
	}
}
