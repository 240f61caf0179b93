/*
 * Holds the binding id of the F23/F24 PWM mode, and looks up a project's device group through the
 * platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F23F24PWMConstants {
	private F23F24PWMConstants() {
		// Throwing here also blocks creation through reflection, not only through ordinary calls.
		throw new IllegalAccessError("Utility class");
	}
	public static final String F23F24PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm";
	
	public static String getDeviceGroupName(final ISMCProject project) {
		
		ServiceReader<IPlatformService,String> getGroup = new ServiceReader<IPlatformService, String>(IPlatformService.class){
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				// The group name is used by callers such as F23F24PWM, which compares it with
				// "RL78F23".
				return platformServiceEntry.getPlatform().getGroup();
			}
		};
		return getGroup.run();	
	}

}
