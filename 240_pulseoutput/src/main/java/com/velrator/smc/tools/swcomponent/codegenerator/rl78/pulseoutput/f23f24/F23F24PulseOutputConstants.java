/*
 * Holds the binding IDs for the TAU master and slave components. It also provides a helper that
 * asks the platform service for a project's device group name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F23F24PulseOutputConstants {

	private F23F24PulseOutputConstants() {
		// Throwing here also blocks construction through reflection, so the class is used only
		// through its static members.
		throw new IllegalAccessError("Utility class");
	}

	/**
	 * F23F24TAUPulseOutput.getBindingId returns this ID, and F23F24TAUSlave.getBindingId returns
	 * IP2SLAVEID.
	 */
	public static final String IP2TAUID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24.tau";

	public static final String IP2SLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24.tauslave";

	/**
	 * Get Device Group Name
	 * 
	 * @param project
	 *            project instance
	 * @return Device Group Name
	 */
	public static String getDeviceGroupName(final ISMCProject project) {
		// The anonymous ServiceReader supplies the lookup in operation; run then yields the String
		// result its type arguments declare.
		ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getGroup();
			}
		};

		return getGroup.run();
	}

}
