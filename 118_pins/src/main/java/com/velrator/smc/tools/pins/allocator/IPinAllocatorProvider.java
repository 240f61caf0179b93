/*
 * Extension hook that builds a pin allocator for a project matched by device family.
 */
package com.velrator.smc.tools.pins.allocator;

import com.velrator.smc.service.project.ISMCProject;

import java.io.IOException;

public interface IPinAllocatorProvider {

	IPinAllocator getAllocator(ISMCProject project) throws IOException;

}
