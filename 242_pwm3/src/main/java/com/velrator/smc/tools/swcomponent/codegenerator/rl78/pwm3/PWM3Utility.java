/*
 * Gives the generator static access to this plug-in's OSGi bundle, which holds the template files,
 * and to the platform bound to a project, which it fetches through the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class PWM3Utility {

	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3";

	private PWM3Utility() {

	}

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}
	
	public static IPlatform getPlatform(final ISMCProject project){
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){
			protected IPlatform operation(com.velrator.smc.service.platform.IPlatformService service){
				// The entry lookup has no null check, so a project with no service entry throws a
				// NullPointerException on the next line.
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}
}
