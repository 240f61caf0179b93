/*
 * Static helpers for the output compare generators: one finds this plugin's OSGi bundle so callers
 * can load template files from it, the other asks the platform service for the pin count of a
 * project's target device.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class OutputCompareUtility {

	/** The plugin id. */
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare";

	private OutputCompareUtility() {
		// empty construct.
	}

	/**
	 * Gets the bundle.
	 * 
	 * @return the bundle.
	 */
	public static Bundle getBundle() {
		// Platform.getBundle returns null when no bundle with this id is installed, so callers
		// that chain getEntry on the result need this plugin to be present.
		return Platform.getBundle(PLUGINID);
	}

	/**
	 * Gets the pin counts.
	 * 
	 * @param project
	 *            the project.
	 * 
	 * @return the pin counts.
	 */
	public static Integer getPinCounts(final ISMCProject project) {
		// The anonymous ServiceReader holds the operation to run against an IPlatformService, and
		// the value from run() is returned as is.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}
}
