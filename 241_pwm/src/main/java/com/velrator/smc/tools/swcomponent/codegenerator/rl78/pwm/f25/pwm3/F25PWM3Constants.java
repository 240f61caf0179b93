/*
 * Holds the string constants for the PWM3 mode and a helper that asks the platform service for a
 * project's device group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm3;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F25PWM3Constants {
	/**
	 * Throwing here blocks instantiation even through reflection, leaving only the static members
	 * usable.
	 */
	private F25PWM3Constants() {
		throw new IllegalAccessError("Utility class");
	}

	public static final String F25PWM3ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm3";
	public static final String TYPE_TRD = "TRD";
	
	public static final String ASYN_BINDING_CUTOFF_ELC="CutoffSourceELCAsyn";
	public static final String ASYN_BINDING_CUTOFF_INTP0 ="CutoffSourceINTP0Asyn";

	public static String getDeviceGroupName(ISMCProject project) {
		ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {

			@Override
			protected String operation(IPlatformService service) {
				// The service entry is dereferenced without a null check, so the project must have
				// an entry in the platform service; the result is the group of that entry's
				// platform.
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getGroup();
			}
		};

		return getGroup.run();

	}	
}
