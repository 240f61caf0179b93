/*
 * Creates the RL78 pin allocator for a project, a new RL78PinAllocator on every call; an
 * IOException from its construction reaches the caller.
 */
package com.velrator.smc.tools.pins.rl78.extensionprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.IPinAllocatorProvider;
import com.velrator.smc.tools.pins.rl78.allocator.RL78PinAllocator;

import java.io.IOException;

public class PinAllocatorProvider implements IPinAllocatorProvider {

	@Override
	public IPinAllocator getAllocator(ISMCProject project) throws IOException {
		return new RL78PinAllocator(project);
	}

}
