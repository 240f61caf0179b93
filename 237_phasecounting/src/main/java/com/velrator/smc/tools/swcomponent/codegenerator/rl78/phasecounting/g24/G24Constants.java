/*
 * Holds the binding id for the G24 phase-counting pins and reads a project's device pin count
 * through the platform service. getPinCounts wraps the lookup in an anonymous ServiceReader, whose
 * operation receives the IPlatformService instance when run() is called and returns the platform's
 * pin count for the given project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.g24;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * g24's constants
 * 
 *
 */
public final class G24Constants {
	public final static String IP1BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1.g24";

	/**
	 * Constants class can't be instantiated.
	 */
	private G24Constants() {
		// Throwing here means even code inside the class or reflective calls cannot create an
		// instance.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/**
	 * Get value of pin counts
	 * 
	 * @return value of pin counts
	 * */
	public static  Integer getPinCounts(final ISMCProject project){
		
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
