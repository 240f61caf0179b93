/*
 * Supplies a code template tag value equal to the device pin count, as a decimal string. getValue
 * goes from the tag's peers to the allocatable's project, and getPinCount reads the platform from
 * that project's platform service entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class PinCountTagCalculator extends AbstractTagValueCalculator{

	public PinCountTagCalculator(){
		
		}
	
	/**
	 * For example, a 16-pin device yields "16".
	 */
	public String getValue() {
		return String.valueOf(getPinCount(getTag().getPeers().getAllocatalbe().getProject()));
	}
		
	/**
	 * This method is static and uncached, so every getValue call queries the platform service
	 * again.
	 */
	private static int getPinCount(final ISMCProject project) {
		   ServiceReader<IPlatformService,IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
				@Override
				protected IPlatform operation(IPlatformService service) {
					IPlatformServiceEntry entry = service.getServiceEntry(project);
				    return entry.getPlatform();
				}
			};
			IPlatform platform=getPlatform.run();
			return platform.getPinCount();
	}
}
