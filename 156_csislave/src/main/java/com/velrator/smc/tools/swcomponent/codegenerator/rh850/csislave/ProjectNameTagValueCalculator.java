/*
 * Computes a tag's value as the group string of the platform tied to the project that owns the
 * tag's allocator. It reaches that project through the tag's peers, the allocatable, the allocator
 * and the allocator's context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ProjectNameTagValueCalculator  extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		allocator.getChannelLevel0();
		
		ISMCProject prj = allocator.getContext().getProject();
		// Gets the platform service from the plugin and asks it for the entry that belongs to this
		// project; the platform and its group come from that entry.
		IPlatformServiceEntry serviceEntry = CSIPlugin.getDefault().getService(IPlatformService.class).getServiceEntry(prj);
		IPlatform platform = serviceEntry.getPlatform();
		String groupString = platform.getGroup();
		return groupString;
	}

}
