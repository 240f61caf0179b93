/*
 * Holds a mutable list of hooked peripheral bindings for an allocatable.
 * ConfigurationPeripheralSource reads it when it walks the allocatable tree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;

import java.util.Collection;
import java.util.LinkedList;

public class AllocatableHookedPeripherals implements IAllocatableHookedPeripherals {
	private Collection<IPeripheralBinding> bindings;
	public AllocatableHookedPeripherals() {
		bindings = new LinkedList<IPeripheralBinding>();
	}
	@Override
	public Collection<IPeripheralBinding> getHookedBindings() {
		// Returns the live list rather than a copy, so bindings added later are also seen by
		// earlier callers.
		return bindings;
	}
	public void addHookedBinding(IPeripheralBinding peripheralBinding) {
		bindings.add(peripheralBinding);
	}
	public void addHookedBinding(Collection<IPeripheralBinding> peripheralBindings) {
		bindings.addAll(peripheralBindings);
	}
	
}
