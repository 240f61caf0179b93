/*
 * Hands out a new RISC-V pin allocator for the given project on every request, passing on any
 * IOException from its constructor.
 */
package com.velrator.smc.tools.pins.allocator.riscv;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.IPinAllocatorProvider;

import java.io.IOException;

public class RISCVPinAllocatorProvider implements IPinAllocatorProvider {

	@Override
	public IPinAllocator getAllocator(ISMCProject project) throws IOException {
		return new RISCVPinAllocator(project);
	}
}
