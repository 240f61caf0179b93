package com.velrator.smc.tools.swcomponent.qe.peripheral;

import com.velrator.smc.service.peripheral.AbstractPeripheralBinding;

/**
 * Peripheral binding of a QE configuration's model. It offers no adapters.
 */
public class PeripheralBinding extends AbstractPeripheralBinding {

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
