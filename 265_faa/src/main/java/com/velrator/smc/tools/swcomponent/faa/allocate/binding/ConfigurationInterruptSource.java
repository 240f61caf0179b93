/*
 * Presents an FAAConfiguration as an interrupt source. Its display text and description are both
 * the configuration's name, and its in-use flag is read straight from the configuration. Its
 * bindings are gathered from the interrupt adapter of the configuration's allocatable. Nothing is
 * cached, so every call reflects the configuration's current state, and the name and in-use
 * listener methods keep no state.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.binding;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.interrupt.IInterruptSourceInuseListener;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationInterruptSource implements IConfigurationInterruptSource {
	
	private FAAConfiguration configuration;
	
	public ConfigurationInterruptSource(FAAConfiguration configuration) {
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
	public Collection<IInterruptBinding> getBindings() {
		// A new list is built on each call and filled with addAll, so callers can change the
		// result without changing the allocatable's own binding collection.
		Collection<IInterruptBinding> results = new LinkedList<IInterruptBinding>();
		getAllocatableInterrupts(results, getAllocatable());
		return results;
	}
	
	private void getAllocatableInterrupts(Collection<IInterruptBinding> results, Allocatable allocatable) {
		// When the allocatable has no interrupt adapter, the list is left empty instead of
		// failing.
		AllocatableInterruptSource interruptSource = allocatable.getAdapter(AllocatableInterruptSource.class);
		if (interruptSource != null) {
			results.addAll(interruptSource.getInterruptBindings());
		}
	}

	@Override
	public void addNameListener(IInterruptSourceNameListener listener) {
		
	}

	@Override
	public void removeNameListener(IInterruptSourceNameListener listener) {
		
	}

	@Override
	public boolean getInuse() {
		return this.configuration.getInuse();
	}

	@Override
	public void addInuseListener(IInterruptSourceInuseListener listener) {
		
	}

	@Override
	public void removeInuseListener(IInterruptSourceInuseListener listener) {
		
	}

}
