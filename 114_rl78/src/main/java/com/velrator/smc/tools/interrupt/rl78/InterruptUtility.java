/*
 * Static helpers for this plug-in, all tied to the PLUGINID bundle. They look up the bundle and
 * its context, fetch OSGi services, log errors and info to the platform log, load image
 * descriptors from bundle entries, and find a project's platform through the platform service. The
 * private constructor keeps the class from being instantiated.
 */
package com.velrator.smc.tools.interrupt.rl78;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class InterruptUtility {

	/**
	 * Must equal the bundle's symbolic name, because getBundle and both log methods look the
	 * bundle up by it.
	 */
	public static final String PLUGINID = "com.velrator.smc.tools.interrupt.rl78"; //$NON-NLS-1$
	
	private InterruptUtility(){
		
	}

	/**
	 * get plugin's Bundle
	 * 
	 * @return
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}

	public static BundleContext getContext() {
		return getBundle().getBundleContext();
	}
	
	/**
	 * Fetches the context twice, takes the reference the framework picks for the class, and
	 * returns the service object behind it.
	 */
	public static <T> T getService(Class<T> classId) {
		ServiceReference<T> reference = getContext()
				.getServiceReference(classId);
		return getContext().getService(reference);
	}

	/**
	 * Logs at ERROR level, with the exception's message as the text and the exception itself
	 * attached.
	 */
	public static void logException(Exception e) {
		Platform.getLog(getBundle()).log(
				new Status(IStatus.ERROR, PLUGINID, e
						.getMessage(), e));
	}
	
	public static ImageDescriptor getImageDescriptor(String path) {
		return getPluginImageDescriptor(PLUGINID, path);
	}

	/**
	 * "/resources/icons/home/whitespace.gif" icons/home/whitespace.gif
	 * 
	 * @param symbolicName
	 * @param path
	 * @return
	 */
	private static URL getPluginImageURL(String symbolicName, String path) {
		Bundle bundle = Platform.getBundle(symbolicName);

		if (bundle != null) {
			// The path is resolved against the bundle root, and getEntry returns null when no such
			// entry exists. An unknown symbolic name also gives null.
			return bundle.getEntry(path);
		}

		return null;
	}

	/**
	 * "/resources/icons/home/whitespace.gif" icons/home/whitespace.gif
	 * 
	 * @param symbolicName
	 * @param path
	 * @return
	 */
	public static ImageDescriptor getPluginImageDescriptor(String symbolicName,
			String path) {
		// Any Throwable, including errors raised while creating the descriptor, yields null, so
		// callers must handle null.
		try {
			URL url = getPluginImageURL(symbolicName, path);
			if (url == null)
				return null;
			return ImageDescriptor.createFromURL(url);
		} catch (Throwable e) {
			return null;
		}
	}

	public static void log(String msg) {
		Platform.getLog(getBundle()).log(
				new Status(IStatus.INFO, PLUGINID, msg));
	}
	
	/**
	 * ServiceReader runs operation() against the IPlatformService and returns its result. The
	 * entry is used directly, so run() must give a non-null entry.
	 */
	public static IPlatform getGroup(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatformServiceEntry = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		IPlatformServiceEntry entry = getPlatformServiceEntry.run();
		return entry.getPlatform();
	}
}
