package com.velrator.smc.tools.swcomponent.codegenerator.scisync;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The Class SCIServiceUtility.
 * This class is the utility of getting SMC platform service in
 * SCI synchronous mode.
 */
public class SCIServiceUtility {
	
	/**
	 * Instantiates a new SCI utility.
	 */
	private SCIServiceUtility() {
	}
	/**
	 * Gets the pin count of the project's platform.
	 *
	 * @param project the project
	 * @return the pin count
	 */
	public static Integer getPinCounts(final ISMCProject project) {
		// Captures the final project parameter, so the service lookup is deferred until run() and
		// executed by ServiceReader.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				// get project 's platform entry.
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				// Same lookup as AbstractSCISync.getPinCounts, which takes the project from its
				// allocator. Keep both in step.
				return platformServiceEntry.getPlatform().getPinCount();
				
			}
		};

		return getPinCounts.run();
	}
}
