/*
 * Acts as the OSGi activator for the parser bundle: start stores the bundle context and this
 * instance in static fields, and stop clears them. The static log helpers write to the plug-in log
 * only while an instance is registered, so anything logged before start or after stop is dropped.
 */
package com.velrator.smc.parser;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class ParserPlugin extends Plugin {

	private static BundleContext context;
	private static ParserPlugin instance;
	public static final String Plugin_ID = "com.velrator.smc.parser";

	static BundleContext getContext() {
		return context;
	}

	public void start(BundleContext bundleContext) throws Exception {
		context = bundleContext;
		instance = this;
	}

	public void stop(BundleContext bundleContext) throws Exception {
		context = null;
		instance = null;
	}

	public static ParserPlugin getInstance() {
		return instance;
	}

	public static void log(Status status) {
		if (getInstance() != null && getInstance().getLog() != null) {
			getInstance().getLog().log(status);
		}
	}

	/**
	 * Wraps the exception in an ERROR status under this bundle's id and uses the exception's
	 * message as the status text.
	 */
	public static void logException(Exception e) {
		log(new Status(Status.ERROR, Plugin_ID, e.getMessage(), e));
	}

}
