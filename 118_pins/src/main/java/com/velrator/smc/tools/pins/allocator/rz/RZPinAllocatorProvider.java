/*
 * Picks the allocator for a project: the grouping-aware allocator for grouping devices that fail
 * the first check, and the plain base PinAllocator for every other project.
 */
package com.velrator.smc.tools.pins.allocator.rz;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.IPinAllocatorProvider;
import com.velrator.smc.tools.pins.allocator.PinAllocator;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.io.IOException;

public class RZPinAllocatorProvider implements IPinAllocatorProvider {

	@Override
	public IPinAllocator getAllocator(ISMCProject project) throws IOException {
		if(!PlatformInfoUtil.isDeviceForRZA2(project) && PlatformInfoUtil.isRzGroupingDevice(project)) {
			return new RZPinAllocator(project);
		}
		return new PinAllocator(project);
	}
}
