/*
 * Peripheral binding with the fixed id FAA that is always effective and takes its source from the
 * peripheral adapter of the allocatable's configuration.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.binding;

import com.velrator.smc.service.peripheral.AbstractPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralSource;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;

public class PeripheralBinding extends AbstractPeripheralBinding {

	private Allocatable allocatable;

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		return null;
	}

	public boolean getShare() {
		return false;
	}

	@Override
	public String getPeripheralId() {
		return "FAA";
	}

	public void setAllocatable(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public void initialize(IPeripheralServiceEntry serviceEntry) {
		// setAllocatable must be called first. Unlike the feature bindings, no constraint or
		// in-use check applies and no listener is kept.
		this.setSource((IPeripheralSource)this.allocatable.getConfiguration().getAdapter(IConfigurationPeripheralSource.class));
		this.setEffective(true);
		super.initialize(serviceEntry);
	}
}
