/*
 * Links a Condition to capabilities from a dependence service. After initialize, each capability
 * in the requirement's namespace has a shared listener attached. Any capability update, newly
 * registered capability or added requirement then pushes that capability's effective flag to the
 * condition under its name attribute. The Condition constructor must be used, and initialize must
 * run before requirement events, because both condition and serviceEntry are read without null
 * checks.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.listener;

import com.velrator.smc.service.dependence.AbstractRequirement;
import com.velrator.smc.service.dependence.CapabilityAttributeEvent;
import com.velrator.smc.service.dependence.CapabilityDirectiveEvent;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.ICapabilityListener;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IDependenceSource;
import com.velrator.smc.service.dependence.RequirementServiceEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Condition;

import java.util.Collection;

public class RequirementBinding extends AbstractRequirement {
	private Condition condition;

	private boolean effective = false;

	private IDependenceServiceEntry serviceEntry;

	/**
	 * One listener instance is shared by all capabilities, so attribute and directive updates from
	 * any of them take the same path.
	 */
	private ICapabilityListener capabilityListener = new ICapabilityListener() {

		@Override
		public void capabilityUpdate(CapabilityAttributeEvent event) {
			changeOptionStatus(event.getCapability());
		}

		@Override
		public void capabilityUpdate(CapabilityDirectiveEvent event) {
			changeOptionStatus(event.getCapability());
		}

	};

	public RequirementBinding() {
	}

	public RequirementBinding(Condition condition) {
		this.condition = condition;
	}

	@Override
	public void capabilityServiceEvent(CapabilityServiceEvent event) {
		switch (event.getType()) {
		// Other event types are ignored; a capability registered after initialize is attached here
		// and evaluated at once.
		case Registered:
			event.getCapability().addCapabilityListener(capabilityListener);
			changeOptionStatus(event.getCapability());
			break;
		}
	}

	@Override
	public void requirementServiceEvent(RequirementServiceEvent event) {
		switch (event.getType()) {
		case Added:
			// Re-reads every capability in the namespace, not only the one tied to the event, and
			// reports each one's effective flag.
			Collection<ICapability> iCapabilities = serviceEntry.getCapabilities(this.getNamespace());

			for (ICapability iCapability : iCapabilities) {
				condition.setRequirementBindingEffective(iCapability.getEffective(),
						iCapability.getAttribute("name").toString());
			}
			break;

		}
	}

	@Override
	public void setSource(IDependenceSource source) {
		super.setSource(source);
	}

	@Override
	public void initialize(IDependenceServiceEntry serviceEntry) {
		super.initialize(serviceEntry);
		this.serviceEntry = serviceEntry;

		Collection<ICapability> iCapabilities = serviceEntry.getCapabilities(this.getNamespace());

		for (ICapability iCapability : iCapabilities) {
			iCapability.addCapabilityListener(capabilityListener);
		}
	}

	public boolean getCapabilityEffective() {
		return effective;
	}

	/**
	 * Each capability must carry a name attribute, or toString fails. The condition is first
	 * updated for that name, and then its validity is set to this capability's effective flag.
	 */
	private void changeOptionStatus(ICapability capability) {

		condition.setRequirementBindingEffective(capability.getEffective(), capability.getAttribute("name").toString());
		condition.setIsValid(capability.getEffective());
		condition.checkIsValided();
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		return null;
	}
}
