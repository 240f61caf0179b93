/*
 * Provides static helpers for this plugin: its bundle, error logging, and reading the project's
 * platform and pin count. The last two wrap a one-off IPlatformService lookup in a ServiceReader.
 */
package com.velrator.smc.tools.swc.cg.riscv.square;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class SquareUtility {

	/** ID of this plugin */
	private static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.square";

	private SquareUtility() {
	}

	/**
	 * Return the bundle of this plugin.
	 * 
	 * @return bundle
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}

	/**
	 * Log an caught exception into log file.
	 * 
	 * @param e
	 *            The caught exception
	 */
	public static void logException(Exception e) {
		// The error status carries the exception's message and the exception itself, and it is
		// logged under this plugin's bundle.
		Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}

	public static IPlatform getPlatform(final ISMCProject project) {
		// The anonymous ServiceReader holds the lookup logic, and run() makes it produce a result.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				// Looks up the entry that the platform service holds for the given project.
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};

		return getPlatform.run();
	}

	public static Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				// Chains service entry to platform to pin count, in the same way getPlatform
				// reaches the platform.
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};

		return getPinCounts.run();
	}

}
