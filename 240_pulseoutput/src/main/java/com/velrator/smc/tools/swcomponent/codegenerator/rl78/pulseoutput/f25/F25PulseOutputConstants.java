/*
 * Holds the F25 binding ids and a lookup of the project's device group. The lookup wraps a
 * platform service query in a ServiceReader: inside operation it gets the project's service entry
 * and returns the platform group, and the value from run is handed back to the caller.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F25PulseOutputConstants {
	
    /**
     * Throws on any call, so the class only serves its static members.
     */
    private F25PulseOutputConstants(){
		throw new IllegalAccessError("Utility class");
	}
	
	/**
	 * Same id string that F25TAUPulseOutput returns from getBindingId.
	 */
	public static final String IP2TAUID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25.tau";
	/**
	 * Same id string that F25TAUSlave returns from getBindingId.
	 */
	public static final String IP2SLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25.tauslave";

	public static String getDeviceGroupName(final ISMCProject project){
		ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				// get group name from platform service
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				// The project is captured from the enclosing method's final parameter.
				return platformServiceEntry.getPlatform().getGroup();
			}
		};
		

		return getGroup.run();
	}
}
