/*
 * Presents an ELCLConfiguration as an interrupt source. Display text and description are both the
 * configuration's name, and the in-use flag is read from the configuration. Bindings are collected
 * from the configuration's Allocatable. The name and in-use listener methods are empty, so no
 * listener is stored or notified.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.interrupt.IInterruptSourceInuseListener;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationInterruptSource implements IConfigurationInterruptSource {
	
	private ELCLConfiguration configuration;
	
	public ConfigurationInterruptSource(ELCLConfiguration peripheral){
		this.configuration = peripheral;
	}
	
	@Override
	public String getDisplay() {
		return configuration.getName();
	}

	@Override
	public String getDescription() {
		return configuration.getName();
	}
	
	public Allocatable getAllocatable(){
		return configuration.getAllocatable();
	}

	@Override
	public Collection<IInterruptBinding> getBindings() {
		// A new list is built on each call, so callers get a snapshot, not a live view.
		Collection<IInterruptBinding> results = new LinkedList<IInterruptBinding>();
		getAllocatableInterrupt(results, getAllocatable());
		return results;
	}
	
	private void getAllocatableInterrupt(Collection<IInterruptBinding> results, Allocatable allocatable){
		// The source is found through the Allocatable's getAdapter; without an
		// AllocatableInterruptSource adapter the list stays empty.
		AllocatableInterruptSource interruptSource = allocatable.getAdapter(AllocatableInterruptSource.class);
		if (interruptSource != null){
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
		return configuration.getInuse();
	}

	@Override
	public void addInuseListener(IInterruptSourceInuseListener listener) {
	}

	@Override
	public void removeInuseListener(IInterruptSourceInuseListener listener) {
	}

}
