/*
 * Holds the string identifiers this PWM generator uses for its binding IDs and TAU channel
 * entries, and looks up a project's device group. getDeviceGroupName wraps the lookup in a
 * ServiceReader. Its operation fetches the project's platform service entry and returns that
 * platform's group, and run() hands the value back.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G16PWMConstants {
	public static final String G16TAUID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16.tau";
	public static final String G16SLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16.tauslave";
	public static final String TAU_00 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau00";
	public static final String TAU_02 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau02";
	public static final String TAU_04 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau04";
	public static final String TAU_06 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau06";
	/**
	 * The constructor is private and throws, so the class cannot be instantiated, even through
	 * reflection. It only serves its static members.
	 */
	private G16PWMConstants() {
		throw new IllegalAccessError("Utility class");
	}
	
	public static String getDeviceGroupName(ISMCProject project){
		ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
						
						@Override
						protected String operation(IPlatformService service) {
							// project can be used inside the anonymous class because it is
							// effectively final.
							IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
							return platformServiceEntry.getPlatform().getGroup();
						}
						
					};
		return getGroup.run();
	}
}
