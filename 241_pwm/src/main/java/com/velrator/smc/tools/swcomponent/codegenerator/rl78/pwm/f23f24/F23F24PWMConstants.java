/*
 * Holds the binding IDs for the TAU master and slave components, resource IDs for TAU channels 00
 * to 16 and for trd0, trd1 and trd01, and a lookup of a project's device group. The F23/F24
 * classes compare getDeviceGroupName with RL78F23 or RL78F24 to choose channel sets and masks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * F23 and F24 PWM Other Constants
 */
public class F23F24PWMConstants {

	/**
	 * Utility class, must not be instantiated
	 */
	private F23F24PWMConstants() {

		// Throwing here also blocks creation through reflection.
		throw new IllegalAccessError("Utility class");

	}

	/**
	 * Returned by getBindingId in the master class and the slave class respectively.
	 */
	public static final String F23F24TAUID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.tau";
	public static final String F23F24SLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.tauslave";

	public static final String TAU_00 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau00";
	public static final String TAU_02 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau02";
	public static final String TAU_04 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau04";
	public static final String TAU_06 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau06";

	public static final String TAU_10 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau10";
	public static final String TAU_12 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau12";
	public static final String TAU_14 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau14";
	public static final String TAU_16 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau16";
	public static final String TDR_0 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0";
	public static final String TDR_1 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1";
	public static final String TDR_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01";

	public static String getDeviceGroupName(final ISMCProject project){
		// The anonymous ServiceReader captures the final project. Its operation fetches the
		// platform service entry for that project and returns the entry's platform group, and the
		// method returns whatever run yields.
		ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getGroup();
			}
		};
		return getGroup.run();
	}
}
