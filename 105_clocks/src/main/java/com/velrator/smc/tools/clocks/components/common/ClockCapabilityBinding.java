/*
 * Capability whose two lifecycle hooks and two event callbacks all have empty bodies, and whose
 * getAdapter returns null for any requested type.
 */
package com.velrator.smc.tools.clocks.components.common;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.RequirementServiceEvent;

public class ClockCapabilityBinding extends AbstractCapability {

	/**
	 * The hooks keep no state, so initialize and deinitialize can be called any number of times
	 * and in any order.
	 */
	@Override
	public void initialize(IDependenceServiceEntry dependentService) {

	}

	@Override
	public void deinitialize(IDependenceServiceEntry dependentService) {

	}

	@Override
	public void capabilityServiceEvent(CapabilityServiceEvent event) {

	}

	@Override
	public void requirementServiceEvent(RequirementServiceEvent event) {

	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
