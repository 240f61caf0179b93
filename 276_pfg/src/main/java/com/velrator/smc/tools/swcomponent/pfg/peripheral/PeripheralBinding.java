/*
 * Ties a peripheral binding to one PFG configuration, whose in-use flag decides whether the
 * binding counts as used.
 */
package com.velrator.smc.tools.swcomponent.pfg.peripheral;

import com.velrator.smc.service.peripheral.AbstractPeripheralBinding;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

/**
 * Peripheral binding for a PFG configuration. It offers no adapters.
 */
public class PeripheralBinding extends AbstractPeripheralBinding {

	private PFGConfiguration pfgConfiguration;

	public void attachConfiguration(PFGConfiguration configuration) {
		this.pfgConfiguration = configuration;
	}

	public boolean isUsed() {
		// Before attachConfiguration is called, or after null is attached, this returns false.
		return pfgConfiguration != null && pfgConfiguration.getInuse();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
