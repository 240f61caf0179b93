package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Programmable gain utility class.
 *
 */
public class PGAUtility {
	/**
	 * Plugin id
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain";

	/**
	 * Holds only static helpers, so it is never instantiated.
	 */
	private PGAUtility() {
	}

	/**
	 * Get plugin bundle.
	 * @return bundle
	 */
	public static Bundle getBundle() {
		// Eclipse returns null here when no bundle with this id is installed.
		return Platform.getBundle(PLUGIN_ID);
	}

	/**
	 * Log exception.
	 * @param detailMessage detailed message
	 * @param e exception
	 */
	public static void logException(String detailMessage, Exception e) {
		// Logs at ERROR severity under this plugin's id, with the exception attached.
		Platform.getLog(PGAUtility.class).log(new Status(IStatus.ERROR,
				PLUGIN_ID, detailMessage, e));
	}

	/**
	 * Get pin counts.
	 * @param project smc project
	 * @return pin counts
	 */
	public static Integer getPinCounts(final ISMCProject project) {
		// Reads the pin count of the project's target device through the platform service.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			/**
			 * override
			 */
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}
}
