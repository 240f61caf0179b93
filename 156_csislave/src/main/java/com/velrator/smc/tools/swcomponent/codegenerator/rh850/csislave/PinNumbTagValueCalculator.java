/*
 * Returns the platform's "PinCount" property as the tag value. It takes the project from the
 * allocator's context and gets the platform service through CSIPlugin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * PIN Tag calculator for CSI slave.
 */
public class PinNumbTagValueCalculator extends
		AbstractTagValueCalculator {

		public String getValue() {
			Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
			ISMCProject smcProject = allocator.getContext().getProject();
			// Needs the plugin to be started, since getDefault and the bundle context are set only
			// in CSIPlugin.start.
			IPlatformServiceEntry entry = CSIPlugin.getDefault().getService(IPlatformService.class).getServiceEntry(smcProject);
			IPlatform platform = entry.getPlatform();
			return platform.getProperty("PinCount");
		}
}
