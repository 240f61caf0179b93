/*
 * Presents a Configuration as a peripheral source. Its name serves as both display text and
 * description. Bindings are gathered by walking the configuration's allocatable tree, taking each
 * node's IAllocatablePeripheralSource bindings, or, for getHookedBindings, its
 * IAllocatableHookedPeripherals bindings. Each call builds a new list, so the results do not track
 * later changes to the tree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralSourceNameListener;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.peripheral.IPeripheralSourceInuseListener;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationPeripheralSource implements IConfigurationPeripheralSource {
	private Configuration configuration;
	public ConfigurationPeripheralSource(Configuration configuration) {
		this.configuration = configuration;
	}

	public String getDisplay() {
		return configuration.getName();
	}

	public String getDescription() {
		return configuration.getName();
	}

	public boolean getInuse() {
		return configuration.getInuse();
	}

	public IConfiguration getConfiguration() {
		return configuration;
	}

	public Allocatable getAllocatable() {
		return configuration.getAllocatable();
	}

	@Override
	public Collection<IPeripheralBinding> getBindings() {
		// A new list on each call means callers can change the result without affecting any
		// allocatable's bindings.
		Collection<IPeripheralBinding> results = new LinkedList<IPeripheralBinding>();
		getAllocatablePeripherals(results, getAllocatable());
		return results;
	}

	/**
	 * Pre-order walk: a node's bindings come before its children's. A node without the adapter
	 * adds nothing, but its children are still visited.
	 */
	private void getAllocatablePeripherals(Collection<IPeripheralBinding> results, Allocatable allocatable) {
		IAllocatablePeripheralSource peripheralSource =  allocatable.getAdapter(IAllocatablePeripheralSource.class);
		if (peripheralSource!=null) {
			results.addAll(peripheralSource.getBindings());
		}
		for (Allocatable child : allocatable.getChildren()) {
			getAllocatablePeripherals(results, child);
		}
	}

	public Collection<IPeripheralBinding> getHookedBindings() {
		Collection<IPeripheralBinding> results = new LinkedList<IPeripheralBinding>();
		getAllocatableHookedPeripherals(results, getAllocatable());
		return results;
	}

	/**
	 * Uses the same pre-order walk as getAllocatablePeripherals, but reads hooked bindings through
	 * the IAllocatableHookedPeripherals adapter.
	 */
	private void getAllocatableHookedPeripherals(Collection<IPeripheralBinding> results, Allocatable allocatable) {
		IAllocatableHookedPeripherals hookedPeripherals =  allocatable.getAdapter(IAllocatableHookedPeripherals.class);
		if (hookedPeripherals!=null) {
			results.addAll(hookedPeripherals.getHookedBindings());
		}
		for (Allocatable child : allocatable.getChildren()) {
			getAllocatableHookedPeripherals(results, child);
		}
	}

	public void addNameListener(IPeripheralSourceNameListener listener) {

	}

	public void removeNameListener(IPeripheralSourceNameListener listener) {

	}

	public void addInuseListener(IPeripheralSourceInuseListener listener) {

	}

	public void removeInuseListener(IPeripheralSourceInuseListener listener) {

	}

}
