/*
 * A binding condition that is effective only on projects whose platform group is exactly
 * "RL78F23". The platform is looked up through the platform service for the allocatable's project
 * every time the condition is evaluated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The Class IsF23Device.
 */
public class IsF23Device extends AbstractComplexCondition {

	boolean enableCondition;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
	 */
	@Override
	protected boolean calculateEffective() {
		ISMCProject smcProject = this.getAllocatalbe().getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		// The result is also kept in enableCondition; a group such as "RL78F24", or any other
		// string, gives false.
		enableCondition = ("RL78F23".equals(platform.getGroup()));
		
		return enableCondition;
	}
	
	/**
	 * ServiceReader runs operation against the platform service, and the platform is taken from
	 * the project's service entry.
	 */
	private IPlatform getPlatform(final ISMCProject project) {
		// get platform
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPlatforService.run().getPlatform();
	}
}
