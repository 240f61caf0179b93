/*
 * Returns the platform's "PinCount" property as the tag value. It goes from the allocator to its
 * project, asks the plug-in's platform service for that project's entry, and reads the property
 * from the platform.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PinNumbTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
			String pinnumb="";
			Allocator allocator = getTag().getPeers().getAllocatalbe()
					.getAllocator();
		
			ISMCProject smcProject = allocator.getContext().getProject();
			// The platform service comes from the plug-in singleton, not from the allocator, so it
			// is shared by every allocator in the session.
			IPlatformService platfromServ = CSIPlugin.getDefault().getService(IPlatformService.class);
			IPlatformServiceEntry platformservicrentry = platfromServ
			.getServiceEntry(smcProject);
			IPlatform platform = platformservicrentry.getPlatform();
			// The tag value is exactly what the platform returns for this key, with no conversion.
			pinnumb = platform.getProperty("PinCount");

		return pinnumb;
		
	}

}
