/*
 * Static registry mapping each project to its PackageWrapper, built lazily and only for projects
 * whose pin allocator already exists. Callers fetch a project's wrapper, collect the wrappers of
 * all other projects, or release one, which disposes it and drops it from the map. A separate
 * global flag records whether the package has been extracted.
 */
package com.velrator.smc.tools.pins.ui.view;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.ui.view.top.PackageWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PinViewService {

	// Package view shared per project
	private static HashMap<ISMCProject, PackageWrapper> projectPkgMap = new HashMap<ISMCProject, PackageWrapper>();
	private static boolean flgPkgExtracted = false;

	public static PackageWrapper getPkgView(ISMCProject project) {
		// A project without an existing allocator gets null and no map entry, so later calls retry
		// the lookup.
		if (!projectPkgMap.containsKey(project)) {
			// Use only an already existing allocator
			IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
			if (allocator == null) {
				return null;
			}

			PackageWrapper pkgWrap = new PackageWrapper(allocator);

			projectPkgMap.put(project, pkgWrap);
		}
		return projectPkgMap.get(project);
	}

	public static Set<PackageWrapper> getOtherPkgViews(ISMCProject project) {
		Set<PackageWrapper> pkgSet = new HashSet<PackageWrapper>();
		for (ISMCProject prj : projectPkgMap.keySet()) {
			// Projects are compared by reference, not with equals.
			if (prj != project) {
				pkgSet.add(projectPkgMap.get(prj));
			}
		}
		return pkgSet;
	}

	public static void releasePkgView(ISMCProject project) {
		if (projectPkgMap.containsKey(project)) {
			// Disposed before removal, so the wrapper is no longer reachable once it is disposed.
			projectPkgMap.get(project).dispose();
			projectPkgMap.remove(project);
		}
	}

	public static HashMap<ISMCProject, PackageWrapper> getPkgMap() {
		// Returns the live map, so changes made by callers change the registry itself.
		return projectPkgMap;
	}

	public static boolean isPkgExtracted() {
		return flgPkgExtracted;
	}

	public static void setPkgExtracted(boolean flag) {
		flgPkgExtracted = flag;
	}
}
