/*
 * Presents an FAAConfiguration as a pin source. Its display text and description are the
 * configuration's name, its in-use flag follows the configuration, and its bindings come from the
 * pin adapter of the configuration's allocatable. Values are read on every call, and the name and
 * in-use listener methods keep no state.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.binding;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSourceNameListener;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.pin.IPinSourceInuseListener;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationPinSource implements IConfigurationPinSource {
	
	private FAAConfiguration configuration;
	
	public ConfigurationPinSource(FAAConfiguration configuration) {
		this.configuration = configuration;
	}
	
	@Override
	public String getDisplay() {
		return configuration.getName();
	}

	@Override
	public String getDescription() {
		return configuration.getName();
	}

	public Allocatable getAllocatable() {
		return configuration.getAllocatable();
	}

	@Override
	public Collection<IPinBinding> getBindings() {
		// A fresh list is built on each call and left empty when the allocatable has no pin
		// adapter.
		Collection<IPinBinding> results = new LinkedList<IPinBinding>();
		getAllocatablePins(results, getAllocatable());
		return results;
	}
	
	private void getAllocatablePins(Collection<IPinBinding> results, Allocatable allocatable) {
		AllocatablePinSource pinSource = allocatable.getAdapter(AllocatablePinSource.class);
		if (pinSource != null) {
			results.addAll(pinSource.getPinBindings());
		}
	}

	@Override
	public void addNameListener(IPinSourceNameListener listener) {
		
	}

	@Override
	public void removeNameListener(IPinSourceNameListener listener) {
		
	}

	@Override
	public boolean getInuse() {
		return configuration.getInuse();
	}

	@Override
	public void addInuseListener(IPinSourceInuseListener listener) {
		
	}

	@Override
	public void removeInuseListener(IPinSourceInuseListener listener) {
		
	}

}
