/*
 * Static helpers shared by the RTC code generators: they find this plugin's OSGi bundle, write
 * exceptions to its Eclipse log, and read a project's device pin count from the platform service.
 * getBundle serves both logException and the template lookups in the device-specific RTC classes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class RTCUtility {
	private RTCUtility() {
	}

	/**
	 * Gets the bundle instance.
	 *
	 * @return the bundle
	 */
	public static Bundle getBundle() {
		return Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc");
	}

	/**
	 * Log exception.
	 *
	 * @param e the e
	 */
	public static void logException(Exception e) {
		// Logs at ERROR severity, using the exception's message as the status text and attaching
		// the exception itself so its stack trace is kept.
		Platform.getLog(getBundle()).log(
				new Status(IStatus.ERROR, "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc", e
						.getMessage(), e));

	}

	/**
	 * Gets the pin count.
	 * 
	 * @param project
	 *            the smc project
	 * 
	 * @return the pin count
	 */
	static public int getPinCount(final ISMCProject project) {

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};

		// run() applies operation to an IPlatformService, which resolves the project's service
		// entry and then its platform; the F22 and F23/F24 code compares the resulting pin count
		// against 32 and 24.
		final IPlatform platform = getPlatform.run();
		return platform.getPinCount();
	}
}
