package com.velrator.smc.tools.swc.cg.riscv.wdt;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * The Class WDTUtility.
 */
public class WDTUtility {
	
	/** The Constant PLUGIN_ID. */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.wdt"; //$NON-NLS-1$

	/**
	 * Instantiates a new WDT utility.
	 */
	private WDTUtility() {
		
	}

	/**
	 * Gets the bundle.
	 *
	 * @return the bundle
	 */

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}
	
	/**
	 * Returns number of package pins for the current platform
	 * @param project current ISMCProject
	 * @return number of package pins
	 */
	public static Integer getPinCounts(final ISMCProject project) {
		// Reads the pin count of the platform registered for this project through
		// IPlatformService; run() returns the result as it is.
		final ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
			
			@Override
			protected Integer operation(final IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		
		return getPinCounts.run();
	}

	/**
	 * Logs the exception to the platform log
	 * @param message the exception message
	 * @param e the  Exception
	 */
	public static void logException(String message, Exception e) {
		// Logged at ERROR severity under this plugin's id and bundle log, with e attached so the
		// stack trace is kept.
		Platform.getLog(WDTUtility.getBundle()).log(new Status(IStatus.ERROR, WDTUtility.PLUGIN_ID, message, e));
	}

}
