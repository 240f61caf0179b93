/*
 * Static helpers for the plug-in: find its OSGi bundle by PLUGIN_ID, log exceptions as errors to
 * that bundle's log, and read the pin count of a project's platform through the platform service.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class PWMUtility {
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm";

	private PWMUtility() {
	}

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}

	public static void logException(Exception e) {
		ILog log = Platform.getLog(getBundle());
		// Keeps the exception in the status so its stack trace reaches the log along with the
		// message.
		log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
	}

	 /**
	  * @param project
	  * @return pincount
	  */
	public static Integer getPinCounts(ISMCProject project) {
		// run() supplies the platform service to operation and returns the pin count of the
		// project's platform entry.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				Integer pinCounts = platformServiceEntry.getPlatform().getPinCount();
				return pinCounts;
			}
		};
		return getPinCounts.run();
	}
}
