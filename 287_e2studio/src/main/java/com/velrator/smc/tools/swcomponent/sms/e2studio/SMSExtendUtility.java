/*
 * Static helpers that look up this plug-in's OSGi bundle by its fixed ID, write exceptions to its
 * Eclipse log, and fetch services through its bundle context. Every helper resolves the bundle
 * again through Platform, and getService(Class) chains the reference lookup and the service fetch.
 */
package com.velrator.smc.tools.swcomponent.sms.e2studio;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class SMSExtendUtility {

	private static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.sms.e2studio";

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}

	public static BundleContext getContext() {
		return Platform.getBundle(PLUGIN_ID).getBundleContext();
	}

	/**
	 * Uses the exception's message, which may be null, as the status text and attaches the
	 * exception so its stack trace is logged.
	 */
	public static void logException(Exception e) {
		Platform.getLog(getBundle()).log(
				new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}

	public static <T> ServiceReference<T> getServiceReference(Class<T> classId) {
		return getContext().getServiceReference(classId);
	}

	/**
	 * Releases a service fetched with getService for this reference.
	 */
	public static <T> void ungetServiceReference(ServiceReference<T> reference) {
		getContext().ungetService(reference);
	}

	public static <T> T getService(ServiceReference<T> reference) {
		return getContext().getService(reference);
	}

	public static <T> T getService(Class<T> classId) {
		return getService(getServiceReference(classId));
	}

}
