/*
 * Holds the bundle context and the plugin instance in static fields that start sets and stop
 * clears, and offers static helpers that use them to look up OSGi services, read bundle entries
 * and write to the plugin log. Every helper reaches the context through getInstance, so they all
 * expect start to have run; only getServiceReference and log check for a missing instance.
 * getPinInfoEntry wraps a ServiceReader over the pin information service to fetch the entry for a
 * given project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class STBCPlugin extends Plugin {

	public static final String PLUGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc";
	private static STBCPlugin instance;
	private static BundleContext context;
	
	
	@Override
	public void start(BundleContext bundleContext) throws Exception {
		// Both statics are set here so the static helpers, which have no bundle context of their
		// own, work from bundle start onward.
		STBCPlugin.context = bundleContext;
		instance = this;
	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		// After both are cleared, getServiceReference returns null and log does nothing.
		STBCPlugin.context = null;
		instance = null;
	}

	/**
	 * @return the instance
	 */
	public static STBCPlugin getInstance() {
		return instance;
	}

	private BundleContext getContext() {
		return context;
	}
	public static <T>  ServiceReference<T> getServiceReference(Class<T> classId) {
		if (getInstance() == null) {
			return null;
		}
		return getInstance().getContext().getServiceReference(classId);
	}
	public static <T> void ungetServiceReference(ServiceReference<T> ref) {
		getInstance().getContext().ungetService(ref);

	}

	public static <T> T getService(ServiceReference<T> ref) {
		return getInstance().getContext().getService(ref);
	}
	public static URL getEntry(String path) {
		return getInstance().getContext().getBundle().getEntry(path);
	}
	public static InputStream getInputStream(String path) {
		try {
			// The entry's stream is wrapped in a buffer; an IOException on opening is logged and
			// becomes a null return, so callers must check for null.
			return new BufferedInputStream(getEntry(path).openStream());
		} catch (IOException e) {
			logException(e);
			return null;
		}
	}
	public static void log(Status status) {
		// Logging is skipped without notice when the plugin is not started or has no log.
		if (getInstance() != null && getInstance().getLog() != null) {
			getInstance().getLog().log(status);
		}
	}
	public static void logException(Exception e) {
		log(new Status(IStatus.ERROR, PLUGID, e.getMessage(), e));
	}
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService =
		new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {

			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {

				// Runs inside the ServiceReader against the pin information service; the project
				// is the final parameter captured from the enclosing call.
				return service.getServiceEntry(project);
			}

		};
		return getPinInfoService.run();
	}
}
