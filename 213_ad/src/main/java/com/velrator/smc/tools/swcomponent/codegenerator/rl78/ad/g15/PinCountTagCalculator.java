/*
 * Supplies a template tag value equal to the device pin count, read from the platform that the
 * platform service reports for the tag's project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class PinCountTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// The count is rendered with String.valueOf, so a 16-pin device yields the text 16.
		return String.valueOf(getPinCount(getTag().getPeers().getAllocatalbe().getProject()));
	}
	
	private static int getPinCount(final ISMCProject project) {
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
