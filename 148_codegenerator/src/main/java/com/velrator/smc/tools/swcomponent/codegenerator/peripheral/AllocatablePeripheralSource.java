/*
 * Indexes the PeripheralBinding objects of one Allocatable by binding id and by peripheral id.
 * addBinding fills both maps and links the binding to this allocatable through addTo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Peripheral source of allocatable.
 *
 */
public class AllocatablePeripheralSource implements IAllocatablePeripheralSource {
	private Allocatable allocatable;
	/**
	 * Keyed by binding id; adding another binding with the same id replaces the earlier entry.
	 */
	private Map<String, PeripheralBinding> bindings;
	/**
	 * Keyed by peripheral id, so two bindings for one peripheral leave only the later one here,
	 * while both can stay in the bindings map if their ids differ.
	 */
	private Map<String, PeripheralBinding> peripherals;

	public AllocatablePeripheralSource(Allocatable allocatable) {
		this.bindings = new HashMap<String, PeripheralBinding>();
		this.peripherals = new HashMap<String, PeripheralBinding>();
		this.allocatable = allocatable;
	}

	@Override
	public String getDisplay() {
		return allocatable.getName();
	}

	@Override
	public String getDescription() {
		return allocatable.getName();
	}

	@Override
	public Allocatable getAllocatable() {
		return allocatable;
	}

	@Override
	public boolean containsPeripheral(String peripheralId) {
		return peripherals.containsKey(peripheralId);
	}

	@Override
	public PeripheralBinding getPeripheral(String peripheralId) {
		return peripherals.get(peripheralId);
	}

	@Override
	public boolean containsBinding(String bindingId) {
		return bindings.containsKey(bindingId);
	}

	@Override
	public PeripheralBinding getBinding(String bindingId) {
		return bindings.get(bindingId);
	}

	@Override
	public Collection<IPeripheralBinding> getBindings() {
		// Returns a read-only view of the map's values, so callers cannot change it, but it
		// reflects bindings added later.
		return Collections.unmodifiableCollection(bindings.values());
	}

	public void addBinding(PeripheralBinding binding) {
		bindings.put(binding.getId(), binding);
		peripherals.put(binding.getPeripheralId(), binding);
		// Sets the binding's allocatable, which PeripheralBinding.initialize needs later, so the
		// binding must be added before it is initialized.
		binding.addTo(this);
	}
}
