/*
 * Returns the platform group of the allocator's project as the tag value. It takes the same route
 * as the pin-count calculator: allocator context to project, plug-in platform service to service
 * entry, then the entry's platform.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ProjectNameTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
			String projectname="";
			Allocator allocator = getTag().getPeers().getAllocatalbe()
					.getAllocator();
				String channel = allocator.getChannelLevel0();
			
			ISMCProject smcProject = allocator.getContext().getProject();
			IPlatformService platfromServ = CSIPlugin.getDefault().getService(IPlatformService.class);
			IPlatformServiceEntry platformservicrentry = platfromServ
			.getServiceEntry(smcProject);
			IPlatform platform = platformservicrentry.getPlatform();
			// The group string is passed through unchanged as the tag value.
			projectname = platform.getGroup();
			

		return projectname;
		
	}

}
