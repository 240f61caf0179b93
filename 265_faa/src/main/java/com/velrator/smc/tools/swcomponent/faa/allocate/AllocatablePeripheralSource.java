/*
 * Gathers the peripheral bindings of an allocatable into one list when the object is built. The
 * list starts with a shared PeripheralBinding for the allocatable, followed by the bindings of
 * each feature that has ModuleInfo.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;

import java.util.Collection;
import java.util.LinkedList;

public class AllocatablePeripheralSource{
	private Allocatable allocatable;
	private Collection<IPeripheralBinding> peripheralBindings;
	private PeripheralBinding peripheralBinding;

	public AllocatablePeripheralSource(Allocatable allocatable) {
		super();
		this.allocatable = allocatable;
		peripheralBindingParser();
	}
	
	/**
	 * Created once and linked to the allocatable, so the list and later callers share the same
	 * instance.
	 */
	public PeripheralBinding getPeripheralBinding() {
		if(peripheralBinding == null) {
			peripheralBinding = new PeripheralBinding();
			peripheralBinding.setAllocatable(allocatable);
		}
		return peripheralBinding;
	}
	
	private void peripheralBindingParser() {
		peripheralBindings = new LinkedList<>();
		// Added before the feature bindings, so it is always the first element.
		peripheralBindings.add(getPeripheralBinding());
		for (FAALibraryService faaLibraryService : allocatable.getFaaLibraryServices()) {
			for (FeatureService featureService : faaLibraryService.getFeatureServices()) {
				if(featureService.getModuleInfo() instanceof ModuleInfo) {
					peripheralBindings.addAll(featureService.getPeripheralBindings());
				}
			}
		}
	}

	public Collection<IPeripheralBinding> getPeripheralBindings() {
		return peripheralBindings;
	}
}
