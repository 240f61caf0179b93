/*
 * Supplies the dependence service with a source whose id, display name and description are all
 * "Clock" and which offers no capabilities or requirements. The lifecycle and event callbacks have
 * empty bodies, and getAdapter answers null for any requested type.
 */
package com.velrator.smc.rx.clocks.binding;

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

	@Override
	public IDependenceSource getSource() {
		// A new anonymous source is built on each call. Its collection getters return a fresh
		// empty LinkedList every time, so a caller that adds to one does not change what later
		// calls see. Name listeners are not kept, so no name-change notification can reach them.
		IDependenceSource source = new IDependenceSource() {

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
		return source;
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
