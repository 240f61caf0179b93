/*
 * Tag calculator that returns the project's platform pin count as a decimal string. It finds that
 * platform through the platform service entry for the allocatable's project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.normal;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class PinCountTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// The project comes from the tag's peer allocatable, and the pin count is looked up again
		// on every call.
		return String.valueOf(getPinCount(getTag().getPeers().getAllocatalbe().getProject()));
	}

	 private static int getPinCount (final ISMCProject project)
	 {
		 ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
					IPlatformService.class) {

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
