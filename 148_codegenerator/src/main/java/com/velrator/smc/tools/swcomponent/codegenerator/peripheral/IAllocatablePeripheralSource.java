/*
 * Defines how to look up an allocatable's peripheral bindings by binding id or by peripheral id.
 * ConfigurationPeripheralSource fetches it as an adapter from each allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;

/**
 * Peripheral source of allocatable.
 *
 */
public interface IAllocatablePeripheralSource {
	public String getDisplay();
	public String getDescription();
	public Allocatable getAllocatable();
	public boolean containsPeripheral(String peripheralId);
	public IPeripheralBinding getPeripheral(String peripheralId);
	public boolean containsBinding(String bindingId);
	public IPeripheralBinding getBinding(String bindingId);
	/**
	 * AllocatablePeripheralSource returns a read-only view here, not a copy.
	 */
	public Collection<IPeripheralBinding> getBindings();
}
