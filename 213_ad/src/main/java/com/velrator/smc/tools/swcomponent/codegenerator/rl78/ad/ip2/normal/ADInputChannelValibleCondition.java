/*
 * Decides whether an AD input channel setting applies by comparing the project's device pin count
 * with a text parameter. parseParameter stores the raw string. calculateEffective looks up the
 * project's platform through the platform service and checks whether the pin count's decimal text
 * occurs in that string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ADInputChannelValibleCondition extends AbstractComplexCondition {

	private String paramerter;// 25pin

	@Override
	protected void parseParameter(String parameter) {
		// String *25 or
		// String *20 or
		// String *16
		this.paramerter = parameter;

	}

	@Override
	protected boolean calculateEffective() {

		int pinCount = getPinCount(getAllocatalbe().getProject());

		// This is a plain substring test on the decimal text. For a parameter "*25", a pin count
		// of 25 matches and 20 does not.
		return paramerter.contains(String.valueOf(pinCount));
	}

	private static int getPinCount(final ISMCProject project) {
		// operation takes the service's entry for the given project and returns that entry's
		// platform, which run hands back to getPinCount.
		ServiceReader<IPlatformService,IPlatform> getPlatform = new ServiceReader<IPlatformService,IPlatform>(IPlatformService.class){
			@Override
			protected IPlatform operation(IPlatformService service) {
			IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		return platform.getPinCount();
	}
}
