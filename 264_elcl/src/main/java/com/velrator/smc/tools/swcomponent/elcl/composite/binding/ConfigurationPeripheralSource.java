/*
 * Presents an ELCLConfiguration as a peripheral source. Display text and description are both the
 * configuration's name, and the in-use flag is read from the configuration. getConfiguration hands
 * back the same wrapped object. Bindings are collected from the configuration's Allocatable. The
 * name and in-use listener methods are empty, so no listener is stored or notified.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralSourceNameListener;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.peripheral.IPeripheralSourceInuseListener;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationPeripheralSource implements IConfigurationPeripheralSource {

	private ELCLConfiguration configuration;
	
	public ConfigurationPeripheralSource(ELCLConfiguration peripheral){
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

	@Override
	public Collection<IPeripheralBinding> getBindings() {
		// A new list is built on each call, so callers get a snapshot, not a live view.
		Collection<IPeripheralBinding> results = new LinkedList<IPeripheralBinding>();
		getAllocatablePeripherals(results, getAllocatable());
		return results;
	}
	
	private void getAllocatablePeripherals(Collection<IPeripheralBinding> results, Allocatable allocatable){
		// The source is found through the Allocatable's getAdapter; without an
		// AllocatablePeripheralSource adapter the list stays empty.
		AllocatablePeripheralSource peripheralSource = allocatable.getAdapter(AllocatablePeripheralSource.class);
		if (peripheralSource != null){
			results.addAll(peripheralSource.getPeripheralBindings());
		}
	}

	@Override
	public void addNameListener(IPeripheralSourceNameListener listener) {
	}

	@Override
	public void removeNameListener(IPeripheralSourceNameListener listener) {
	}

	public Allocatable getAllocatable() {
		return configuration.getAllocatable();
	}

	@Override
	public boolean getInuse() {
		return configuration.getInuse();
	}

	@Override
	public IConfiguration getConfiguration() {
		return configuration;
	}

	@Override
	public void addInuseListener(IPeripheralSourceInuseListener listener) {
	}

	@Override
	public void removeInuseListener(IPeripheralSourceInuseListener listener) {
	}
}
