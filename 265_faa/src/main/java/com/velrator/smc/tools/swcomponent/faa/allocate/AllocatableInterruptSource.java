/*
 * Collects the interrupt bindings of every feature, across all library services, into one list
 * when the object is built. The list is not refreshed later, which is why Allocatable drops its
 * cached instance on reload.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeatureInterruptBinding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;

import java.util.Collection;
import java.util.LinkedList;

public class AllocatableInterruptSource {
	private Allocatable allocatable;
	private Collection<FeatureInterruptBinding> interruptBindings;

	public AllocatableInterruptSource(Allocatable allocatable) {
		super();
		this.allocatable = allocatable;
		interruptBindingParser();
	}

	private void interruptBindingParser() {
		interruptBindings = new LinkedList<>();
		for (FAALibraryService faaLibraryService : allocatable.getFaaLibraryServices()) {
			for (FeatureService featureService : faaLibraryService.getFeatureServices()) {
				// The instanceof test also skips features whose module info is null.
				if(featureService.getModuleInfo() instanceof ModuleInfo) {
					interruptBindings.addAll(featureService.getInterruptBindings());
				}
			}
		}
	}

	public Collection<FeatureInterruptBinding> getInterruptBindings() {
		return interruptBindings;
	}
}
