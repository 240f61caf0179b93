/*
 * Marks FIT options that carry dependencies as capabilities in the dependence service. Its only
 * state is the dependence source set through addTo; service events, initialize and deinitialize do
 * nothing.
 */
package com.velrator.smc.tools.swcomponent.fit.dependency;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IDependenceSource;
import com.velrator.smc.service.dependence.RequirementServiceEvent;

/**
 * This capability is to represent the options with dependencies
 * 
 * @see CapabilityServiceEvent
 * @see RequirementServiceEvent
 */
public class FITConfigurationCapability extends AbstractCapability {
	
	private IDependenceSource source;
	
	public IDependenceSource getSource() {
		return source;
	}
	/**
	 * Replaces any earlier source; getSource returns null until this is called.
	 */
	public void addTo(IDependenceSource source) {
		this.source = source;
	}

	@Override
	public void capabilityServiceEvent(CapabilityServiceEvent event) {

	}

	@Override
	public void requirementServiceEvent(RequirementServiceEvent event) {

	}

	@Override
	public void initialize(IDependenceServiceEntry serviceEntry) {

	}

	@Override
	public void deinitialize(IDependenceServiceEntry serviceEntry) {

	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered.
		return null;
	}
}
