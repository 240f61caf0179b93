/*
 * Provider that gives each requested project a new RCar allocator; PinAllocatorService calls it
 * when the extension matches the device family and caches the result.
 */
package com.velrator.smc.tools.pins.allocator.rcar;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.IPinAllocatorProvider;

import java.io.IOException;

public class RCarPinAllocatorProvider implements IPinAllocatorProvider {

	@Override
	public IPinAllocator getAllocator(ISMCProject project) throws IOException {
		return new RCarPinAllocator(project);
	}

}
