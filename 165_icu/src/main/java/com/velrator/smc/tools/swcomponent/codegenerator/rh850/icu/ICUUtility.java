/*
 * Looks up the target platform for the project that an allocatable belongs to, through a service
 * reader over the platform service; the class itself only holds a static helper and cannot be
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ICUUtility {
	private ICUUtility() {
	}

	/**
	 * get Platform from project with a allocatable component
	 */
	public static IPlatform getPlatform(final Allocatable allocatable) {
		// The anonymous reader is given the platform service and applies operation to it; the
		// result of run is what the method returns.
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			protected IPlatform operation(IPlatformService service) {
				// Follows the allocatable to its allocator's context to reach the project that the
				// platform entry is keyed by.
				ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};

		// The platform comes straight from whatever run returns.
		return platFormReader.run();
	}
}
