/*
 * Gives access to the hooked peripheral bindings an allocatable provides as an adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;

import java.util.Collection;

public interface IAllocatableHookedPeripherals {
	public Collection<IPeripheralBinding> getHookedBindings();
}
