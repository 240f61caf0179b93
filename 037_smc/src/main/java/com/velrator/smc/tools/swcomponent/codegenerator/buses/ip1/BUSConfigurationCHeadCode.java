/*
 * Builds the globals for the generated configuration C header under the RX_BSC group. They are the
 * superclass globals, a type entry, the priority tag value when that tag exists and is effective,
 * the configuration file name, and the pin count and device group of the project's platform.
 * getPlatform resolves the platform through the project reached from the allocator context and the
 * plugin's platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.LinkedList;

/**
 * CHeadCode class of Buses.
 */
public class BUSConfigurationCHeadCode extends ConfigurationCHeadCode {
	public BUSConfigurationCHeadCode(Allocatable allocatable){
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		globles.add(new Global("RX_BSC", "Type", "RX_BSC"));	
		
		IAllocatableTagSource tags=getAllocatable().getAdapter(IAllocatableTagSource.class);
		TagBinding tag =(TagBinding)tags.getTag("Priority");
		// Without a Priority tag, or with one that is not effective, no GL_Priority global is
		// emitted at all.
		if(tag!=null&&tag.getEffective())
		{
		 	globles.add(new Global("RX_BSC", "GL_Priority",tag.getValue()));
		}
		globles.add(new Global("RX_BSC", "GL_ConfigurationName", this.getFileName()));

		/* pin number and device group information */
		IPlatform platform = getPlatform();

		// The platform's pin count is stored as its decimal string form.
		globles.add(new Global("RX_BSC", "GL_Pinno", String
				.valueOf(platform.getPinCount())));
		globles.add(new Global("RX_BSC", "GL_DeviceGroup", platform.getGroup()));

		return globles;
	}
	
	public IPlatform getPlatform()
	{
		// The project is reached through the allocator's context, so the allocatable must already
		// be attached to an allocator before this runs.
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		
        final IPlatformService platformService = BUSESPlugin.getService(IPlatformService.class);
        final IPlatformServiceEntry platformEntry = platformService.getServiceEntry(smcProject);
        IPlatform platform = platformEntry.getPlatform();
		return platform;		
	}
}
