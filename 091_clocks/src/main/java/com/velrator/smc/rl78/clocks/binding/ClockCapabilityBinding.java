/*
 * Presents the clock component to the dependence service as a source named "Clock" that declares
 * no capabilities and no requirements. Every callback, adapter lookup and lifecycle hook is a
 * no-op, so registering it adds nothing to any dependency graph.
 */
package com.velrator.smc.rl78.clocks.binding;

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

public class ClockCapabilityBinding extends AbstractCapability {

	/**
	 * A new anonymous source is built on every call, so two calls never return the same object.
	 */
	public IDependenceSource getSource() {
		return new IDependenceSource() {

			public String getId() {
				return "Clock";
			}

			public String getDisplay() {
				return "Clock";
			}

			public String getDescription() {
				return "Clock";
			}

			// A fresh empty list is built on each call, so a caller that modifies it does not
			// affect later calls.
			public Collection<ICapability> getCapabilities() {
				Collection<ICapability> capabilities = new LinkedList<ICapability>();
				// If add more Capabilities, please add here
				return capabilities;
			}

			public Collection<IRequirement> getRequirements() {
				Collection<IRequirement> requirements = new LinkedList<IRequirement>();
				// If add more Requirements, please add here
				return requirements;
			}

			// Listeners are neither stored nor notified, since the id, display and description
			// returned never change.
			public void addNameListener(IDependenceNameListener listener) {

			}

			public void removeNameListener(IDependenceNameListener listener) {

			}

		};
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public void capabilityServiceEvent(CapabilityServiceEvent event) {

	}

	public void requirementServiceEvent(RequirementServiceEvent event) {

	}

	public void initialize(IDependenceServiceEntry ds) {

	}

	public void deinitialize(IDependenceServiceEntry ds) {

	}

}
