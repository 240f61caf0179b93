/*
 * Collects the pin bindings of every feature with ModuleInfo into a list when the object is built.
 * The list is not refreshed afterwards, so a reload needs a new instance.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeaturePinBinding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;

import java.util.Collection;
import java.util.LinkedList;

public class AllocatablePinSource{
	private Allocatable allocatable;
	private Collection<FeaturePinBinding> pinBindings;

	public AllocatablePinSource(Allocatable allocatable) {
		super();
		this.allocatable = allocatable;
		pinBindingParser();
	}

	private void pinBindingParser() {
		pinBindings = new LinkedList<>();
		for (FAALibraryService faaLibraryService : allocatable.getFaaLibraryServices()) {
			for (FeatureService featureService : faaLibraryService.getFeatureServices()) {
				// Features whose module info is null or not a ModuleInfo add no pins.
				if(featureService.getModuleInfo() instanceof ModuleInfo) {
					pinBindings.addAll(featureService.getPinBindings());
				}
			}
		}
	}

	public Collection<FeaturePinBinding> getPinBindings() {
		return pinBindings;
	}
}
