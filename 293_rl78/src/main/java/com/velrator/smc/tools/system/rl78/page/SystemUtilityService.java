/*
 * Static helpers that each wrap a single platform-service query in a new ServiceReader, overriding
 * operation and returning the result of run(). getDeviceGroup supplies the group string that
 * SystemPageProjectService turns into a model class name. getPlatform backs SystemPage.isEnabled,
 * and getDependenceServiceEntry returns the dependence service's entry for the project unchanged.
 */
package com.velrator.smc.tools.system.rl78.page;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

public class SystemUtilityService {
	private SystemUtilityService() {

	}

	public static String getDeviceGroup(ISMCProject project) {
		ServiceReader<IPlatformService, String> service = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				// The returned group, such as "RL78G14", has "RL78" stripped by the caller to form
				// a package and class name.
				return entry.getPlatform().getGroup();
			}
		};

		return service.run();
	}

	public static IDependenceServiceEntry getDependenceServiceEntry(ISMCProject project) {
		ServiceReader<IDependenceService, IDependenceServiceEntry> getService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
				IDependenceService.class) {
			@Override
			protected IDependenceServiceEntry operation(IDependenceService service) {
				return service.getServiceEntry(project);
			}
		};
		return getService.run();
	}
	
	public static IPlatform getPlatform(ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> service = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};

		return service.run();
	}
}
