/*
 * Supplies a dependence capability whose source reports the id, display name and description
 * "Clock" and offers no capabilities or requirements of its own. The lifecycle hooks and service
 * events do nothing and adapter lookup returns null, so the capability takes part in dependence
 * resolution only through its identity.
 */
package com.velrator.smc.riscv.clocks.binding;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceNameListener;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IDependenceSource;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.service.dependence.RequirementServiceEvent;

import java.util.Collection;
import java.util.LinkedList;

public class ClockCapabilityBinding extends AbstractCapability{

	@Override
	public IDependenceSource getSource() {
		// A new anonymous source is built on each call, so two calls return distinct objects. Its
		// capability and requirement lists are fresh empty lists each time, and name listeners are
		// not recorded.
		return new IDependenceSource() {

			@Override
			public String getId() {
				return "Clock";
			}

			@Override
			public String getDisplay() {
				return "Clock";
			}

			@Override
			public String getDescription() {
				return "Clock";
			}

			@Override
			public Collection<ICapability> getCapabilities() {
				return new LinkedList<>();
			}

			@Override
			public Collection<IRequirement> getRequirements() {
				return new LinkedList<>();
			}

			@Override
			public void addNameListener(IDependenceNameListener listener) {
			}

			@Override
			public void removeNameListener(IDependenceNameListener listener) {
			}

		};
	}

	@Override
	public void initialize(IDependenceServiceEntry serviceEntry) {
	}

	@Override
	public void deinitialize(IDependenceServiceEntry serviceEntry) {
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
