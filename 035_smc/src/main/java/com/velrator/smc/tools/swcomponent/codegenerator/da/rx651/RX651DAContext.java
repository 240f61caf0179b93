/*
 * Decides whether this component is offered for a project. It keeps the base RX support check and
 * also rejects platforms whose PinCount property is "64" and whose id ends with "BP".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx651;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class RX651DAContext extends AbstractRXComponentContext
{
	
	@Override
	public boolean isSupport() {
		ISMCProject smcProject = getProject();
		IPlatform platform=getPlatform(smcProject);
		// The platform is looked up before this check, so the service lookup runs even when the
		// base check fails.
		if(super.isSupport()) {
		    if(("64".equals(platform.getProperty("PinCount"))) && platform.getId().endsWith("BP")) {
		        return false;
		    }
		    return true;
		}
		return false;
    }
	
	/**
	 * Asks IPlatformService, through a ServiceReader whose operation requests the project's
	 * service entry, for that entry; run() yields the entry and its platform is returned.
	 */
	private IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {

			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPlatforService.run().getPlatform();
	}
	
}
