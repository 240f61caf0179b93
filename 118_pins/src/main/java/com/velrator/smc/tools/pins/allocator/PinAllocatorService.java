/*
 * Static registry that keeps one pin allocator per project, creating it on first request from
 * registered providers or falling back to the generic PinAllocator.
 */
package com.velrator.smc.tools.pins.allocator;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.tools.pins.utility.ExtensionUtil;

import java.io.IOException;
import java.util.HashMap;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class PinAllocatorService {
	/**
	 * Keyed by the project object itself, so lookups depend on ISMCProject equality; entries stay
	 * until releaseAllocator removes them.
	 */
	private static HashMap<ISMCProject, IPinAllocator> projectAllocatorMap = new HashMap<>();

	private PinAllocatorService() {
	}

	public static IPinAllocator getAllocator(ISMCProject project) throws IOException {
		// A null project gives null and is not cached.
		if (project == null) {
			return null;
		}
		IPinAllocator allocator = null;

		if (!projectAllocatorMap.containsKey(project)) {
			String familyName = PlatformInfoUtil.getFamilyName(project);
			IConfigurationElement[] elementList;
			elementList = Platform.getExtensionRegistry()
					.getConfigurationElementsFor("com.velrator.smc.tools.pins.pinAllocatorProvider");

			// Every provider element matching the project's device family is asked in turn, and
			// the last match's result is kept, even when it is null.
			for (IConfigurationElement element : elementList) {

				IPinAllocatorProvider pinAllocatorProvider;
				pinAllocatorProvider = (IPinAllocatorProvider) ExtensionUtil
						.getExecutableExtensionWithDeviceFamily(element, "pinAllocatorProviderInstance", familyName);
				if (pinAllocatorProvider != null) {
					allocator = pinAllocatorProvider.getAllocator(project);
				}
			}
			// With no matching provider or a null result, the generic PinAllocator is used, so the
			// cache never holds null for a project.
			if (allocator == null) {
				allocator = new PinAllocator(project);
			}
			projectAllocatorMap.put(project, allocator);
		}
		// Reached on cache hits too, so repeated calls return the same instance.
		return projectAllocatorMap.get(project);
	}

	/**
	 * Unlike getAllocator, this never creates an allocator.
	 */
	public static IPinAllocator getExistingAllocator(ISMCProject project) {
		if (projectAllocatorMap.containsKey(project)) {
			return projectAllocatorMap.get(project);
		}
		return null;
	}

	public static void releaseAllocator(ISMCProject project) {
		if (!projectAllocatorMap.containsKey(project)) {
			return;
		}
		projectAllocatorMap.remove(project);
	}

	public static int getAllocatorCount() {
		return projectAllocatorMap.size();
	}
}
