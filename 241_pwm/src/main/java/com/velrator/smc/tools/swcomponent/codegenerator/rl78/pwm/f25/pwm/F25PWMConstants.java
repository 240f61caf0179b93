/*
 * Holds the binding id of the F25 PWM mode and a helper that reads a project's device group name
 * through the platform service; the private constructor throws, so the class cannot be
 * instantiated even by reflection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The Class F25PWMConstants.
 *
 */
public class F25PWMConstants {
	
	/** The Constant F25PWMID. */
	public static final String F25PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm"; //$NON-NLS-1$
	
	private F25PWMConstants() {
        throw new IllegalAccessError("Utility class");
    }
	
	public static String getDeviceGroupName(final ISMCProject project) {
		ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				// The group comes from the platform of the project's service entry, and is
				// returned through the reader.
				return platformServiceEntry.getPlatform().getGroup();
			}
		};	
		return getGroup.run();
	}
}
